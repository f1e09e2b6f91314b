package ai.vallavex.avatarkit.model.realtime.v1;

/**
 * Protobuf type {@code ai.vallavex.avatarkit.model.realtime.v1.RealtimeCharacter}
 */
public final class RealtimeCharacter extends
    com.google.protobuf.GeneratedMessageLite<
        RealtimeCharacter, RealtimeCharacter.Builder> implements
    // @@protoc_insertion_point(message_implements:ai.vallavex.avatarkit.model.realtime.v1.RealtimeCharacter)
    RealtimeCharacterOrBuilder {
  private RealtimeCharacter() {
    id_ = "";
    scene_ =
        emptyProtobufList();
    version_ = "";
    name_ = "";
    description_ = "";
    status_ = "";
    modelInfo_ = "";
    assetGroups_ = emptyProtobufList();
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

  public static final int SCENE_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> scene_;
  /**
   * <code>repeated string scene = 2;</code>
   * @return A list containing the scene.
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getSceneList() {
    return scene_;
  }
  /**
   * <code>repeated string scene = 2;</code>
   * @return The count of scene.
   */
  @java.lang.Override
  public int getSceneCount() {
    return scene_.size();
  }
  /**
   * <code>repeated string scene = 2;</code>
   * @param index The index of the element to return.
   * @return The scene at the given index.
   */
  @java.lang.Override
  public java.lang.String getScene(int index) {
    return scene_.get(index);
  }
  /**
   * <code>repeated string scene = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of scene at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSceneBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        scene_.get(index));
  }
  private void ensureSceneIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = scene_;
    if (!tmp.isModifiable()) {
      scene_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated string scene = 2;</code>
   * @param index The index to set the value at.
   * @param value The scene to set.
   */
  private void setScene(
      int index, java.lang.String value) {
    value.getClass();
    ensureSceneIsMutable();
    scene_.set(index, value);
  }
  /**
   * <code>repeated string scene = 2;</code>
   * @param value The scene to add.
   */
  private void addScene(
      java.lang.String value) {
    value.getClass();
    ensureSceneIsMutable();
    scene_.add(value);
  }
  /**
   * <code>repeated string scene = 2;</code>
   * @param values The scene to add.
   */
  private void addAllScene(
      java.lang.Iterable<java.lang.String> values) {
    ensureSceneIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, scene_);
  }
  /**
   * <code>repeated string scene = 2;</code>
   */
  private void clearScene() {
    scene_ = emptyProtobufList();
  }
  /**
   * <code>repeated string scene = 2;</code>
   * @param value The bytes of the scene to add.
   */
  private void addSceneBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureSceneIsMutable();
    scene_.add(value.toStringUtf8());
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  private java.lang.String version_;
  /**
   * <code>string version = 3;</code>
   * @return The version.
   */
  @java.lang.Override
  public java.lang.String getVersion() {
    return version_;
  }
  /**
   * <code>string version = 3;</code>
   * @return The bytes for version.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(version_);
  }
  /**
   * <code>string version = 3;</code>
   * @param value The version to set.
   */
  private void setVersion(
      java.lang.String value) {
    value.getClass();
  
    version_ = value;
  }
  /**
   * <code>string version = 3;</code>
   */
  private void clearVersion() {
    
    version_ = getDefaultInstance().getVersion();
  }
  /**
   * <code>string version = 3;</code>
   * @param value The bytes for version to set.
   */
  private void setVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    version_ = value.toStringUtf8();
    
  }

  public static final int NAME_FIELD_NUMBER = 4;
  private java.lang.String name_;
  /**
   * <pre>
   * Human-friendly character name
   * </pre>
   *
   * <code>string name = 4;</code>
   * @return The name.
   */
  @java.lang.Override
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <pre>
   * Human-friendly character name
   * </pre>
   *
   * <code>string name = 4;</code>
   * @return The bytes for name.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * Human-friendly character name
   * </pre>
   *
   * <code>string name = 4;</code>
   * @param value The name to set.
   */
  private void setName(
      java.lang.String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <pre>
   * Human-friendly character name
   * </pre>
   *
   * <code>string name = 4;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * Human-friendly character name
   * </pre>
   *
   * <code>string name = 4;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
    
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 25;
  private java.lang.String description_;
  /**
   * <code>string description = 25;</code>
   * @return The description.
   */
  @java.lang.Override
  public java.lang.String getDescription() {
    return description_;
  }
  /**
   * <code>string description = 25;</code>
   * @return The bytes for description.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDescriptionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(description_);
  }
  /**
   * <code>string description = 25;</code>
   * @param value The description to set.
   */
  private void setDescription(
      java.lang.String value) {
    value.getClass();
  
    description_ = value;
  }
  /**
   * <code>string description = 25;</code>
   */
  private void clearDescription() {
    
    description_ = getDefaultInstance().getDescription();
  }
  /**
   * <code>string description = 25;</code>
   * @param value The bytes for description to set.
   */
  private void setDescriptionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    description_ = value.toStringUtf8();
    
  }

  public static final int STATUS_FIELD_NUMBER = 5;
  private java.lang.String status_;
  /**
   * <code>string status = 5;</code>
   * @return The status.
   */
  @java.lang.Override
  public java.lang.String getStatus() {
    return status_;
  }
  /**
   * <code>string status = 5;</code>
   * @return The bytes for status.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getStatusBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(status_);
  }
  /**
   * <code>string status = 5;</code>
   * @param value The status to set.
   */
  private void setStatus(
      java.lang.String value) {
    value.getClass();
  
    status_ = value;
  }
  /**
   * <code>string status = 5;</code>
   */
  private void clearStatus() {
    
    status_ = getDefaultInstance().getStatus();
  }
  /**
   * <code>string status = 5;</code>
   * @param value The bytes for status to set.
   */
  private void setStatusBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    status_ = value.toStringUtf8();
    
  }

  public static final int MODEL_SETTINGS_FIELD_NUMBER = 6;
  private com.google.protobuf.Struct modelSettings_;
  /**
   * <code>.google.protobuf.Struct model_settings = 6;</code>
   */
  @java.lang.Override
  public boolean hasModelSettings() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.google.protobuf.Struct model_settings = 6;</code>
   */
  @java.lang.Override
  public com.google.protobuf.Struct getModelSettings() {
    return modelSettings_ == null ? com.google.protobuf.Struct.getDefaultInstance() : modelSettings_;
  }
  /**
   * <code>.google.protobuf.Struct model_settings = 6;</code>
   */
  private void setModelSettings(com.google.protobuf.Struct value) {
    value.getClass();
  modelSettings_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * <code>.google.protobuf.Struct model_settings = 6;</code>
   */
  private void mergeModelSettings(com.google.protobuf.Struct value) {
    value.getClass();
  if (modelSettings_ != null &&
        modelSettings_ != com.google.protobuf.Struct.getDefaultInstance()) {
      modelSettings_ =
        com.google.protobuf.Struct.newBuilder(modelSettings_).mergeFrom(value).buildPartial();
    } else {
      modelSettings_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>.google.protobuf.Struct model_settings = 6;</code>
   */
  private void clearModelSettings() {  modelSettings_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int ASSET_GROUPS_FIELD_NUMBER = 7;
  private com.google.protobuf.Internal.ProtobufList<ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup> assetGroups_;
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  @java.lang.Override
  public java.util.List<ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup> getAssetGroupsList() {
    return assetGroups_;
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  public java.util.List<? extends ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroupOrBuilder> 
      getAssetGroupsOrBuilderList() {
    return assetGroups_;
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  @java.lang.Override
  public int getAssetGroupsCount() {
    return assetGroups_.size();
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  @java.lang.Override
  public ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup getAssetGroups(int index) {
    return assetGroups_.get(index);
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  public ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroupOrBuilder getAssetGroupsOrBuilder(
      int index) {
    return assetGroups_.get(index);
  }
  private void ensureAssetGroupsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup> tmp = assetGroups_;
    if (!tmp.isModifiable()) {
      assetGroups_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  private void setAssetGroups(
      int index, ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup value) {
    value.getClass();
  ensureAssetGroupsIsMutable();
    assetGroups_.set(index, value);
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  private void addAssetGroups(ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup value) {
    value.getClass();
  ensureAssetGroupsIsMutable();
    assetGroups_.add(value);
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  private void addAssetGroups(
      int index, ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup value) {
    value.getClass();
  ensureAssetGroupsIsMutable();
    assetGroups_.add(index, value);
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  private void addAllAssetGroups(
      java.lang.Iterable<? extends ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup> values) {
    ensureAssetGroupsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, assetGroups_);
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  private void clearAssetGroups() {
    assetGroups_ = emptyProtobufList();
  }
  /**
   * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
   */
  private void removeAssetGroups(int index) {
    ensureAssetGroupsIsMutable();
    assetGroups_.remove(index);
  }

  public static final int UPDATED_AT_FIELD_NUMBER = 8;
  private com.google.protobuf.Timestamp updatedAt_;
  /**
   * <pre>
   * Timestamp when the character record was last updated
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 8;</code>
   */
  @java.lang.Override
  public boolean hasUpdatedAt() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <pre>
   * Timestamp when the character record was last updated
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 8;</code>
   */
  @java.lang.Override
  public com.google.protobuf.Timestamp getUpdatedAt() {
    return updatedAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : updatedAt_;
  }
  /**
   * <pre>
   * Timestamp when the character record was last updated
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 8;</code>
   */
  private void setUpdatedAt(com.google.protobuf.Timestamp value) {
    value.getClass();
  updatedAt_ = value;
    bitField0_ |= 0x00000004;
    }
  /**
   * <pre>
   * Timestamp when the character record was last updated
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 8;</code>
   */
  private void mergeUpdatedAt(com.google.protobuf.Timestamp value) {
    value.getClass();
  if (updatedAt_ != null &&
        updatedAt_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      updatedAt_ =
        com.google.protobuf.Timestamp.newBuilder(updatedAt_).mergeFrom(value).buildPartial();
    } else {
      updatedAt_ = value;
    }
    bitField0_ |= 0x00000004;
  }
  /**
   * <pre>
   * Timestamp when the character record was last updated
   * </pre>
   *
   * <code>.google.protobuf.Timestamp updated_at = 8;</code>
   */
  private void clearUpdatedAt() {  updatedAt_ = null;
    bitField0_ = (bitField0_ & ~0x00000004);
  }

  public static final int CHARACTER_SETTINGS_FIELD_NUMBER = 9;
  private com.google.protobuf.Struct characterSettings_;
  /**
   * <code>.google.protobuf.Struct character_settings = 9;</code>
   */
  @java.lang.Override
  public boolean hasCharacterSettings() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.google.protobuf.Struct character_settings = 9;</code>
   */
  @java.lang.Override
  public com.google.protobuf.Struct getCharacterSettings() {
    return characterSettings_ == null ? com.google.protobuf.Struct.getDefaultInstance() : characterSettings_;
  }
  /**
   * <code>.google.protobuf.Struct character_settings = 9;</code>
   */
  private void setCharacterSettings(com.google.protobuf.Struct value) {
    value.getClass();
  characterSettings_ = value;
    bitField0_ |= 0x00000002;
    }
  /**
   * <code>.google.protobuf.Struct character_settings = 9;</code>
   */
  private void mergeCharacterSettings(com.google.protobuf.Struct value) {
    value.getClass();
  if (characterSettings_ != null &&
        characterSettings_ != com.google.protobuf.Struct.getDefaultInstance()) {
      characterSettings_ =
        com.google.protobuf.Struct.newBuilder(characterSettings_).mergeFrom(value).buildPartial();
    } else {
      characterSettings_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <code>.google.protobuf.Struct character_settings = 9;</code>
   */
  private void clearCharacterSettings() {  characterSettings_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int MODEL_INFO_FIELD_NUMBER = 10;
  private java.lang.String modelInfo_;
  /**
   * <code>string model_info = 10;</code>
   * @return The modelInfo.
   */
  @java.lang.Override
  public java.lang.String getModelInfo() {
    return modelInfo_;
  }
  /**
   * <code>string model_info = 10;</code>
   * @return The bytes for modelInfo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getModelInfoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(modelInfo_);
  }
  /**
   * <code>string model_info = 10;</code>
   * @param value The modelInfo to set.
   */
  private void setModelInfo(
      java.lang.String value) {
    value.getClass();
  
    modelInfo_ = value;
  }
  /**
   * <code>string model_info = 10;</code>
   */
  private void clearModelInfo() {
    
    modelInfo_ = getDefaultInstance().getModelInfo();
  }
  /**
   * <code>string model_info = 10;</code>
   * @param value The bytes for modelInfo to set.
   */
  private void setModelInfoBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    modelInfo_ = value.toStringUtf8();
    
  }

  public static RealtimeCharacter parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RealtimeCharacter parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeCharacter parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RealtimeCharacter parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeCharacter parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RealtimeCharacter parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeCharacter parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RealtimeCharacter parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RealtimeCharacter parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RealtimeCharacter parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RealtimeCharacter parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RealtimeCharacter parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RealtimeCharacter prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ai.vallavex.avatarkit.model.realtime.v1.RealtimeCharacter}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        RealtimeCharacter, Builder> implements
      // @@protoc_insertion_point(builder_implements:ai.vallavex.avatarkit.model.realtime.v1.RealtimeCharacter)
      RealtimeCharacterOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.realtime.v1.RealtimeCharacter.newBuilder()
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
     * <code>repeated string scene = 2;</code>
     * @return A list containing the scene.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getSceneList() {
      return java.util.Collections.unmodifiableList(
          instance.getSceneList());
    }
    /**
     * <code>repeated string scene = 2;</code>
     * @return The count of scene.
     */
    @java.lang.Override
    public int getSceneCount() {
      return instance.getSceneCount();
    }
    /**
     * <code>repeated string scene = 2;</code>
     * @param index The index of the element to return.
     * @return The scene at the given index.
     */
    @java.lang.Override
    public java.lang.String getScene(int index) {
      return instance.getScene(index);
    }
    /**
     * <code>repeated string scene = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of scene at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSceneBytes(int index) {
      return instance.getSceneBytes(index);
    }
    /**
     * <code>repeated string scene = 2;</code>
     * @param index The index to set the value at.
     * @param value The scene to set.
     * @return This builder for chaining.
     */
    public Builder setScene(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setScene(index, value);
      return this;
    }
    /**
     * <code>repeated string scene = 2;</code>
     * @param value The scene to add.
     * @return This builder for chaining.
     */
    public Builder addScene(
        java.lang.String value) {
      copyOnWrite();
      instance.addScene(value);
      return this;
    }
    /**
     * <code>repeated string scene = 2;</code>
     * @param values The scene to add.
     * @return This builder for chaining.
     */
    public Builder addAllScene(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllScene(values);
      return this;
    }
    /**
     * <code>repeated string scene = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearScene() {
      copyOnWrite();
      instance.clearScene();
      return this;
    }
    /**
     * <code>repeated string scene = 2;</code>
     * @param value The bytes of the scene to add.
     * @return This builder for chaining.
     */
    public Builder addSceneBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addSceneBytes(value);
      return this;
    }

    /**
     * <code>string version = 3;</code>
     * @return The version.
     */
    @java.lang.Override
    public java.lang.String getVersion() {
      return instance.getVersion();
    }
    /**
     * <code>string version = 3;</code>
     * @return The bytes for version.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return instance.getVersionBytes();
    }
    /**
     * <code>string version = 3;</code>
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
     * <code>string version = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }
    /**
     * <code>string version = 3;</code>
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
     * Human-friendly character name
     * </pre>
     *
     * <code>string name = 4;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * Human-friendly character name
     * </pre>
     *
     * <code>string name = 4;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * Human-friendly character name
     * </pre>
     *
     * <code>string name = 4;</code>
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
     * Human-friendly character name
     * </pre>
     *
     * <code>string name = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * Human-friendly character name
     * </pre>
     *
     * <code>string name = 4;</code>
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
     * <code>string description = 25;</code>
     * @return The description.
     */
    @java.lang.Override
    public java.lang.String getDescription() {
      return instance.getDescription();
    }
    /**
     * <code>string description = 25;</code>
     * @return The bytes for description.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDescriptionBytes() {
      return instance.getDescriptionBytes();
    }
    /**
     * <code>string description = 25;</code>
     * @param value The description to set.
     * @return This builder for chaining.
     */
    public Builder setDescription(
        java.lang.String value) {
      copyOnWrite();
      instance.setDescription(value);
      return this;
    }
    /**
     * <code>string description = 25;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescription() {
      copyOnWrite();
      instance.clearDescription();
      return this;
    }
    /**
     * <code>string description = 25;</code>
     * @param value The bytes for description to set.
     * @return This builder for chaining.
     */
    public Builder setDescriptionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDescriptionBytes(value);
      return this;
    }

    /**
     * <code>string status = 5;</code>
     * @return The status.
     */
    @java.lang.Override
    public java.lang.String getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>string status = 5;</code>
     * @return The bytes for status.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getStatusBytes() {
      return instance.getStatusBytes();
    }
    /**
     * <code>string status = 5;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(
        java.lang.String value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>string status = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }
    /**
     * <code>string status = 5;</code>
     * @param value The bytes for status to set.
     * @return This builder for chaining.
     */
    public Builder setStatusBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setStatusBytes(value);
      return this;
    }

    /**
     * <code>.google.protobuf.Struct model_settings = 6;</code>
     */
    @java.lang.Override
    public boolean hasModelSettings() {
      return instance.hasModelSettings();
    }
    /**
     * <code>.google.protobuf.Struct model_settings = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Struct getModelSettings() {
      return instance.getModelSettings();
    }
    /**
     * <code>.google.protobuf.Struct model_settings = 6;</code>
     */
    public Builder setModelSettings(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.setModelSettings(value);
      return this;
      }
    /**
     * <code>.google.protobuf.Struct model_settings = 6;</code>
     */
    public Builder setModelSettings(
        com.google.protobuf.Struct.Builder builderForValue) {
      copyOnWrite();
      instance.setModelSettings(builderForValue.build());
      return this;
    }
    /**
     * <code>.google.protobuf.Struct model_settings = 6;</code>
     */
    public Builder mergeModelSettings(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.mergeModelSettings(value);
      return this;
    }
    /**
     * <code>.google.protobuf.Struct model_settings = 6;</code>
     */
    public Builder clearModelSettings() {  copyOnWrite();
      instance.clearModelSettings();
      return this;
    }

    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    @java.lang.Override
    public java.util.List<ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup> getAssetGroupsList() {
      return java.util.Collections.unmodifiableList(
          instance.getAssetGroupsList());
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    @java.lang.Override
    public int getAssetGroupsCount() {
      return instance.getAssetGroupsCount();
    }/**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    @java.lang.Override
    public ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup getAssetGroups(int index) {
      return instance.getAssetGroups(index);
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder setAssetGroups(
        int index, ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup value) {
      copyOnWrite();
      instance.setAssetGroups(index, value);
      return this;
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder setAssetGroups(
        int index, ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup.Builder builderForValue) {
      copyOnWrite();
      instance.setAssetGroups(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder addAssetGroups(ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup value) {
      copyOnWrite();
      instance.addAssetGroups(value);
      return this;
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder addAssetGroups(
        int index, ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup value) {
      copyOnWrite();
      instance.addAssetGroups(index, value);
      return this;
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder addAssetGroups(
        ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup.Builder builderForValue) {
      copyOnWrite();
      instance.addAssetGroups(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder addAssetGroups(
        int index, ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup.Builder builderForValue) {
      copyOnWrite();
      instance.addAssetGroups(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder addAllAssetGroups(
        java.lang.Iterable<? extends ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup> values) {
      copyOnWrite();
      instance.addAllAssetGroups(values);
      return this;
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder clearAssetGroups() {
      copyOnWrite();
      instance.clearAssetGroups();
      return this;
    }
    /**
     * <code>repeated .platform.v1.CharacterAssetGroup asset_groups = 7;</code>
     */
    public Builder removeAssetGroups(int index) {
      copyOnWrite();
      instance.removeAssetGroups(index);
      return this;
    }

    /**
     * <pre>
     * Timestamp when the character record was last updated
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 8;</code>
     */
    @java.lang.Override
    public boolean hasUpdatedAt() {
      return instance.hasUpdatedAt();
    }
    /**
     * <pre>
     * Timestamp when the character record was last updated
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getUpdatedAt() {
      return instance.getUpdatedAt();
    }
    /**
     * <pre>
     * Timestamp when the character record was last updated
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 8;</code>
     */
    public Builder setUpdatedAt(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.setUpdatedAt(value);
      return this;
      }
    /**
     * <pre>
     * Timestamp when the character record was last updated
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 8;</code>
     */
    public Builder setUpdatedAt(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setUpdatedAt(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Timestamp when the character record was last updated
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 8;</code>
     */
    public Builder mergeUpdatedAt(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.mergeUpdatedAt(value);
      return this;
    }
    /**
     * <pre>
     * Timestamp when the character record was last updated
     * </pre>
     *
     * <code>.google.protobuf.Timestamp updated_at = 8;</code>
     */
    public Builder clearUpdatedAt() {  copyOnWrite();
      instance.clearUpdatedAt();
      return this;
    }

    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    @java.lang.Override
    public boolean hasCharacterSettings() {
      return instance.hasCharacterSettings();
    }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Struct getCharacterSettings() {
      return instance.getCharacterSettings();
    }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    public Builder setCharacterSettings(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.setCharacterSettings(value);
      return this;
      }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    public Builder setCharacterSettings(
        com.google.protobuf.Struct.Builder builderForValue) {
      copyOnWrite();
      instance.setCharacterSettings(builderForValue.build());
      return this;
    }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    public Builder mergeCharacterSettings(com.google.protobuf.Struct value) {
      copyOnWrite();
      instance.mergeCharacterSettings(value);
      return this;
    }
    /**
     * <code>.google.protobuf.Struct character_settings = 9;</code>
     */
    public Builder clearCharacterSettings() {  copyOnWrite();
      instance.clearCharacterSettings();
      return this;
    }

    /**
     * <code>string model_info = 10;</code>
     * @return The modelInfo.
     */
    @java.lang.Override
    public java.lang.String getModelInfo() {
      return instance.getModelInfo();
    }
    /**
     * <code>string model_info = 10;</code>
     * @return The bytes for modelInfo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getModelInfoBytes() {
      return instance.getModelInfoBytes();
    }
    /**
     * <code>string model_info = 10;</code>
     * @param value The modelInfo to set.
     * @return This builder for chaining.
     */
    public Builder setModelInfo(
        java.lang.String value) {
      copyOnWrite();
      instance.setModelInfo(value);
      return this;
    }
    /**
     * <code>string model_info = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearModelInfo() {
      copyOnWrite();
      instance.clearModelInfo();
      return this;
    }
    /**
     * <code>string model_info = 10;</code>
     * @param value The bytes for modelInfo to set.
     * @return This builder for chaining.
     */
    public Builder setModelInfoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setModelInfoBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ai.vallavex.avatarkit.model.realtime.v1.RealtimeCharacter)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RealtimeCharacter();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "id_",
            "scene_",
            "version_",
            "name_",
            "status_",
            "modelSettings_",
            "assetGroups_",
            ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup.class,
            "updatedAt_",
            "characterSettings_",
            "modelInfo_",
            "description_",
          };
          java.lang.String info =
              "\u0000\u000b\u0000\u0001\u0001\u0019\u000b\u0000\u0002\u0000\u0001\u0208\u0002\u021a\u0003\u0208" +
              "\u0004\u0208\u0005\u0208\u0006\u1009\u0000\u0007\u001b\b\u1009\u0002\t\u1009\u0001\n\u0208\u0019\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RealtimeCharacter> parser = PARSER;
        if (parser == null) {
          synchronized (RealtimeCharacter.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RealtimeCharacter>(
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


  // @@protoc_insertion_point(class_scope:ai.vallavex.avatarkit.model.realtime.v1.RealtimeCharacter)
  private static final RealtimeCharacter DEFAULT_INSTANCE;
  static {
    RealtimeCharacter defaultInstance = new RealtimeCharacter();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      RealtimeCharacter.class, defaultInstance);
  }

  public static RealtimeCharacter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RealtimeCharacter> PARSER;

  public static com.google.protobuf.Parser<RealtimeCharacter> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
