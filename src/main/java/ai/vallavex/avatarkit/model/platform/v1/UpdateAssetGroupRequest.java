package ai.vallavex.avatarkit.model.platform.v1;

import java.nio.ByteBuffer;

/**
 * <pre>
 * Request message for updating an asset group
 * </pre>
 *
 * Protobuf type {@code ai.vallavex.avatarkit.model.platform.v1.UpdateAssetGroupRequest}
 */
public final class UpdateAssetGroupRequest extends
    com.google.protobuf.GeneratedMessageLite<
        UpdateAssetGroupRequest, UpdateAssetGroupRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:ai.vallavex.avatarkit.model.platform.v1.UpdateAssetGroupRequest)
    UpdateAssetGroupRequestOrBuilder {
  private UpdateAssetGroupRequest() {
    id_ = "";
    name_ = "";
    assets_ = emptyProtobufList();
    bindings_ = emptyProtobufList();
    taskId_ = "";
    shapeNpy_ = com.google.protobuf.ByteString.EMPTY;
    customAnimations_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <pre>
   * ID of the asset group to update
   * </pre>
   *
   * <code>string id = 1 [json_name = "id"];</code>
   * @return The id.
   */
  @Override
  public String getId() {
    return id_;
  }
  /**
   * <pre>
   * ID of the asset group to update
   * </pre>
   *
   * <code>string id = 1 [json_name = "id"];</code>
   * @return The bytes for id.
   */
  @Override
  public com.google.protobuf.ByteString
      getIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(id_);
  }
  /**
   * <pre>
   * ID of the asset group to update
   * </pre>
   *
   * <code>string id = 1 [json_name = "id"];</code>
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();

    id_ = value;
  }
  /**
   * <pre>
   * ID of the asset group to update
   * </pre>
   *
   * <code>string id = 1 [json_name = "id"];</code>
   */
  private void clearId() {

    id_ = getDefaultInstance().getId();
  }
  /**
   * <pre>
   * ID of the asset group to update
   * </pre>
   *
   * <code>string id = 1 [json_name = "id"];</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();

  }

  public static final int NAME_FIELD_NUMBER = 2;
  private String name_;
  /**
   * Optional name of the asset group.
   *
   * <code>optional string name = 2 [json_name = "name"];</code>
   * @return Whether the name field is set.
   */
  @Override
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * Optional name of the asset group.
   *
   * <code>optional string name = 2 [json_name = "name"];</code>
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * Optional name of the asset group.
   *
   * <code>optional string name = 2 [json_name = "name"];</code>
   * @return The bytes for name.
   */
  @Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * Optional name of the asset group.
   *
   * <code>optional string name = 2 [json_name = "name"];</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    name_ = value;
  }
  /**
   * Optional name of the asset group.
   *
   * <code>optional string name = 2 [json_name = "name"];</code>
   */
  private void clearName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = getDefaultInstance().getName();
  }
  /**
   * Optional name of the asset group.
   *
   * <code>optional string name = 2 [json_name = "name"];</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  bitField0_ |= 0x00000001;
  }

  public static final int ASSETS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<PutAssetRequest> assets_;
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  @Override
  public java.util.List<PutAssetRequest> getAssetsList() {
    return assets_;
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  public java.util.List<? extends PutAssetRequestOrBuilder>
      getAssetsOrBuilderList() {
    return assets_;
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  @Override
  public int getAssetsCount() {
    return assets_.size();
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  @Override
  public PutAssetRequest getAssets(int index) {
    return assets_.get(index);
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  public PutAssetRequestOrBuilder getAssetsOrBuilder(
      int index) {
    return assets_.get(index);
  }
  private void ensureAssetsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<PutAssetRequest> tmp = assets_;
    if (!tmp.isModifiable()) {
      assets_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  private void setAssets(
      int index, PutAssetRequest value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.set(index, value);
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  private void addAssets(PutAssetRequest value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.add(value);
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  private void addAssets(
      int index, PutAssetRequest value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.add(index, value);
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  private void addAllAssets(
      Iterable<? extends PutAssetRequest> values) {
    ensureAssetsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, assets_);
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  private void clearAssets() {
    assets_ = emptyProtobufList();
  }
  /**
   * <pre>
   * New assets for the group.
   * </pre>
   *
   * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
   */
  private void removeAssets(
      int index) {
    ensureAssetsIsMutable();
    assets_.remove(index);
  }

  public static final int BINDINGS_FIELD_NUMBER = 5;
  private com.google.protobuf.Internal.ProtobufList<AssetsBinding> bindings_;
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  @Override
  public java.util.List<AssetsBinding> getBindingsList() {
    return bindings_;
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  public java.util.List<? extends AssetsBindingOrBuilder>
      getBindingsOrBuilderList() {
    return bindings_;
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  @Override
  public int getBindingsCount() {
    return bindings_.size();
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  @Override
  public AssetsBinding getBindings(int index) {
    return bindings_.get(index);
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  public AssetsBindingOrBuilder getBindingsOrBuilder(
      int index) {
    return bindings_.get(index);
  }
  private void ensureBindingsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<AssetsBinding> tmp = bindings_;
    if (!tmp.isModifiable()) {
      bindings_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  private void setBindings(
      int index, AssetsBinding value) {
    value.getClass();
  ensureBindingsIsMutable();
    bindings_.set(index, value);
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  private void addBindings(AssetsBinding value) {
    value.getClass();
  ensureBindingsIsMutable();
    bindings_.add(value);
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  private void addBindings(
      int index, AssetsBinding value) {
    value.getClass();
  ensureBindingsIsMutable();
    bindings_.add(index, value);
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  private void addAllBindings(
      Iterable<? extends AssetsBinding> values) {
    ensureBindingsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, bindings_);
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  private void clearBindings() {
    bindings_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Optional explicit bindings between old assets and new assets.
   * </pre>
   *
   * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
   */
  private void removeBindings(
      int index) {
    ensureBindingsIsMutable();
    bindings_.remove(index);
  }

  public static final int METADATA_FIELD_NUMBER = 6;
  private com.google.protobuf.Struct metadata_;
  /**
   * <pre>
   * Metadata to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
   */
  @Override
  public boolean hasMetadata() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * Metadata to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
   */
  @Override
  public com.google.protobuf.Struct getMetadata() {
    return metadata_ == null ? com.google.protobuf.Struct.getDefaultInstance() : metadata_;
  }
  /**
   * <pre>
   * Metadata to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
   */
  private void setMetadata(com.google.protobuf.Struct value) {
    value.getClass();
  metadata_ = value;
    bitField0_ |= 0x00000002;
    }
  /**
   * <pre>
   * Metadata to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
   */
  @SuppressWarnings({"ReferenceEquality"})
  private void mergeMetadata(com.google.protobuf.Struct value) {
    value.getClass();
  if (metadata_ != null &&
        metadata_ != com.google.protobuf.Struct.getDefaultInstance()) {
      metadata_ =
        com.google.protobuf.Struct.newBuilder(metadata_).mergeFrom(value).buildPartial();
    } else {
      metadata_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <pre>
   * Metadata to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
   */
  private void clearMetadata() {  metadata_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int DEBUG_INFO_FIELD_NUMBER = 7;
  private com.google.protobuf.Struct debugInfo_;
  /**
   * <pre>
   * Debug information to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
   */
  @Override
  public boolean hasDebugInfo() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <pre>
   * Debug information to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
   */
  @Override
  public com.google.protobuf.Struct getDebugInfo() {
    return debugInfo_ == null ? com.google.protobuf.Struct.getDefaultInstance() : debugInfo_;
  }
  /**
   * <pre>
   * Debug information to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
   */
  private void setDebugInfo(com.google.protobuf.Struct value) {
    value.getClass();
  debugInfo_ = value;
    bitField0_ |= 0x00000004;
    }
  /**
   * <pre>
   * Debug information to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
   */
  @SuppressWarnings({"ReferenceEquality"})
  private void mergeDebugInfo(com.google.protobuf.Struct value) {
    value.getClass();
  if (debugInfo_ != null &&
        debugInfo_ != com.google.protobuf.Struct.getDefaultInstance()) {
      debugInfo_ =
        com.google.protobuf.Struct.newBuilder(debugInfo_).mergeFrom(value).buildPartial();
    } else {
      debugInfo_ = value;
    }
    bitField0_ |= 0x00000004;
  }
  /**
   * <pre>
   * Debug information to update.
   * </pre>
   *
   * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
   */
  private void clearDebugInfo() {  debugInfo_ = null;
    bitField0_ = (bitField0_ & ~0x00000004);
  }

  public static final int TASK_ID_FIELD_NUMBER = 8;
  private String taskId_;
  /**
   * <pre>
   * Task id for updating the group.
   * </pre>
   *
   * <code>optional string task_id = 8 [json_name = "taskId"];</code>
   * @return Whether the taskId field is set.
   */
  @Override
  public boolean hasTaskId() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <pre>
   * Task id for updating the group.
   * </pre>
   *
   * <code>optional string task_id = 8 [json_name = "taskId"];</code>
   * @return The taskId.
   */
  @Override
  public String getTaskId() {
    return taskId_;
  }
  /**
   * <pre>
   * Task id for updating the group.
   * </pre>
   *
   * <code>optional string task_id = 8 [json_name = "taskId"];</code>
   * @return The bytes for taskId.
   */
  @Override
  public com.google.protobuf.ByteString
      getTaskIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(taskId_);
  }
  /**
   * <pre>
   * Task id for updating the group.
   * </pre>
   *
   * <code>optional string task_id = 8 [json_name = "taskId"];</code>
   * @param value The taskId to set.
   */
  private void setTaskId(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000008;
    taskId_ = value;
  }
  /**
   * <pre>
   * Task id for updating the group.
   * </pre>
   *
   * <code>optional string task_id = 8 [json_name = "taskId"];</code>
   */
  private void clearTaskId() {
    bitField0_ = (bitField0_ & ~0x00000008);
    taskId_ = getDefaultInstance().getTaskId();
  }
  /**
   * <pre>
   * Task id for updating the group.
   * </pre>
   *
   * <code>optional string task_id = 8 [json_name = "taskId"];</code>
   * @param value The bytes for taskId to set.
   */
  private void setTaskIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    taskId_ = value.toStringUtf8();
  bitField0_ |= 0x00000008;
  }

  public static final int SHAPE_NPY_FIELD_NUMBER = 9;
  private com.google.protobuf.ByteString shapeNpy_;
  /**
   * <pre>
   * Optional shape.npy bytes to associate with this update.
   * </pre>
   *
   * <code>optional bytes shape_npy = 9 [json_name = "shapeNpy"];</code>
   * @return Whether the shapeNpy field is set.
   */
  @Override
  public boolean hasShapeNpy() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <pre>
   * Optional shape.npy bytes to associate with this update.
   * </pre>
   *
   * <code>optional bytes shape_npy = 9 [json_name = "shapeNpy"];</code>
   * @return The shapeNpy.
   */
  @Override
  public com.google.protobuf.ByteString getShapeNpy() {
    return shapeNpy_;
  }
  /**
   * <pre>
   * Optional shape.npy bytes to associate with this update.
   * </pre>
   *
   * <code>optional bytes shape_npy = 9 [json_name = "shapeNpy"];</code>
   * @param value The shapeNpy to set.
   */
  private void setShapeNpy(com.google.protobuf.ByteString value) {
    value.getClass();
  bitField0_ |= 0x00000010;
    shapeNpy_ = value;
  }
  /**
   * <pre>
   * Optional shape.npy bytes to associate with this update.
   * </pre>
   *
   * <code>optional bytes shape_npy = 9 [json_name = "shapeNpy"];</code>
   */
  private void clearShapeNpy() {
    bitField0_ = (bitField0_ & ~0x00000010);
    shapeNpy_ = getDefaultInstance().getShapeNpy();
  }

  public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 10;
  private com.google.protobuf.Internal.ProtobufList<ai.vallavex.avatarkit.model.common.v1.CustomAnimation> customAnimations_;
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  @Override
  public java.util.List<ai.vallavex.avatarkit.model.common.v1.CustomAnimation> getCustomAnimationsList() {
    return customAnimations_;
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  public java.util.List<? extends ai.vallavex.avatarkit.model.common.v1.CustomAnimationOrBuilder>
      getCustomAnimationsOrBuilderList() {
    return customAnimations_;
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  @Override
  public int getCustomAnimationsCount() {
    return customAnimations_.size();
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  @Override
  public ai.vallavex.avatarkit.model.common.v1.CustomAnimation getCustomAnimations(int index) {
    return customAnimations_.get(index);
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  public ai.vallavex.avatarkit.model.common.v1.CustomAnimationOrBuilder getCustomAnimationsOrBuilder(
      int index) {
    return customAnimations_.get(index);
  }
  private void ensureCustomAnimationsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ai.vallavex.avatarkit.model.common.v1.CustomAnimation> tmp = customAnimations_;
    if (!tmp.isModifiable()) {
      customAnimations_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  private void setCustomAnimations(
      int index, ai.vallavex.avatarkit.model.common.v1.CustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.set(index, value);
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  private void addCustomAnimations(ai.vallavex.avatarkit.model.common.v1.CustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.add(value);
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  private void addCustomAnimations(
      int index, ai.vallavex.avatarkit.model.common.v1.CustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.add(index, value);
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  private void addAllCustomAnimations(
      Iterable<? extends ai.vallavex.avatarkit.model.common.v1.CustomAnimation> values) {
    ensureCustomAnimationsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, customAnimations_);
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  private void clearCustomAnimations() {
    customAnimations_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Custom animations for the group.
   * </pre>
   *
   * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
   */
  private void removeCustomAnimations(
      int index) {
    ensureCustomAnimationsIsMutable();
    customAnimations_.remove(index);
  }

  public static UpdateAssetGroupRequest parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UpdateAssetGroupRequest parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateAssetGroupRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UpdateAssetGroupRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateAssetGroupRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UpdateAssetGroupRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UpdateAssetGroupRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UpdateAssetGroupRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpdateAssetGroupRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UpdateAssetGroupRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UpdateAssetGroupRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UpdateAssetGroupRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UpdateAssetGroupRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Request message for updating an asset group
   * </pre>
   *
   * Protobuf type {@code ai.vallavex.avatarkit.model.platform.v1.UpdateAssetGroupRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UpdateAssetGroupRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:ai.vallavex.avatarkit.model.platform.v1.UpdateAssetGroupRequest)
      UpdateAssetGroupRequestOrBuilder {
    // Construct using UpdateAssetGroupRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * ID of the asset group to update
     * </pre>
     *
     * <code>string id = 1 [json_name = "id"];</code>
     * @return The id.
     */
    @Override
    public String getId() {
      return instance.getId();
    }
    /**
     * <pre>
     * ID of the asset group to update
     * </pre>
     *
     * <code>string id = 1 [json_name = "id"];</code>
     * @return The bytes for id.
     */
    @Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <pre>
     * ID of the asset group to update
     * </pre>
     *
     * <code>string id = 1 [json_name = "id"];</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <pre>
     * ID of the asset group to update
     * </pre>
     *
     * <code>string id = 1 [json_name = "id"];</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <pre>
     * ID of the asset group to update
     * </pre>
     *
     * <code>string id = 1 [json_name = "id"];</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * Optional name of the asset group.
     *
     * <code>optional string name = 2 [json_name = "name"];</code>
     * @return Whether the name field is set.
     */
    @Override
    public boolean hasName() {
      return instance.hasName();
    }
    /**
     * Optional name of the asset group.
     *
     * <code>optional string name = 2 [json_name = "name"];</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * Optional name of the asset group.
     *
     * <code>optional string name = 2 [json_name = "name"];</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * Optional name of the asset group.
     *
     * <code>optional string name = 2 [json_name = "name"];</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * Optional name of the asset group.
     *
     * <code>optional string name = 2 [json_name = "name"];</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * Optional name of the asset group.
     *
     * <code>optional string name = 2 [json_name = "name"];</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    @Override
    public java.util.List<PutAssetRequest> getAssetsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAssetsList());
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    @Override
    public int getAssetsCount() {
      return instance.getAssetsCount();
    }/**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    @Override
    public PutAssetRequest getAssets(int index) {
      return instance.getAssets(index);
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder setAssets(
        int index, PutAssetRequest value) {
      copyOnWrite();
      instance.setAssets(index, value);
      return this;
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder setAssets(
        int index, PutAssetRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setAssets(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder addAssets(PutAssetRequest value) {
      copyOnWrite();
      instance.addAssets(value);
      return this;
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder addAssets(
        int index, PutAssetRequest value) {
      copyOnWrite();
      instance.addAssets(index, value);
      return this;
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder addAssets(
        PutAssetRequest.Builder builderForValue) {
      copyOnWrite();
      instance.addAssets(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder addAssets(
        int index, PutAssetRequest.Builder builderForValue) {
      copyOnWrite();
      instance.addAssets(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder addAllAssets(
        Iterable<? extends PutAssetRequest> values) {
      copyOnWrite();
      instance.addAllAssets(values);
      return this;
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder clearAssets() {      copyOnWrite();
      instance.clearAssets();
      return this;
    }
    /**
     * <pre>
     * New assets for the group.
     * </pre>
     *
     * <code>repeated .platform.v1.PutAssetRequest assets = 3 [json_name = "assets"];</code>
     */
    public Builder removeAssets(
        int index) {
      copyOnWrite();
      instance.removeAssets(index);
      return this;
    }

    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    @Override
    public java.util.List<AssetsBinding> getBindingsList() {
      return java.util.Collections.unmodifiableList(
          instance.getBindingsList());
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    @Override
    public int getBindingsCount() {
      return instance.getBindingsCount();
    }/**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    @Override
    public AssetsBinding getBindings(int index) {
      return instance.getBindings(index);
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder setBindings(
        int index, AssetsBinding value) {
      copyOnWrite();
      instance.setBindings(index, value);
      return this;
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder setBindings(
        int index, AssetsBinding.Builder builderForValue) {
      copyOnWrite();
      instance.setBindings(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder addBindings(AssetsBinding value) {
      copyOnWrite();
      instance.addBindings(value);
      return this;
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder addBindings(
        int index, AssetsBinding value) {
      copyOnWrite();
      instance.addBindings(index, value);
      return this;
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder addBindings(
        AssetsBinding.Builder builderForValue) {
      copyOnWrite();
      instance.addBindings(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder addBindings(
        int index, AssetsBinding.Builder builderForValue) {
      copyOnWrite();
      instance.addBindings(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder addAllBindings(
        Iterable<? extends AssetsBinding> values) {
      copyOnWrite();
      instance.addAllBindings(values);
      return this;
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder clearBindings() {      copyOnWrite();
      instance.clearBindings();
      return this;
    }
    /**
     * <pre>
     * Optional explicit bindings between old assets and new assets.
     * </pre>
     *
     * <code>repeated .platform.v1.AssetsBinding bindings = 5 [json_name = "bindings"];</code>
     */
    public Builder removeBindings(
        int index) {
      copyOnWrite();
      instance.removeBindings(index);
      return this;
    }

    /**
     * <pre>
     * Metadata to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
     */
    @Override
    public boolean hasMetadata() {
      return instance.hasMetadata();
    }
    /**
     * <pre>
     * Metadata to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
     */
    @Override
    public com.google.protobuf.Struct getMetadata() {
      return instance.getMetadata();
    }
    /**
     * <pre>
     * Metadata to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
     */
    public Builder setMetadata(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.setMetadata(value);
      return this;
      }
    /**
     * <pre>
     * Metadata to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
     */
    public Builder setMetadata(
        com.google.protobuf.Struct.Builder builderForValue) {
      copyOnWrite();
      instance.setMetadata(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Metadata to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
     */
    public Builder mergeMetadata(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.mergeMetadata(value);
      return this;
    }
    /**
     * <pre>
     * Metadata to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct metadata = 6 [json_name = "metadata"];</code>
     */
    public Builder clearMetadata() {  copyOnWrite();
      instance.clearMetadata();
      return this;
    }

    /**
     * <pre>
     * Debug information to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
     */
    @Override
    public boolean hasDebugInfo() {
      return instance.hasDebugInfo();
    }
    /**
     * <pre>
     * Debug information to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
     */
    @Override
    public com.google.protobuf.Struct getDebugInfo() {
      return instance.getDebugInfo();
    }
    /**
     * <pre>
     * Debug information to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
     */
    public Builder setDebugInfo(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.setDebugInfo(value);
      return this;
      }
    /**
     * <pre>
     * Debug information to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
     */
    public Builder setDebugInfo(
        com.google.protobuf.Struct.Builder builderForValue) {
      copyOnWrite();
      instance.setDebugInfo(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Debug information to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
     */
    public Builder mergeDebugInfo(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.mergeDebugInfo(value);
      return this;
    }
    /**
     * <pre>
     * Debug information to update.
     * </pre>
     *
     * <code>.google.protobuf.Struct debug_info = 7 [json_name = "debugInfo"];</code>
     */
    public Builder clearDebugInfo() {  copyOnWrite();
      instance.clearDebugInfo();
      return this;
    }

    /**
     * <pre>
     * Task id for updating the group.
     * </pre>
     *
     * <code>optional string task_id = 8 [json_name = "taskId"];</code>
     * @return Whether the taskId field is set.
     */
    @Override
    public boolean hasTaskId() {
      return instance.hasTaskId();
    }
    /**
     * <pre>
     * Task id for updating the group.
     * </pre>
     *
     * <code>optional string task_id = 8 [json_name = "taskId"];</code>
     * @return The taskId.
     */
    @Override
    public String getTaskId() {
      return instance.getTaskId();
    }
    /**
     * <pre>
     * Task id for updating the group.
     * </pre>
     *
     * <code>optional string task_id = 8 [json_name = "taskId"];</code>
     * @return The bytes for taskId.
     */
    @Override
    public com.google.protobuf.ByteString
        getTaskIdBytes() {
      return instance.getTaskIdBytes();
    }
    /**
     * <pre>
     * Task id for updating the group.
     * </pre>
     *
     * <code>optional string task_id = 8 [json_name = "taskId"];</code>
     * @param value The taskId to set.
     * @return This builder for chaining.
     */
    public Builder setTaskId(
        String value) {
      copyOnWrite();
      instance.setTaskId(value);
      return this;
    }
    /**
     * <pre>
     * Task id for updating the group.
     * </pre>
     *
     * <code>optional string task_id = 8 [json_name = "taskId"];</code>
     * @return This builder for chaining.
     */
    public Builder clearTaskId() {      copyOnWrite();
      instance.clearTaskId();
      return this;
    }
    /**
     * <pre>
     * Task id for updating the group.
     * </pre>
     *
     * <code>optional string task_id = 8 [json_name = "taskId"];</code>
     * @param value The bytes for taskId to set.
     * @return This builder for chaining.
     */
    public Builder setTaskIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTaskIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Optional shape.npy bytes to associate with this update.
     * </pre>
     *
     * <code>optional bytes shape_npy = 9 [json_name = "shapeNpy"];</code>
     * @return Whether the shapeNpy field is set.
     */
    @Override
    public boolean hasShapeNpy() {
      return instance.hasShapeNpy();
    }
    /**
     * <pre>
     * Optional shape.npy bytes to associate with this update.
     * </pre>
     *
     * <code>optional bytes shape_npy = 9 [json_name = "shapeNpy"];</code>
     * @return The shapeNpy.
     */
    @Override
    public com.google.protobuf.ByteString getShapeNpy() {
      return instance.getShapeNpy();
    }
    /**
     * <pre>
     * Optional shape.npy bytes to associate with this update.
     * </pre>
     *
     * <code>optional bytes shape_npy = 9 [json_name = "shapeNpy"];</code>
     * @param value The shapeNpy to set.
     * @return This builder for chaining.
     */
    public Builder setShapeNpy(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setShapeNpy(value);
      return this;
    }
    /**
     * <pre>
     * Optional shape.npy bytes to associate with this update.
     * </pre>
     *
     * <code>optional bytes shape_npy = 9 [json_name = "shapeNpy"];</code>
     * @return This builder for chaining.
     */
    public Builder clearShapeNpy() {      copyOnWrite();
      instance.clearShapeNpy();
      return this;
    }

    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    @Override
    public java.util.List<ai.vallavex.avatarkit.model.common.v1.CustomAnimation> getCustomAnimationsList() {
      return java.util.Collections.unmodifiableList(
          instance.getCustomAnimationsList());
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    @Override
    public int getCustomAnimationsCount() {
      return instance.getCustomAnimationsCount();
    }/**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    @Override
    public ai.vallavex.avatarkit.model.common.v1.CustomAnimation getCustomAnimations(int index) {
      return instance.getCustomAnimations(index);
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder setCustomAnimations(
        int index, ai.vallavex.avatarkit.model.common.v1.CustomAnimation value) {
      copyOnWrite();
      instance.setCustomAnimations(index, value);
      return this;
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder setCustomAnimations(
        int index, ai.vallavex.avatarkit.model.common.v1.CustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.setCustomAnimations(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder addCustomAnimations(ai.vallavex.avatarkit.model.common.v1.CustomAnimation value) {
      copyOnWrite();
      instance.addCustomAnimations(value);
      return this;
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder addCustomAnimations(
        int index, ai.vallavex.avatarkit.model.common.v1.CustomAnimation value) {
      copyOnWrite();
      instance.addCustomAnimations(index, value);
      return this;
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder addCustomAnimations(
        ai.vallavex.avatarkit.model.common.v1.CustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.addCustomAnimations(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder addCustomAnimations(
        int index, ai.vallavex.avatarkit.model.common.v1.CustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.addCustomAnimations(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder addAllCustomAnimations(
        Iterable<? extends ai.vallavex.avatarkit.model.common.v1.CustomAnimation> values) {
      copyOnWrite();
      instance.addAllCustomAnimations(values);
      return this;
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder clearCustomAnimations() {      copyOnWrite();
      instance.clearCustomAnimations();
      return this;
    }
    /**
     * <pre>
     * Custom animations for the group.
     * </pre>
     *
     * <code>repeated .common.v1.CustomAnimation custom_animations = 10 [json_name = "customAnimations"];</code>
     */
    public Builder removeCustomAnimations(
        int index) {
      copyOnWrite();
      instance.removeCustomAnimations(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ai.vallavex.avatarkit.model.platform.v1.UpdateAssetGroupRequest)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UpdateAssetGroupRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "id_",
            "name_",
            "assets_",
            PutAssetRequest.class,
            "bindings_",
            AssetsBinding.class,
            "metadata_",
            "debugInfo_",
            "taskId_",
            "shapeNpy_",
            "customAnimations_",
            ai.vallavex.avatarkit.model.common.v1.CustomAnimation.class,
          };
          String info =
              "\u0000\t\u0000\u0001\u0001\n\t\u0000\u0003\u0000\u0001\u0208\u0002\u1208\u0000\u0003" +
              "\u001b\u0005\u001b\u0006\u1009\u0001\u0007\u1009\u0002\b\u1208\u0003\t\u100a\u0004\n\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<UpdateAssetGroupRequest> parser = PARSER;
        if (parser == null) {
          synchronized (UpdateAssetGroupRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UpdateAssetGroupRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw null;
  }


  // @@protoc_insertion_point(class_scope:ai.vallavex.avatarkit.model.platform.v1.UpdateAssetGroupRequest)
  private static final UpdateAssetGroupRequest DEFAULT_INSTANCE;
  static {
    UpdateAssetGroupRequest defaultInstance = new UpdateAssetGroupRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      UpdateAssetGroupRequest.class, defaultInstance);
  }

  public static UpdateAssetGroupRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UpdateAssetGroupRequest> PARSER;

  public static com.google.protobuf.Parser<UpdateAssetGroupRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
