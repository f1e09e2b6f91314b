package ai.vallavex.avatarkit.model.driveningress.v2;

public final class AvatarAsset extends com.google.protobuf.GeneratedMessageLite<
    AvatarAsset, AvatarAsset.Builder> implements
    AvatarAssetOrBuilder {
  private AvatarAsset() {
    version_ = "";
    compatibilityFlags_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int VERSION_FIELD_NUMBER = 1;
  private java.lang.String version_;
  /**
   * <code>string version = 1;</code>
   * @return The version.
   */
  @java.lang.Override
  public java.lang.String getVersion() {
    return version_;
  }
  /**
   * <code>string version = 1;</code>
   * @return The bytes for version.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(version_);
  }
  /**
   * <code>string version = 1;</code>
   * @param value The version to set.
   */
  private void setVersion(
      java.lang.String value) {
    value.getClass();
  version_ = value;
  }
  /**
   * <code>string version = 1;</code>
   */
  private void clearVersion() {
    version_ = getDefaultInstance().getVersion();
  }
  /**
   * <code>string version = 1;</code>
   * @param value The bytes for version to set.
   */
  private void setVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    version_ = value.toStringUtf8();
  }

  public static final int COMPATIBILITY_FLAGS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> compatibilityFlags_;
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getCompatibilityFlagsList() {
    return compatibilityFlags_;
  }
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   */
  @java.lang.Override
  public int getCompatibilityFlagsCount() {
    return compatibilityFlags_.size();
  }
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   * @param index The index of the element to return.
   * @return The compatibilityFlags at the given index.
   */
  @java.lang.Override
  public java.lang.String getCompatibilityFlags(int index) {
    return compatibilityFlags_.get(index);
  }
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCompatibilityFlagsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        compatibilityFlags_.get(index));
  }
  private void ensureCompatibilityFlagsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = compatibilityFlags_;
    if (!tmp.isModifiable()) {
      compatibilityFlags_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
  }
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   * @param index The index to set the value at.
   * @param value The compatibilityFlags to set.
   */
  private void setCompatibilityFlags(
      int index, java.lang.String value) {
    value.getClass();
    ensureCompatibilityFlagsIsMutable();
    compatibilityFlags_.set(index, value);
  }
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   * @param value The compatibilityFlags to add.
   */
  private void addCompatibilityFlags(
      java.lang.String value) {
    value.getClass();
    ensureCompatibilityFlagsIsMutable();
    compatibilityFlags_.add(value);
  }
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   * @param values The compatibilityFlags to add.
   */
  private void addAllCompatibilityFlags(
      java.lang.Iterable<java.lang.String> values) {
    ensureCompatibilityFlagsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, compatibilityFlags_);
  }
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   */
  private void clearCompatibilityFlags() {
    compatibilityFlags_ = emptyProtobufList();
  }
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   * @param value The bytes of the compatibilityFlags to add.
   */
  private void addCompatibilityFlagsBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureCompatibilityFlagsIsMutable();
    compatibilityFlags_.add(value.toStringUtf8());
  }

  public static final int MODELS_FIELD_NUMBER = 3;
  private ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models_;
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
   */
  @java.lang.Override
  public boolean hasModels() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
   */
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels getModels() {
    return models_ == null ? ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels.getDefaultInstance() : models_;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
   */
  private void setModels(ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels value) {
    value.getClass();
    models_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
   */
  private void mergeModels(ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels value) {
    value.getClass();
  if (models_ != null &&
        models_ != ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels.getDefaultInstance()) {
      models_ =
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels.newBuilder(models_).mergeFrom(value).buildPartial();
    } else {
      models_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
   */
  private void clearModels() {  models_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int ANIMATIONS_FIELD_NUMBER = 4;
  private ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations_;
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
   */
  @java.lang.Override
  public boolean hasAnimations() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
   */
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations getAnimations() {
    return animations_ == null ? ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations.getDefaultInstance() : animations_;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
   */
  private void setAnimations(ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations value) {
    value.getClass();
    animations_ = value;
    bitField0_ |= 0x00000002;
    }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
   */
  private void mergeAnimations(ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations value) {
    value.getClass();
  if (animations_ != null &&
        animations_ != ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations.getDefaultInstance()) {
      animations_ =
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations.newBuilder(animations_).mergeFrom(value).buildPartial();
    } else {
      animations_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
   */
  private void clearAnimations() {  animations_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int CAMERA_FIELD_NUMBER = 5;
  private ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera_;
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
   */
  @java.lang.Override
  public boolean hasCamera() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
   */
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera getCamera() {
    return camera_ == null ? ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera.getDefaultInstance() : camera_;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
   */
  private void setCamera(ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera value) {
    value.getClass();
    camera_ = value;
    bitField0_ |= 0x00000004;
    }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
   */
  private void mergeCamera(ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera value) {
    value.getClass();
  if (camera_ != null &&
        camera_ != ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera.getDefaultInstance()) {
      camera_ =
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera.newBuilder(camera_).mergeFrom(value).buildPartial();
    } else {
      camera_ = value;
    }
    bitField0_ |= 0x00000004;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
   */
  private void clearCamera() {  camera_ = null;
    bitField0_ = (bitField0_ & ~0x00000004);
  }

  public static final int TRANSFORM_FIELD_NUMBER = 6;
  private ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform_;
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
   */
  @java.lang.Override
  public boolean hasTransform() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
   */
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform getTransform() {
    return transform_ == null ? ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform.getDefaultInstance() : transform_;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
   */
  private void setTransform(ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform value) {
    value.getClass();
    transform_ = value;
    bitField0_ |= 0x00000008;
    }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
   */
  private void mergeTransform(ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform value) {
    value.getClass();
  if (transform_ != null &&
        transform_ != ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform.getDefaultInstance()) {
      transform_ =
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform.newBuilder(transform_).mergeFrom(value).buildPartial();
    } else {
      transform_ = value;
    }
    bitField0_ |= 0x00000008;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
   */
  private void clearTransform() {  transform_ = null;
    bitField0_ = (bitField0_ & ~0x00000008);
  }

  public static final int UPDATED_AT_FIELD_NUMBER = 1000;
  private com.google.protobuf.Timestamp updatedAt_;
  /**
   * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
   */
  @java.lang.Override
  public boolean hasUpdatedAt() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
   */
  @java.lang.Override
  public com.google.protobuf.Timestamp getUpdatedAt() {
    return updatedAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : updatedAt_;
  }
  /**
   * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
   */
  private void setUpdatedAt(com.google.protobuf.Timestamp value) {
    value.getClass();
    updatedAt_ = value;
    bitField0_ |= 0x00000010;
    }
  /**
   * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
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
    bitField0_ |= 0x00000010;
  }
  /**
   * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
   */
  private void clearUpdatedAt() {  updatedAt_ = null;
    bitField0_ = (bitField0_ & ~0x00000010);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset, Builder> implements
      ai.vallavex.avatarkit.model.driveningress.v2.AvatarAssetOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string version = 1;</code>
     * @return The version.
     */
    @java.lang.Override
    public java.lang.String getVersion() {
      return instance.getVersion();
    }
    /**
     * <code>string version = 1;</code>
     * @return The bytes for version.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return instance.getVersionBytes();
    }
    /**
     * <code>string version = 1;</code>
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
     * <code>string version = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }
    /**
     * <code>string version = 1;</code>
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
     * <code>repeated string compatibility_flags = 2;</code>
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getCompatibilityFlagsList() {
      return java.util.Collections.unmodifiableList(
          instance.getCompatibilityFlagsList());
    }
    /**
     * <code>repeated string compatibility_flags = 2;</code>
     */
    @java.lang.Override
    public int getCompatibilityFlagsCount() {
      return instance.getCompatibilityFlagsCount();
    }
    /**
     * <code>repeated string compatibility_flags = 2;</code>
     * @param index The index of the element to return.
     * @return The compatibilityFlags at the given index.
     */
    @java.lang.Override
    public java.lang.String getCompatibilityFlags(int index) {
      return instance.getCompatibilityFlags(index);
    }
    /**
     * <code>repeated string compatibility_flags = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCompatibilityFlagsBytes(int index) {
      return instance.getCompatibilityFlagsBytes(index);
    }
    /**
     * <code>repeated string compatibility_flags = 2;</code>
     * @param index The index to set the value at.
     * @param value The compatibilityFlags to set.
     * @return This builder for chaining.
     */
    public Builder setCompatibilityFlags(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setCompatibilityFlags(index, value);
      return this;
    }
    /**
     * <code>repeated string compatibility_flags = 2;</code>
     * @param value The compatibilityFlags to add.
     * @return This builder for chaining.
     */
    public Builder addCompatibilityFlags(
        java.lang.String value) {
      copyOnWrite();
      instance.addCompatibilityFlags(value);
      return this;
    }
    /**
     * <code>repeated string compatibility_flags = 2;</code>
     * @param values The compatibilityFlags to add.
     * @return This builder for chaining.
     */
    public Builder addAllCompatibilityFlags(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllCompatibilityFlags(values);
      return this;
    }
    /**
     * <code>repeated string compatibility_flags = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCompatibilityFlags() {
      copyOnWrite();
      instance.clearCompatibilityFlags();
      return this;
    }
    /**
     * <code>repeated string compatibility_flags = 2;</code>
     * @param value The bytes of the compatibilityFlags to add.
     * @return This builder for chaining.
     */
    public Builder addCompatibilityFlagsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addCompatibilityFlagsBytes(value);
      return this;
    }

    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
     */
    @java.lang.Override
    public boolean hasModels() {
      return instance.hasModels();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
     */
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels getModels() {
      return instance.getModels();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
     */
    public Builder setModels(ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels value) {
      copyOnWrite();
      instance.setModels(value);
      return this;
      }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
     */
    public Builder setModels(
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels.Builder builderForValue) {
      copyOnWrite();
      instance.setModels(builderForValue.build());
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
     */
    public Builder mergeModels(ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels value) {
      copyOnWrite();
      instance.mergeModels(value);
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
     */
    public Builder clearModels() {  copyOnWrite();
      instance.clearModels();
      return this;
    }

    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
     */
    @java.lang.Override
    public boolean hasAnimations() {
      return instance.hasAnimations();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
     */
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations getAnimations() {
      return instance.getAnimations();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
     */
    public Builder setAnimations(ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations value) {
      copyOnWrite();
      instance.setAnimations(value);
      return this;
      }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
     */
    public Builder setAnimations(
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations.Builder builderForValue) {
      copyOnWrite();
      instance.setAnimations(builderForValue.build());
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
     */
    public Builder mergeAnimations(ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations value) {
      copyOnWrite();
      instance.mergeAnimations(value);
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
     */
    public Builder clearAnimations() {  copyOnWrite();
      instance.clearAnimations();
      return this;
    }

    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
     */
    @java.lang.Override
    public boolean hasCamera() {
      return instance.hasCamera();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
     */
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera getCamera() {
      return instance.getCamera();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
     */
    public Builder setCamera(ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera value) {
      copyOnWrite();
      instance.setCamera(value);
      return this;
      }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
     */
    public Builder setCamera(
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera.Builder builderForValue) {
      copyOnWrite();
      instance.setCamera(builderForValue.build());
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
     */
    public Builder mergeCamera(ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera value) {
      copyOnWrite();
      instance.mergeCamera(value);
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
     */
    public Builder clearCamera() {  copyOnWrite();
      instance.clearCamera();
      return this;
    }

    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
     */
    @java.lang.Override
    public boolean hasTransform() {
      return instance.hasTransform();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
     */
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform getTransform() {
      return instance.getTransform();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
     */
    public Builder setTransform(ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform value) {
      copyOnWrite();
      instance.setTransform(value);
      return this;
      }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
     */
    public Builder setTransform(
        ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform.Builder builderForValue) {
      copyOnWrite();
      instance.setTransform(builderForValue.build());
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
     */
    public Builder mergeTransform(ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform value) {
      copyOnWrite();
      instance.mergeTransform(value);
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
     */
    public Builder clearTransform() {  copyOnWrite();
      instance.clearTransform();
      return this;
    }

    /**
     * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
     */
    @java.lang.Override
    public boolean hasUpdatedAt() {
      return instance.hasUpdatedAt();
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getUpdatedAt() {
      return instance.getUpdatedAt();
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
     */
    public Builder setUpdatedAt(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.setUpdatedAt(value);
      return this;
      }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
     */
    public Builder setUpdatedAt(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setUpdatedAt(builderForValue.build());
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
     */
    public Builder mergeUpdatedAt(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.mergeUpdatedAt(value);
      return this;
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
     */
    public Builder clearUpdatedAt() {  copyOnWrite();
      instance.clearUpdatedAt();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "version_",
            "compatibilityFlags_",
            "models_",
            "animations_",
            "camera_",
            "transform_",
            "updatedAt_",
          };
          java.lang.String info =
              "\u0000\u0007\u0000\u0001\u0001\u03e8\u0007\u0000\u0001\u0000\u0001\u0208\u0002\u021a" +
              "\u0003\u1009\u0000\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u1009\u0003\u03e8\u1009" +
              "\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset> parser = PARSER;
        if (parser == null) {
          synchronized (ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset>(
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


  private static final ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset DEFAULT_INSTANCE;
  static {
    AvatarAsset defaultInstance = new AvatarAsset();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AvatarAsset.class, defaultInstance);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.AvatarAsset getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AvatarAsset> PARSER;

  public static com.google.protobuf.Parser<AvatarAsset> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
