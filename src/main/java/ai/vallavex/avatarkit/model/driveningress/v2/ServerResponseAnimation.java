package ai.vallavex.avatarkit.model.driveningress.v2;

public final class ServerResponseAnimation extends
        com.google.protobuf.GeneratedMessageLite<
                ServerResponseAnimation, ServerResponseAnimation.Builder> implements
        ServerResponseAnimationOrBuilder {
  private ServerResponseAnimation() {
    connectionId_ = "";
    reqId_ = "";
    avatarId_ = "";
  }
  private int bitField0_;
  public static final int CONNECTION_ID_FIELD_NUMBER = 1;
  private java.lang.String connectionId_;
  /**
   * <code>string connection_id = 1;</code>
   * @return The connectionId.
   */
  @java.lang.Override
  public java.lang.String getConnectionId() {
    return connectionId_;
  }
  /**
   * <code>string connection_id = 1;</code>
   * @return The bytes for connectionId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getConnectionIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(connectionId_);
  }
  /**
   * <code>string connection_id = 1;</code>
   * @param value The connectionId to set.
   */
  private void setConnectionId(
      java.lang.String value) {
    value.getClass();
    connectionId_ = value;
  }
  /**
   * <code>string connection_id = 1;</code>
   */
  private void clearConnectionId() {
    connectionId_ = getDefaultInstance().getConnectionId();
  }
  /**
   * <code>string connection_id = 1;</code>
   * @param value The bytes for connectionId to set.
   */
  private void setConnectionIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    connectionId_ = value.toStringUtf8();
  }

  public static final int REQ_ID_FIELD_NUMBER = 2;
  private java.lang.String reqId_;
  /**
   * <code>string req_id = 2;</code>
   * @return The reqId.
   */
  @java.lang.Override
  public java.lang.String getReqId() {
    return reqId_;
  }
  /**
   * <code>string req_id = 2;</code>
   * @return The bytes for reqId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getReqIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(reqId_);
  }
  /**
   * <code>string req_id = 2;</code>
   * @param value The reqId to set.
   */
  private void setReqId(
      java.lang.String value) {
    value.getClass();
    reqId_ = value;
  }
  /**
   * <code>string req_id = 2;</code>
   */
  private void clearReqId() {
    reqId_ = getDefaultInstance().getReqId();
  }
  /**
   * <code>string req_id = 2;</code>
   * @param value The bytes for reqId to set.
   */
  private void setReqIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    reqId_ = value.toStringUtf8();
  }

  public static final int END_FIELD_NUMBER = 3;
  private boolean end_;
  /**
   * <code>bool end = 3;</code>
   * @return The end.
   */
  @java.lang.Override
  public boolean getEnd() {
    return end_;
  }
  /**
   * <code>bool end = 3;</code>
   * @param value The end to set.
   */
  private void setEnd(boolean value) {
    end_ = value;
  }
  /**
   * <code>bool end = 3;</code>
   */
  private void clearEnd() {
    end_ = false;
  }

  public static final int ANIMATION_FIELD_NUMBER = 4;
  private ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation animation_;
  /**
   * <code>FlameAnimation animation = 4;</code>
   * @return Whether the animation field is set.
   */
  @java.lang.Override
  public boolean hasAnimation() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>FlameAnimation animation = 4;</code>
   * @return The animation.
   */
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation getAnimation() {
    return animation_ == null ? ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation.getDefaultInstance() : animation_;
  }
  /**
   * <code>FlameAnimation animation = 4;</code>
   */
  private void setAnimation(ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation value) {
    value.getClass();
    animation_ = value;
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>FlameAnimation animation = 4;</code>
   */
  private void mergeAnimation(ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation value) {
    value.getClass();
    if (animation_ != null &&
        animation_ != ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation.getDefaultInstance()) {
      animation_ =
        ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation.newBuilder(animation_).mergeFrom(value).buildPartial();
    } else {
      animation_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>FlameAnimation animation = 4;</code>
   */
  private void clearAnimation() {  animation_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int AVATAR_ID_FIELD_NUMBER = 5;
  private java.lang.String avatarId_;
  /**
   * <code>string avatar_id = 5;</code>
   * @return The avatarId.
   */
  @java.lang.Override
  public java.lang.String getAvatarId() {
    return avatarId_;
  }
  /**
   * <code>string avatar_id = 5;</code>
   * @return The bytes for avatarId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAvatarIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(avatarId_);
  }
  /**
   * <code>string avatar_id = 5;</code>
   * @param value The avatarId to set.
   */
  private void setAvatarId(
      java.lang.String value) {
    value.getClass();
    avatarId_ = value;
  }
  /**
   * <code>string avatar_id = 5;</code>
   */
  private void clearAvatarId() {
    avatarId_ = getDefaultInstance().getAvatarId();
  }
  /**
   * <code>string avatar_id = 5;</code>
   * @param value The bytes for avatarId to set.
   */
  private void setAvatarIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    avatarId_ = value.toStringUtf8();
  }

  public static final int TRACE_CONTEXT_FIELD_NUMBER = 6;
  private ai.vallavex.avatarkit.model.driveningress.v2.TraceContext traceContext_;
  /**
   * <code>TraceContext trace_context = 6;</code>
   * @return Whether the traceContext field is set.
   */
  @java.lang.Override
  public boolean hasTraceContext() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>TraceContext trace_context = 6;</code>
   * @return The traceContext.
   */
  @java.lang.Override
  public ai.vallavex.avatarkit.model.driveningress.v2.TraceContext getTraceContext() {
    return traceContext_ == null ? ai.vallavex.avatarkit.model.driveningress.v2.TraceContext.getDefaultInstance() : traceContext_;
  }
  /**
   * <code>TraceContext trace_context = 6;</code>
   */
  private void setTraceContext(ai.vallavex.avatarkit.model.driveningress.v2.TraceContext value) {
    value.getClass();
    traceContext_ = value;
    bitField0_ |= 0x00000002;
  }
  /**
   * <code>TraceContext trace_context = 6;</code>
   */
  private void mergeTraceContext(ai.vallavex.avatarkit.model.driveningress.v2.TraceContext value) {
    value.getClass();
    if (traceContext_ != null &&
        traceContext_ != ai.vallavex.avatarkit.model.driveningress.v2.TraceContext.getDefaultInstance()) {
      traceContext_ =
        ai.vallavex.avatarkit.model.driveningress.v2.TraceContext.newBuilder(traceContext_).mergeFrom(value).buildPartial();
    } else {
      traceContext_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <code>TraceContext trace_context = 6;</code>
   */
  private void clearTraceContext() {  traceContext_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation, Builder> implements
      ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimationOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string connection_id = 1;</code>
     * @return The connectionId.
     */
    @java.lang.Override
    public java.lang.String getConnectionId() {
      return instance.getConnectionId();
    }
    /**
     * <code>string connection_id = 1;</code>
     * @return The bytes for connectionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getConnectionIdBytes() {
      return instance.getConnectionIdBytes();
    }
    /**
     * <code>string connection_id = 1;</code>
     * @param value The connectionId to set.
     * @return This builder for chaining.
     */
    public Builder setConnectionId(
        java.lang.String value) {
      copyOnWrite();
      instance.setConnectionId(value);
      return this;
    }
    /**
     * <code>string connection_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearConnectionId() {
      copyOnWrite();
      instance.clearConnectionId();
      return this;
    }
    /**
     * <code>string connection_id = 1;</code>
     * @param value The bytes for connectionId to set.
     * @return This builder for chaining.
     */
    public Builder setConnectionIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setConnectionIdBytes(value);
      return this;
    }

    /**
     * <code>string req_id = 2;</code>
     * @return The reqId.
     */
    @java.lang.Override
    public java.lang.String getReqId() {
      return instance.getReqId();
    }
    /**
     * <code>string req_id = 2;</code>
     * @return The bytes for reqId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getReqIdBytes() {
      return instance.getReqIdBytes();
    }
    /**
     * <code>string req_id = 2;</code>
     * @param value The reqId to set.
     * @return This builder for chaining.
     */
    public Builder setReqId(
        java.lang.String value) {
      copyOnWrite();
      instance.setReqId(value);
      return this;
    }
    /**
     * <code>string req_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearReqId() {
      copyOnWrite();
      instance.clearReqId();
      return this;
    }
    /**
     * <code>string req_id = 2;</code>
     * @param value The bytes for reqId to set.
     * @return This builder for chaining.
     */
    public Builder setReqIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setReqIdBytes(value);
      return this;
    }

    /**
     * <code>bool end = 3;</code>
     * @return The end.
     */
    @java.lang.Override
    public boolean getEnd() {
      return instance.getEnd();
    }
    /**
     * <code>bool end = 3;</code>
     * @param value The end to set.
     * @return This builder for chaining.
     */
    public Builder setEnd(boolean value) {
      copyOnWrite();
      instance.setEnd(value);
      return this;
    }
    /**
     * <code>bool end = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnd() {
      copyOnWrite();
      instance.clearEnd();
      return this;
    }

    /**
     * <code>FlameAnimation animation = 4;</code>
     * @return Whether the animation field is set.
     */
    @java.lang.Override
    public boolean hasAnimation() {
      return instance.hasAnimation();
    }
    /**
     * <code>FlameAnimation animation = 4;</code>
     * @return The animation.
     */
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation getAnimation() {
      return instance.getAnimation();
    }
    /**
     * <code>FlameAnimation animation = 4;</code>
     */
    public Builder setAnimation(ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation value) {
      copyOnWrite();
      instance.setAnimation(value);
      return this;
    }
    /**
     * <code>FlameAnimation animation = 4;</code>
     */
    public Builder setAnimation(
        ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.setAnimation(builderForValue.build());
      return this;
    }
    /**
     * <code>FlameAnimation animation = 4;</code>
     */
    public Builder mergeAnimation(ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation value) {
      copyOnWrite();
      instance.mergeAnimation(value);
      return this;
    }
    /**
     * <code>FlameAnimation animation = 4;</code>
     */
    public Builder clearAnimation() {  copyOnWrite();
      instance.clearAnimation();
      return this;
    }

    /**
     * <code>string avatar_id = 5;</code>
     * @return The avatarId.
     */
    @java.lang.Override
    public java.lang.String getAvatarId() {
      return instance.getAvatarId();
    }
    /**
     * <code>string avatar_id = 5;</code>
     * @return The bytes for avatarId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvatarIdBytes() {
      return instance.getAvatarIdBytes();
    }
    /**
     * <code>string avatar_id = 5;</code>
     * @param value The avatarId to set.
     * @return This builder for chaining.
     */
    public Builder setAvatarId(
        java.lang.String value) {
      copyOnWrite();
      instance.setAvatarId(value);
      return this;
    }
    /**
     * <code>string avatar_id = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvatarId() {
      copyOnWrite();
      instance.clearAvatarId();
      return this;
    }
    /**
     * <code>string avatar_id = 5;</code>
     * @param value The bytes for avatarId to set.
     * @return This builder for chaining.
     */
    public Builder setAvatarIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAvatarIdBytes(value);
      return this;
    }

    /**
     * <code>TraceContext trace_context = 6;</code>
     * @return Whether the traceContext field is set.
     */
    @java.lang.Override
    public boolean hasTraceContext() {
      return instance.hasTraceContext();
    }
    /**
     * <code>TraceContext trace_context = 6;</code>
     * @return The traceContext.
     */
    @java.lang.Override
    public ai.vallavex.avatarkit.model.driveningress.v2.TraceContext getTraceContext() {
      return instance.getTraceContext();
    }
    /**
     * <code>TraceContext trace_context = 6;</code>
     */
    public Builder setTraceContext(ai.vallavex.avatarkit.model.driveningress.v2.TraceContext value) {
      copyOnWrite();
      instance.setTraceContext(value);
      return this;
    }
    /**
     * <code>TraceContext trace_context = 6;</code>
     */
    public Builder setTraceContext(
        ai.vallavex.avatarkit.model.driveningress.v2.TraceContext.Builder builderForValue) {
      copyOnWrite();
      instance.setTraceContext(builderForValue.build());
      return this;
    }
    /**
     * <code>TraceContext trace_context = 6;</code>
     */
    public Builder mergeTraceContext(ai.vallavex.avatarkit.model.driveningress.v2.TraceContext value) {
      copyOnWrite();
      instance.mergeTraceContext(value);
      return this;
    }
    /**
     * <code>TraceContext trace_context = 6;</code>
     */
    public Builder clearTraceContext() {  copyOnWrite();
      instance.clearTraceContext();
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
        return new ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "connectionId_",
            "reqId_",
            "end_",
            "animation_",
            "avatarId_",
            "traceContext_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0007\u0004\u1009\u0000\u0005\u0208\u0006\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation> parser = PARSER;
        if (parser == null) {
          synchronized (ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation>(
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


  private static final ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation DEFAULT_INSTANCE;
  static {
    ServerResponseAnimation defaultInstance = new ServerResponseAnimation();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ServerResponseAnimation.class, defaultInstance);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ServerResponseAnimation> PARSER;

  public static com.google.protobuf.Parser<ServerResponseAnimation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
