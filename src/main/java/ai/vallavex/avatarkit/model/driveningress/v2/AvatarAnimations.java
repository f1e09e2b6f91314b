package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.GeneratedMessageLite;

public final class AvatarAnimations extends
    GeneratedMessageLite<AvatarAnimations, AvatarAnimations.Builder> implements
    AvatarAnimationsOrBuilder {
  private AvatarAnimations() {
    customAnimations_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int FRAME_IDLE_FIELD_NUMBER = 1;
  private ResourceHolder frameIdle_;
  /**
   * <pre>
   * 待机动画配置 (可选)
   * </pre>
   */
  @java.lang.Override
  public boolean hasFrameIdle() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * 待机动画配置 (可选)
   * </pre>
   */
  @java.lang.Override
  public ResourceHolder getFrameIdle() {
    return frameIdle_ == null ? ResourceHolder.getDefaultInstance() : frameIdle_;
  }
  /**
   * <pre>
   * 待机动画配置 (可选)
   * </pre>
   */
  private void setFrameIdle(ResourceHolder value) {
    value.getClass();
    frameIdle_ = value;
    bitField0_ |= 0x00000001;
  }
  /**
   * <pre>
   * 待机动画配置 (可选)
   * </pre>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeFrameIdle(ResourceHolder value) {
    value.getClass();
    if (frameIdle_ != null &&
        frameIdle_ != ResourceHolder.getDefaultInstance()) {
      frameIdle_ =
        ResourceHolder.newBuilder(frameIdle_).mergeFrom(value).buildPartial();
    } else {
      frameIdle_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <pre>
   * 待机动画配置 (可选)
   * </pre>
   */
  private void clearFrameIdle() {  frameIdle_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int FRAME_FALLBACK_FIELD_NUMBER = 2;
  private ResourceHolder frameFallback_;
  /**
   * <pre>
   * 兜底动画配置 (可选)
   * </pre>
   */
  @java.lang.Override
  public boolean hasFrameFallback() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * 兜底动画配置 (可选)
   * </pre>
   */
  @java.lang.Override
  public ResourceHolder getFrameFallback() {
    return frameFallback_ == null ? ResourceHolder.getDefaultInstance() : frameFallback_;
  }
  /**
   * <pre>
   * 兜底动画配置 (可选)
   * </pre>
   */
  private void setFrameFallback(ResourceHolder value) {
    value.getClass();
    frameFallback_ = value;
    bitField0_ |= 0x00000002;
  }
  /**
   * <pre>
   * 兜底动画配置 (可选)
   * </pre>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeFrameFallback(ResourceHolder value) {
    value.getClass();
    if (frameFallback_ != null &&
        frameFallback_ != ResourceHolder.getDefaultInstance()) {
      frameFallback_ =
        ResourceHolder.newBuilder(frameFallback_).mergeFrom(value).buildPartial();
    } else {
      frameFallback_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <pre>
   * 兜底动画配置 (可选)
   * </pre>
   */
  private void clearFrameFallback() {  frameFallback_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<AvatarCustomAnimation> customAnimations_;
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  @java.lang.Override
  public java.util.List<AvatarCustomAnimation> getCustomAnimationsList() {
    return customAnimations_;
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  public java.util.List<? extends AvatarCustomAnimationOrBuilder> 
      getCustomAnimationsOrBuilderList() {
    return customAnimations_;
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  @java.lang.Override
  public int getCustomAnimationsCount() {
    return customAnimations_.size();
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  @java.lang.Override
  public AvatarCustomAnimation getCustomAnimations(int index) {
    return customAnimations_.get(index);
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  public AvatarCustomAnimationOrBuilder getCustomAnimationsOrBuilder(
      int index) {
    return customAnimations_.get(index);
  }
  private void ensureCustomAnimationsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<AvatarCustomAnimation> tmp = customAnimations_;
    if (!tmp.isModifiable()) {
      customAnimations_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  private void setCustomAnimations(
      int index, AvatarCustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.set(index, value);
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  private void addCustomAnimations(AvatarCustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.add(value);
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  private void addCustomAnimations(
      int index, AvatarCustomAnimation value) {
    value.getClass();
  ensureCustomAnimationsIsMutable();
    customAnimations_.add(index, value);
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  private void addAllCustomAnimations(
      Iterable<? extends AvatarCustomAnimation> values) {
    ensureCustomAnimationsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, customAnimations_);
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  private void clearCustomAnimations() {
    customAnimations_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  private void removeCustomAnimations(int index) {
    ensureCustomAnimationsIsMutable();
    customAnimations_.remove(index);
  }

  public static AvatarAnimations parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AvatarAnimations parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AvatarAnimations parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AvatarAnimations parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AvatarAnimations parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AvatarAnimations parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AvatarAnimations parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AvatarAnimations parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AvatarAnimations parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AvatarAnimations parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AvatarAnimations parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AvatarAnimations parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AvatarAnimations prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 虚拟人动画配置
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AvatarAnimations, Builder> implements
      AvatarAnimationsOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 待机动画配置 (可选)
     * </pre>
     */
    @java.lang.Override
    public boolean hasFrameIdle() {
      return ((AvatarAnimations) instance).hasFrameIdle();
    }
    /**
     * <pre>
     * 待机动画配置 (可选)
     * </pre>
     */
    @java.lang.Override
    public ResourceHolder getFrameIdle() {
      return ((AvatarAnimations) instance).getFrameIdle();
    }
    /**
     * <pre>
     * 待机动画配置 (可选)
     * </pre>
     */
    public Builder setFrameIdle(ResourceHolder value) {
      copyOnWrite();
      ((AvatarAnimations) instance).setFrameIdle(value);
      return this;
      }
    /**
     * <pre>
     * 待机动画配置 (可选)
     * </pre>
     */
    public Builder setFrameIdle(
        ResourceHolder.Builder builderForValue) {
      copyOnWrite();
      ((AvatarAnimations) instance).setFrameIdle(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 待机动画配置 (可选)
     * </pre>
     */
    public Builder mergeFrameIdle(ResourceHolder value) {
      copyOnWrite();
      ((AvatarAnimations) instance).mergeFrameIdle(value);
      return this;
    }
    /**
     * <pre>
     * 待机动画配置 (可选)
     * </pre>
     */
    public Builder clearFrameIdle() {  copyOnWrite();
      ((AvatarAnimations) instance).clearFrameIdle();
      return this;
    }

    /**
     * <pre>
     * 兜底动画配置 (可选)
     * </pre>
     */
    @java.lang.Override
    public boolean hasFrameFallback() {
      return ((AvatarAnimations) instance).hasFrameFallback();
    }
    /**
     * <pre>
     * 兜底动画配置 (可选)
     * </pre>
     */
    @java.lang.Override
    public ResourceHolder getFrameFallback() {
      return ((AvatarAnimations) instance).getFrameFallback();
    }
    /**
     * <pre>
     * 兜底动画配置 (可选)
     * </pre>
     */
    public Builder setFrameFallback(ResourceHolder value) {
      copyOnWrite();
      ((AvatarAnimations) instance).setFrameFallback(value);
      return this;
      }
    /**
     * <pre>
     * 兜底动画配置 (可选)
     * </pre>
     */
    public Builder setFrameFallback(
        ResourceHolder.Builder builderForValue) {
      copyOnWrite();
      ((AvatarAnimations) instance).setFrameFallback(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 兜底动画配置 (可选)
     * </pre>
     */
    public Builder mergeFrameFallback(ResourceHolder value) {
      copyOnWrite();
      ((AvatarAnimations) instance).mergeFrameFallback(value);
      return this;
    }
    /**
     * <pre>
     * 兜底动画配置 (可选)
     * </pre>
     */
    public Builder clearFrameFallback() {  copyOnWrite();
      ((AvatarAnimations) instance).clearFrameFallback();
      return this;
    }

    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    @java.lang.Override
    public java.util.List<AvatarCustomAnimation> getCustomAnimationsList() {
      return java.util.Collections.unmodifiableList(
          ((AvatarAnimations) instance).getCustomAnimationsList());
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    @java.lang.Override
    public int getCustomAnimationsCount() {
      return ((AvatarAnimations) instance).getCustomAnimationsCount();
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    @java.lang.Override
    public AvatarCustomAnimation getCustomAnimations(int index) {
      return ((AvatarAnimations) instance).getCustomAnimations(index);
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder setCustomAnimations(
        int index, AvatarCustomAnimation value) {
      copyOnWrite();
      ((AvatarAnimations) instance).setCustomAnimations(index, value);
      return this;
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder setCustomAnimations(
        int index, AvatarCustomAnimation.Builder builderForValue) {
      copyOnWrite();
      ((AvatarAnimations) instance).setCustomAnimations(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder addCustomAnimations(AvatarCustomAnimation value) {
      copyOnWrite();
      ((AvatarAnimations) instance).addCustomAnimations(value);
      return this;
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder addCustomAnimations(
        int index, AvatarCustomAnimation value) {
      copyOnWrite();
      ((AvatarAnimations) instance).addCustomAnimations(index, value);
      return this;
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder addCustomAnimations(
        AvatarCustomAnimation.Builder builderForValue) {
      copyOnWrite();
      ((AvatarAnimations) instance).addCustomAnimations(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder addCustomAnimations(
        int index, AvatarCustomAnimation.Builder builderForValue) {
      copyOnWrite();
      ((AvatarAnimations) instance).addCustomAnimations(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder addAllCustomAnimations(
        Iterable<? extends AvatarCustomAnimation> values) {
      copyOnWrite();
      ((AvatarAnimations) instance).addAllCustomAnimations(values);
      return this;
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder clearCustomAnimations() {
      copyOnWrite();
      ((AvatarAnimations) instance).clearCustomAnimations();
      return this;
    }
    /**
     * <pre>
     * 自定义动画配置列表 (可选)
     * </pre>
     */
    public Builder removeCustomAnimations(int index) {
      copyOnWrite();
      ((AvatarAnimations) instance).removeCustomAnimations(index);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AvatarAnimations();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "frameIdle_",
            "frameFallback_",
            "customAnimations_",
            AvatarCustomAnimation.class,
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1009\u0000" +
              "\u0002\u1009\u0001\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AvatarAnimations> parser = PARSER;
        if (parser == null) {
          synchronized (AvatarAnimations.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AvatarAnimations>(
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


  private static final AvatarAnimations DEFAULT_INSTANCE;
  static {
    AvatarAnimations defaultInstance = new AvatarAnimations();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AvatarAnimations.class, defaultInstance);
  }

  public static AvatarAnimations getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AvatarAnimations> PARSER;

  public static com.google.protobuf.Parser<AvatarAnimations> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
