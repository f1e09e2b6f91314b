package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;
import ai.vallavex.avatarkit.model.common.v1.CustomAnimationOrBuilder;

public final class AssetGroup extends
    com.google.protobuf.GeneratedMessageLite<
        AssetGroup, AssetGroup.Builder> implements
    // @@protoc_insertion_point(message_implements:ai.vallavex.avatarkit.model.platform.v1.AssetGroup)
    AssetGroupOrBuilder {
  private AssetGroup() {
    id_ = "";
    name_ = "";
    coverUrl_ = "";
    assets_ = emptyProtobufList();
    bindings_ = emptyProtobufList();
    version_ = "";
    taskId_ = "";
    shapeNpy_ = com.google.protobuf.ByteString.EMPTY;
    materialId_ = "";
    customAnimations_ = emptyProtobufList();
    createdBy_ = "";
  }
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private java.lang.String id_;
  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  @java.lang.Override
  public java.lang.String getId() {
    return id_;
  }
  /**
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>string id = 1;</code>
   * @param value The id to set.
   */
  private void setId(
      java.lang.String value) {
    value.getClass();
  
    id_ = value;
  }
  /**
   * <code>string id = 1;</code>
   */
  private void clearId() {

    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 1;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();

  }

  public static final int NAME_FIELD_NUMBER = 2;
  private java.lang.String name_;
  /**
   * <pre>
   * Asset groups name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @return The name.
   */
  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <pre>
   * Asset groups name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @return The bytes for name.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * Asset groups name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @param value The name to set.
   */
  private void setName(
      java.lang.String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <pre>
   * Asset groups name
   * </pre>
   *
   * <code>string name = 2;</code>
   */
  private void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * Asset groups name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();

  }

  public static final int COVER_URL_FIELD_NUMBER = 3;
  private java.lang.String coverUrl_;
  /**
   * <pre>
   * asset groups cover
   * </pre>
   *
   * <code>string cover_url = 3;</code>
   * @return The coverUrl.
   */
  @java.lang.Override
  public java.lang.String getCoverUrl() {
    return coverUrl_;
  }
  /**
   * <pre>
   * asset groups cover
   * </pre>
   *
   * <code>string cover_url = 3;</code>
   * @return The bytes for coverUrl.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCoverUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(coverUrl_);
  }
  /**
   * <pre>
   * asset groups cover
   * </pre>
   *
   * <code>string cover_url = 3;</code>
   * @param value The coverUrl to set.
   */
  private void setCoverUrl(
      java.lang.String value) {
    value.getClass();
  
    coverUrl_ = value;
  }
  /**
   * <pre>
   * asset groups cover
   * </pre>
   *
   * <code>string cover_url = 3;</code>
   */
  private void clearCoverUrl() {

    coverUrl_ = getDefaultInstance().getCoverUrl();
  }
  /**
   * <pre>
   * asset groups cover
   * </pre>
   *
   * <code>string cover_url = 3;</code>
   * @param value The bytes for coverUrl to set.
   */
  private void setCoverUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    coverUrl_ = value.toStringUtf8();

  }

  public static final int ASSETS_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<Asset> assets_;
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  @java.lang.Override
  public java.util.List<Asset> getAssetsList() {
    return assets_;
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  public java.util.List<? extends AssetOrBuilder>
      getAssetsOrBuilderList() {
    return assets_;
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  @java.lang.Override
  public int getAssetsCount() {
    return assets_.size();
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  @java.lang.Override
  public Asset getAssets(int index) {
    return assets_.get(index);
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  public AssetOrBuilder getAssetsOrBuilder(
      int index) {
    return assets_.get(index);
  }
  private void ensureAssetsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Asset> tmp = assets_;
    if (!tmp.isModifiable()) {
      assets_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  private void setAssets(
      int index, Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.set(index, value);
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  private void addAssets(Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.add(value);
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  private void addAssets(
      int index, Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.add(index, value);
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  private void addAllAssets(
      java.lang.Iterable<? extends Asset> values) {
    ensureAssetsIsMutable();
    com.google.protobuf.AbstractMessageLite
        .addAll(values, assets_);
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
   */
  private void clearAssets() {
    assets_ = emptyProtobufList();
  }
  /**
   * <code>repeated .model.platform.v1.Asset assets = 4;</code>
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
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  @java.lang.Override
  public java.util.List<AssetsBinding> getBindingsList() {
    return bindings_;
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  public java.util.List<? extends AssetsBindingOrBuilder>
      getBindingsOrBuilderList() {
    return bindings_;
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  @java.lang.Override
  public int getBindingsCount() {
    return bindings_.size();
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  @java.lang.Override
  public AssetsBinding getBindings(int index) {
    return bindings_.get(index);
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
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
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  private void setBindings(
      int index, AssetsBinding value) {
    value.getClass();
  ensureBindingsIsMutable();
    bindings_.set(index, value);
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  private void addBindings(AssetsBinding value) {
    value.getClass();
  ensureBindingsIsMutable();
    bindings_.add(value);
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  private void addBindings(
      int index, AssetsBinding value) {
    value.getClass();
  ensureBindingsIsMutable();
    bindings_.add(index, value);
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  private void addAllBindings(
      java.lang.Iterable<? extends AssetsBinding> values) {
    ensureBindingsIsMutable();
    com.google.protobuf.AbstractMessageLite
        .addAll(values, bindings_);
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  private void clearBindings() {
    bindings_ = emptyProtobufList();
  }
  /**
   * <pre>
   * bindings
   * </pre>
   *
   * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
   */
  private void removeBindings(
      int index) {
    ensureBindingsIsMutable();
    bindings_.remove(index);
  }

  public static final int METADATA_FIELD_NUMBER = 6;
  private com.google.protobuf.Struct metadata_;
  /**
   * <code>.google.protobuf.Struct metadata = 6;</code>
   */
  @java.lang.Override
  public boolean hasMetadata() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.google.protobuf.Struct metadata = 6;</code>
   */
  @java.lang.Override
  public com.google.protobuf.Struct getMetadata() {
    return metadata_ == null ? com.google.protobuf.Struct.getDefaultInstance() : metadata_;
  }
  /**
   * <code>.google.protobuf.Struct metadata = 6;</code>
   */
  private void setMetadata(com.google.protobuf.Struct value) {
    value.getClass();
    metadata_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * <code>.google.protobuf.Struct metadata = 6;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeMetadata(com.google.protobuf.Struct value) {
    value.getClass();
    if (metadata_ != null &&
        metadata_ != com.google.protobuf.Struct.getDefaultInstance()) {
      metadata_ =
        com.google.protobuf.Struct.newBuilder(metadata_).mergeFrom(value).buildPartial();
    } else {
      metadata_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>.google.protobuf.Struct metadata = 6;</code>
   */
  private void clearMetadata() {  metadata_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int VERSION_FIELD_NUMBER = 7;
  private java.lang.String version_;
  /**
   * <pre>
   * version
   * </pre>
   *
   * <code>string version = 7;</code>
   * @return The version.
   */
  @java.lang.Override
  public java.lang.String getVersion() {
    return version_;
  }
  /**
   * <pre>
   * version
   * </pre>
   *
   * <code>string version = 7;</code>
   * @return The bytes for version.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(version_);
  }
  /**
   * <pre>
   * version
   * </pre>
   *
   * <code>string version = 7;</code>
   * @param value The version to set.
   */
  private void setVersion(
      java.lang.String value) {
    value.getClass();
  
    version_ = value;
  }
  /**
   * <pre>
   * version
   * </pre>
   *
   * <code>string version = 7;</code>
   */
  private void clearVersion() {

    version_ = getDefaultInstance().getVersion();
  }
  /**
   * <pre>
   * version
   * </pre>
   *
   * <code>string version = 7;</code>
   * @param value The bytes for version to set.
   */
  private void setVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    version_ = value.toStringUtf8();

  }

  public static final int DEBUG_INFO_FIELD_NUMBER = 8;
  private com.google.protobuf.Struct debugInfo_;
  /**
   * <pre>
   * information for debug
   * </pre>
   *
   * <code>optional .google.protobuf.Struct debug_info = 8;</code>
   */
  @java.lang.Override
  public boolean hasDebugInfo() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * information for debug
   * </pre>
   *
   * <code>optional .google.protobuf.Struct debug_info = 8;</code>
   */
  @java.lang.Override
  public com.google.protobuf.Struct getDebugInfo() {
    return debugInfo_ == null ? com.google.protobuf.Struct.getDefaultInstance() : debugInfo_;
  }
  /**
   * <pre>
   * information for debug
   * </pre>
   *
   * <code>optional .google.protobuf.Struct debug_info = 8;</code>
   */
  private void setDebugInfo(com.google.protobuf.Struct value) {
    value.getClass();
    debugInfo_ = value;
    bitField0_ |= 0x00000002;
    }
  /**
   * <pre>
   * information for debug
   * </pre>
   *
   * <code>optional .google.protobuf.Struct debug_info = 8;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeDebugInfo(com.google.protobuf.Struct value) {
    value.getClass();
    if (debugInfo_ != null &&
        debugInfo_ != com.google.protobuf.Struct.getDefaultInstance()) {
      debugInfo_ =
        com.google.protobuf.Struct.newBuilder(debugInfo_).mergeFrom(value).buildPartial();
    } else {
      debugInfo_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <pre>
   * information for debug
   * </pre>
   *
   * <code>optional .google.protobuf.Struct debug_info = 8;</code>
   */
  private void clearDebugInfo() {  debugInfo_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int TASK_ID_FIELD_NUMBER = 9;
  private java.lang.String taskId_;
  /**
   * <code>optional string task_id = 9;</code>
   * @return Whether the taskId field is set.
   */
  @java.lang.Override
  public boolean hasTaskId() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string task_id = 9;</code>
   * @return The taskId.
   */
  @java.lang.Override
  public java.lang.String getTaskId() {
    return taskId_;
  }
  /**
   * <code>optional string task_id = 9;</code>
   * @return The bytes for taskId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTaskIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(taskId_);
  }
  /**
   * <code>optional string task_id = 9;</code>
   * @param value The taskId to set.
   */
  private void setTaskId(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000004;
    taskId_ = value;
  }
  /**
   * <code>optional string task_id = 9;</code>
   */
  private void clearTaskId() {
    bitField0_ = (bitField0_ & ~0x00000004);
    taskId_ = getDefaultInstance().getTaskId();
  }
  /**
   * <code>optional string task_id = 9;</code>
   * @param value The bytes for taskId to set.
   */
  private void setTaskIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    taskId_ = value.toStringUtf8();
    bitField0_ |= 0x00000004;
  }

  public static final int SHAPE_NPY_FIELD_NUMBER = 10;
  private com.google.protobuf.ByteString shapeNpy_;
  /**
   * <code>optional bytes shape_npy = 10;</code>
   * @return Whether the shapeNpy field is set.
   */
  @java.lang.Override
  public boolean hasShapeNpy() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional bytes shape_npy = 10;</code>
   * @return The shapeNpy.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getShapeNpy() {
    return shapeNpy_;
  }
  /**
   * <code>optional bytes shape_npy = 10;</code>
   * @param value The shapeNpy to set.
   */
  private void setShapeNpy(com.google.protobuf.ByteString value) {
    value.getClass();
  bitField0_ |= 0x00000008;
    shapeNpy_ = value;
  }
  /**
   * <code>optional bytes shape_npy = 10;</code>
   */
  private void clearShapeNpy() {
    bitField0_ = (bitField0_ & ~0x00000008);
    shapeNpy_ = getDefaultInstance().getShapeNpy();
  }

  public static final int MATERIAL_ID_FIELD_NUMBER = 11;
  private java.lang.String materialId_;
  /**
   * <code>optional string material_id = 11;</code>
   * @return Whether the materialId field is set.
   */
  @java.lang.Override
  public boolean hasMaterialId() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional string material_id = 11;</code>
   * @return The materialId.
   */
  @java.lang.Override
  public java.lang.String getMaterialId() {
    return materialId_;
  }
  /**
   * <code>optional string material_id = 11;</code>
   * @return The bytes for materialId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMaterialIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(materialId_);
  }
  /**
   * <code>optional string material_id = 11;</code>
   * @param value The materialId to set.
   */
  private void setMaterialId(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000010;
    materialId_ = value;
  }
  /**
   * <code>optional string material_id = 11;</code>
   */
  private void clearMaterialId() {
    bitField0_ = (bitField0_ & ~0x00000010);
    materialId_ = getDefaultInstance().getMaterialId();
  }
  /**
   * <code>optional string material_id = 11;</code>
   * @param value The bytes for materialId to set.
   */
  private void setMaterialIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    materialId_ = value.toStringUtf8();
    bitField0_ |= 0x00000010;
  }

  public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 12;
  private com.google.protobuf.Internal.ProtobufList<CustomAnimation> customAnimations_;
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  @java.lang.Override
  public java.util.List<CustomAnimation> getCustomAnimationsList() {
    return customAnimations_;
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  public java.util.List<? extends CustomAnimationOrBuilder>
      getCustomAnimationsOrBuilderList() {
    return customAnimations_;
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  @java.lang.Override
  public int getCustomAnimationsCount() {
    return customAnimations_.size();
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  @java.lang.Override
  public CustomAnimation getCustomAnimations(int index) {
    return customAnimations_.get(index);
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  public CustomAnimationOrBuilder getCustomAnimationsOrBuilder(
      int index) {
    return customAnimations_.get(index);
  }
  private void ensureCustomAnimationsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<CustomAnimation> tmp = customAnimations_;
    if (!tmp.isModifiable()) {
      customAnimations_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  private void setCustomAnimations(
      int index, CustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.set(index, value);
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  private void addCustomAnimations(CustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.add(value);
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  private void addCustomAnimations(
      int index, CustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.add(index, value);
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  private void addAllCustomAnimations(
      java.lang.Iterable<? extends CustomAnimation> values) {
    ensureCustomAnimationsIsMutable();
    com.google.protobuf.AbstractMessageLite
        .addAll(values, customAnimations_);
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  private void clearCustomAnimations() {
    customAnimations_ = emptyProtobufList();
  }
  /**
   * <pre>
   * custom animations
   * </pre>
   *
   * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
   */
  private void removeCustomAnimations(
      int index) {
    ensureCustomAnimationsIsMutable();
    customAnimations_.remove(index);
  }

  public static final int UPDATED_AT_FIELD_NUMBER = 16;
  private com.google.protobuf.Timestamp updatedAt_;
  /**
   * <pre>
   * last updated time
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 16;</code>
   */
  @java.lang.Override
  public boolean hasUpdatedAt() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <pre>
   * last updated time
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 16;</code>
   */
  @java.lang.Override
  public com.google.protobuf.Timestamp getUpdatedAt() {
    return updatedAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : updatedAt_;
  }
  /**
   * <pre>
   * last updated time
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 16;</code>
   */
  private void setUpdatedAt(com.google.protobuf.Timestamp value) {
    value.getClass();
    updatedAt_ = value;
    bitField0_ |= 0x00000020;
    }
  /**
   * <pre>
   * last updated time
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 16;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeUpdatedAt(com.google.protobuf.Timestamp value) {
    value.getClass();
    if (updatedAt_ != null &&
        updatedAt_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      updatedAt_ =
        com.google.protobuf.Timestamp.newBuilder(updatedAt_).mergeFrom(value).buildPartial();
    } else {
      updatedAt_ = value;
    }
    bitField0_ |= 0x00000020;
  }
  /**
   * <pre>
   * last updated time
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 16;</code>
   */
  private void clearUpdatedAt() {  updatedAt_ = null;
    bitField0_ = (bitField0_ & ~0x00000020);
  }

  public static final int CREATED_BY_FIELD_NUMBER = 18;
  private java.lang.String createdBy_;
  /**
   * <code>optional string created_by = 18;</code>
   * @return Whether the createdBy field is set.
   */
  @java.lang.Override
  public boolean hasCreatedBy() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>optional string created_by = 18;</code>
   * @return The createdBy.
   */
  @java.lang.Override
  public java.lang.String getCreatedBy() {
    return createdBy_;
  }
  /**
   * <code>optional string created_by = 18;</code>
   * @return The bytes for createdBy.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCreatedByBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(createdBy_);
  }
  /**
   * <code>optional string created_by = 18;</code>
   * @param value The createdBy to set.
   */
  private void setCreatedBy(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000040;
    createdBy_ = value;
  }
  /**
   * <code>optional string created_by = 18;</code>
   */
  private void clearCreatedBy() {
    bitField0_ = (bitField0_ & ~0x00000040);
    createdBy_ = getDefaultInstance().getCreatedBy();
  }
  /**
   * <code>optional string created_by = 18;</code>
   * @param value The bytes for createdBy to set.
   */
  private void setCreatedByBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    createdBy_ = value.toStringUtf8();
    bitField0_ |= 0x00000040;
  }

  public static AssetGroup parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetGroup parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetGroup parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetGroup parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetGroup parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetGroup parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetGroup parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AssetGroup parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AssetGroup parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AssetGroup parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AssetGroup parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AssetGroup parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AssetGroup prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AssetGroup, Builder> implements
      // @@protoc_insertion_point(builder_implements:ai.vallavex.avatarkit.model.platform.v1.AssetGroup)
      AssetGroupOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.platform.v1.AssetGroup.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return instance.getId();
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        java.lang.String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>string id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 1;</code>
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
     * <pre>
     * Asset groups name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * Asset groups name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * Asset groups name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        java.lang.String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * Asset groups name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * Asset groups name
     * </pre>
     *
     * <code>string name = 2;</code>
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
     * asset groups cover
     * </pre>
     *
     * <code>string cover_url = 3;</code>
     * @return The coverUrl.
     */
    @java.lang.Override
    public java.lang.String getCoverUrl() {
      return instance.getCoverUrl();
    }
    /**
     * <pre>
     * asset groups cover
     * </pre>
     *
     * <code>string cover_url = 3;</code>
     * @return The bytes for coverUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCoverUrlBytes() {
      return instance.getCoverUrlBytes();
    }
    /**
     * <pre>
     * asset groups cover
     * </pre>
     *
     * <code>string cover_url = 3;</code>
     * @param value The coverUrl to set.
     * @return This builder for chaining.
     */
    public Builder setCoverUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setCoverUrl(value);
      return this;
    }
    /**
     * <pre>
     * asset groups cover
     * </pre>
     *
     * <code>string cover_url = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCoverUrl() {
      copyOnWrite();
      instance.clearCoverUrl();
      return this;
    }
    /**
     * <pre>
     * asset groups cover
     * </pre>
     *
     * <code>string cover_url = 3;</code>
     * @param value The bytes for coverUrl to set.
     * @return This builder for chaining.
     */
    public Builder setCoverUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCoverUrlBytes(value);
      return this;
    }

    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    @java.lang.Override
    public java.util.List<Asset> getAssetsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAssetsList());
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    @java.lang.Override
    public int getAssetsCount() {
      return instance.getAssetsCount();
    }/**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    @java.lang.Override
    public Asset getAssets(int index) {
      return instance.getAssets(index);
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder setAssets(
        int index, Asset value) {
      copyOnWrite();
      instance.setAssets(index, value);
      return this;
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder setAssets(
        int index, Asset.Builder builderForValue) {
      copyOnWrite();
      instance.setAssets(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder addAssets(Asset value) {
      copyOnWrite();
      instance.addAssets(value);
      return this;
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder addAssets(
        int index, Asset value) {
      copyOnWrite();
      instance.addAssets(index, value);
      return this;
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder addAssets(
        Asset.Builder builderForValue) {
      copyOnWrite();
      instance.addAssets(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder addAssets(
        int index, Asset.Builder builderForValue) {
      copyOnWrite();
      instance.addAssets(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder addAllAssets(
        java.lang.Iterable<? extends Asset> values) {
      copyOnWrite();
      instance.addAllAssets(values);
      return this;
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder clearAssets() {
      copyOnWrite();
      instance.clearAssets();
      return this;
    }
    /**
     * <code>repeated .model.platform.v1.Asset assets = 4;</code>
     */
    public Builder removeAssets(
        int index) {
      copyOnWrite();
      instance.removeAssets(index);
      return this;
    }

    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    @java.lang.Override
    public java.util.List<AssetsBinding> getBindingsList() {
      return java.util.Collections.unmodifiableList(
          instance.getBindingsList());
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    @java.lang.Override
    public int getBindingsCount() {
      return instance.getBindingsCount();
    }/**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    @java.lang.Override
    public AssetsBinding getBindings(int index) {
      return instance.getBindings(index);
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder setBindings(
        int index, AssetsBinding value) {
      copyOnWrite();
      instance.setBindings(index, value);
      return this;
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder setBindings(
        int index, AssetsBinding.Builder builderForValue) {
      copyOnWrite();
      instance.setBindings(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder addBindings(AssetsBinding value) {
      copyOnWrite();
      instance.addBindings(value);
      return this;
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder addBindings(
        int index, AssetsBinding value) {
      copyOnWrite();
      instance.addBindings(index, value);
      return this;
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder addBindings(
        AssetsBinding.Builder builderForValue) {
      copyOnWrite();
      instance.addBindings(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder addBindings(
        int index, AssetsBinding.Builder builderForValue) {
      copyOnWrite();
      instance.addBindings(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder addAllBindings(
        java.lang.Iterable<? extends AssetsBinding> values) {
      copyOnWrite();
      instance.addAllBindings(values);
      return this;
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder clearBindings() {
      copyOnWrite();
      instance.clearBindings();
      return this;
    }
    /**
     * <pre>
     * bindings
     * </pre>
     *
     * <code>repeated .model.platform.v1.AssetsBinding bindings = 5;</code>
     */
    public Builder removeBindings(
        int index) {
      copyOnWrite();
      instance.removeBindings(index);
      return this;
    }

    /**
     * <code>.google.protobuf.Struct metadata = 6;</code>
     */
    @java.lang.Override
    public boolean hasMetadata() {
      return instance.hasMetadata();
    }
    /**
     * <code>.google.protobuf.Struct metadata = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Struct getMetadata() {
      return instance.getMetadata();
    }
    /**
     * <code>.google.protobuf.Struct metadata = 6;</code>
     */
    public Builder setMetadata(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.setMetadata(value);
      return this;
      }
    /**
     * <code>.google.protobuf.Struct metadata = 6;</code>
     */
    public Builder setMetadata(
        com.google.protobuf.Struct.Builder builderForValue) {
      copyOnWrite();
      instance.setMetadata(builderForValue.build());
      return this;
    }
    /**
     * <code>.google.protobuf.Struct metadata = 6;</code>
     */
    public Builder mergeMetadata(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.mergeMetadata(value);
      return this;
    }
    /**
     * <code>.google.protobuf.Struct metadata = 6;</code>
     */
    public Builder clearMetadata() {  copyOnWrite();
      instance.clearMetadata();
      return this;
    }

    /**
     * <pre>
     * version
     * </pre>
     *
     * <code>string version = 7;</code>
     * @return The version.
     */
    @java.lang.Override
    public java.lang.String getVersion() {
      return instance.getVersion();
    }
    /**
     * <pre>
     * version
     * </pre>
     *
     * <code>string version = 7;</code>
     * @return The bytes for version.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return instance.getVersionBytes();
    }
    /**
     * <pre>
     * version
     * </pre>
     *
     * <code>string version = 7;</code>
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(
        java.lang.String value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <pre>
     * version
     * </pre>
     *
     * <code>string version = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }
    /**
     * <pre>
     * version
     * </pre>
     *
     * <code>string version = 7;</code>
     * @param value The bytes for version to set.
     * @return This builder for chaining.
     */
    public Builder setVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setVersionBytes(value);
      return this;
    }

    /**
     * <pre>
     * information for debug
     * </pre>
     *
     * <code>optional .google.protobuf.Struct debug_info = 8;</code>
     */
    @java.lang.Override
    public boolean hasDebugInfo() {
      return instance.hasDebugInfo();
    }
    /**
     * <pre>
     * information for debug
     * </pre>
     *
     * <code>optional .google.protobuf.Struct debug_info = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Struct getDebugInfo() {
      return instance.getDebugInfo();
    }
    /**
     * <pre>
     * information for debug
     * </pre>
     *
     * <code>optional .google.protobuf.Struct debug_info = 8;</code>
     */
    public Builder setDebugInfo(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.setDebugInfo(value);
      return this;
      }
    /**
     * <pre>
     * information for debug
     * </pre>
     *
     * <code>optional .google.protobuf.Struct debug_info = 8;</code>
     */
    public Builder setDebugInfo(
        com.google.protobuf.Struct.Builder builderForValue) {
      copyOnWrite();
      instance.setDebugInfo(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * information for debug
     * </pre>
     *
     * <code>optional .google.protobuf.Struct debug_info = 8;</code>
     */
    public Builder mergeDebugInfo(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.mergeDebugInfo(value);
      return this;
    }
    /**
     * <pre>
     * information for debug
     * </pre>
     *
     * <code>optional .google.protobuf.Struct debug_info = 8;</code>
     */
    public Builder clearDebugInfo() {  copyOnWrite();
      instance.clearDebugInfo();
      return this;
    }

    /**
     * <code>optional string task_id = 9;</code>
     * @return Whether the taskId field is set.
     */
    @java.lang.Override
    public boolean hasTaskId() {
      return instance.hasTaskId();
    }
    /**
     * <code>optional string task_id = 9;</code>
     * @return The taskId.
     */
    @java.lang.Override
    public java.lang.String getTaskId() {
      return instance.getTaskId();
    }
    /**
     * <code>optional string task_id = 9;</code>
     * @return The bytes for taskId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTaskIdBytes() {
      return instance.getTaskIdBytes();
    }
    /**
     * <code>optional string task_id = 9;</code>
     * @param value The taskId to set.
     * @return This builder for chaining.
     */
    public Builder setTaskId(
        java.lang.String value) {
      copyOnWrite();
      instance.setTaskId(value);
      return this;
    }
    /**
     * <code>optional string task_id = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearTaskId() {
      copyOnWrite();
      instance.clearTaskId();
      return this;
    }
    /**
     * <code>optional string task_id = 9;</code>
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
     * <code>optional bytes shape_npy = 10;</code>
     * @return Whether the shapeNpy field is set.
     */
    @java.lang.Override
    public boolean hasShapeNpy() {
      return instance.hasShapeNpy();
    }
    /**
     * <code>optional bytes shape_npy = 10;</code>
     * @return The shapeNpy.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getShapeNpy() {
      return instance.getShapeNpy();
    }
    /**
     * <code>optional bytes shape_npy = 10;</code>
     * @param value The shapeNpy to set.
     * @return This builder for chaining.
     */
    public Builder setShapeNpy(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setShapeNpy(value);
      return this;
    }
    /**
     * <code>optional bytes shape_npy = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearShapeNpy() {
      copyOnWrite();
      instance.clearShapeNpy();
      return this;
    }

    /**
     * <code>optional string material_id = 11;</code>
     * @return Whether the materialId field is set.
     */
    @java.lang.Override
    public boolean hasMaterialId() {
      return instance.hasMaterialId();
    }
    /**
     * <code>optional string material_id = 11;</code>
     * @return The materialId.
     */
    @java.lang.Override
    public java.lang.String getMaterialId() {
      return instance.getMaterialId();
    }
    /**
     * <code>optional string material_id = 11;</code>
     * @return The bytes for materialId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMaterialIdBytes() {
      return instance.getMaterialIdBytes();
    }
    /**
     * <code>optional string material_id = 11;</code>
     * @param value The materialId to set.
     * @return This builder for chaining.
     */
    public Builder setMaterialId(
        java.lang.String value) {
      copyOnWrite();
      instance.setMaterialId(value);
      return this;
    }
    /**
     * <code>optional string material_id = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearMaterialId() {
      copyOnWrite();
      instance.clearMaterialId();
      return this;
    }
    /**
     * <code>optional string material_id = 11;</code>
     * @param value The bytes for materialId to set.
     * @return This builder for chaining.
     */
    public Builder setMaterialIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMaterialIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    @java.lang.Override
    public java.util.List<CustomAnimation> getCustomAnimationsList() {
      return java.util.Collections.unmodifiableList(
          instance.getCustomAnimationsList());
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    @java.lang.Override
    public int getCustomAnimationsCount() {
      return instance.getCustomAnimationsCount();
    }/**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    @java.lang.Override
    public CustomAnimation getCustomAnimations(int index) {
      return instance.getCustomAnimations(index);
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder setCustomAnimations(
        int index, CustomAnimation value) {
      copyOnWrite();
      instance.setCustomAnimations(index, value);
      return this;
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder setCustomAnimations(
        int index, CustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.setCustomAnimations(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder addCustomAnimations(CustomAnimation value) {
      copyOnWrite();
      instance.addCustomAnimations(value);
      return this;
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder addCustomAnimations(
        int index, CustomAnimation value) {
      copyOnWrite();
      instance.addCustomAnimations(index, value);
      return this;
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder addCustomAnimations(
        CustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.addCustomAnimations(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder addCustomAnimations(
        int index, CustomAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.addCustomAnimations(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder addAllCustomAnimations(
        java.lang.Iterable<? extends CustomAnimation> values) {
      copyOnWrite();
      instance.addAllCustomAnimations(values);
      return this;
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder clearCustomAnimations() {
      copyOnWrite();
      instance.clearCustomAnimations();
      return this;
    }
    /**
     * <pre>
     * custom animations
     * </pre>
     *
     * <code>repeated .model.common.v1.CustomAnimation custom_animations = 12;</code>
     */
    public Builder removeCustomAnimations(
        int index) {
      copyOnWrite();
      instance.removeCustomAnimations(index);
      return this;
    }

    /**
     * <pre>
     * last updated time
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     */
    @java.lang.Override
    public boolean hasUpdatedAt() {
      return instance.hasUpdatedAt();
    }
    /**
     * <pre>
     * last updated time
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getUpdatedAt() {
      return instance.getUpdatedAt();
    }
    /**
     * <pre>
     * last updated time
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     */
    public Builder setUpdatedAt(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.setUpdatedAt(value);
      return this;
      }
    /**
     * <pre>
     * last updated time
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     */
    public Builder setUpdatedAt(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setUpdatedAt(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * last updated time
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     */
    public Builder mergeUpdatedAt(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.mergeUpdatedAt(value);
      return this;
    }
    /**
     * <pre>
     * last updated time
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 16;</code>
     */
    public Builder clearUpdatedAt() {  copyOnWrite();
      instance.clearUpdatedAt();
      return this;
    }

    /**
     * <code>optional string created_by = 18;</code>
     * @return Whether the createdBy field is set.
     */
    @java.lang.Override
    public boolean hasCreatedBy() {
      return instance.hasCreatedBy();
    }
    /**
     * <code>optional string created_by = 18;</code>
     * @return The createdBy.
     */
    @java.lang.Override
    public java.lang.String getCreatedBy() {
      return instance.getCreatedBy();
    }
    /**
     * <code>optional string created_by = 18;</code>
     * @return The bytes for createdBy.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCreatedByBytes() {
      return instance.getCreatedByBytes();
    }
    /**
     * <code>optional string created_by = 18;</code>
     * @param value The createdBy to set.
     * @return This builder for chaining.
     */
    public Builder setCreatedBy(
        java.lang.String value) {
      copyOnWrite();
      instance.setCreatedBy(value);
      return this;
    }
    /**
     * <code>optional string created_by = 18;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreatedBy() {
      copyOnWrite();
      instance.clearCreatedBy();
      return this;
    }
    /**
     * <code>optional string created_by = 18;</code>
     * @param value The bytes for createdBy to set.
     * @return This builder for chaining.
     */
    public Builder setCreatedByBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCreatedByBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ai.vallavex.avatarkit.model.platform.v1.AssetGroup)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AssetGroup();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "id_",
            "name_",
            "coverUrl_",
            "assets_",
            Asset.class,
            "bindings_",
            AssetsBinding.class,
            "metadata_",
            "version_",
            "debugInfo_",
            "taskId_",
            "shapeNpy_",
            "materialId_",
            "customAnimations_",
            CustomAnimation.class,
            "updatedAt_",
            "createdBy_",
          };
          java.lang.String info =
              "\u0000\u000e\u0000\u0001\u0001\u0012\u000e\u0000\u0003\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u001b\u0005\u001b\u0006\u1009\u0000\u0007\u0208\b\u1009\u0001\t" +
              "\u1208\u0002\n\u100a\u0003\u000b\u1208\u0004\f\u001b\u0010\u1009\u0005\u0012\u1208" +
              "\u0006";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AssetGroup> parser = PARSER;
        if (parser == null) {
          synchronized (AssetGroup.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AssetGroup>(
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
    throw new NullPointerException();
  }


  // @@protoc_insertion_point(class_scope:ai.vallavex.avatarkit.model.platform.v1.AssetGroup)
  private static final AssetGroup DEFAULT_INSTANCE;
  static {
    AssetGroup defaultInstance = new AssetGroup();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AssetGroup.class, defaultInstance);
  }

  public static AssetGroup getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AssetGroup> PARSER;

  public static com.google.protobuf.Parser<AssetGroup> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
