package ai.vallavex.avatarkit.model.driveningress.v2;

public final class TraceContext extends
        com.google.protobuf.GeneratedMessageLite<
                TraceContext, TraceContext.Builder> implements
        TraceContextOrBuilder {
  private TraceContext() {
    traceparent_ = "";
    tracestate_ = "";
  }
  public static final int TRACEPARENT_FIELD_NUMBER = 1;
  private java.lang.String traceparent_;
  /**
   * <code>string traceparent = 1;</code>
   * @return The traceparent.
   */
  @java.lang.Override
  public java.lang.String getTraceparent() {
    return traceparent_;
  }
  /**
   * <code>string traceparent = 1;</code>
   * @return The bytes for traceparent.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTraceparentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(traceparent_);
  }
  /**
   * <code>string traceparent = 1;</code>
   * @param value The traceparent to set.
   */
  private void setTraceparent(
      java.lang.String value) {
    value.getClass();
    traceparent_ = value;
  }
  /**
   * <code>string traceparent = 1;</code>
   */
  private void clearTraceparent() {
    traceparent_ = getDefaultInstance().getTraceparent();
  }
  /**
   * <code>string traceparent = 1;</code>
   * @param value The bytes for traceparent to set.
   */
  private void setTraceparentBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    traceparent_ = value.toStringUtf8();
  }

  public static final int TRACESTATE_FIELD_NUMBER = 2;
  private java.lang.String tracestate_;
  /**
   * <code>string tracestate = 2;</code>
   * @return The tracestate.
   */
  @java.lang.Override
  public java.lang.String getTracestate() {
    return tracestate_;
  }
  /**
   * <code>string tracestate = 2;</code>
   * @return The bytes for tracestate.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTracestateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(tracestate_);
  }
  /**
   * <code>string tracestate = 2;</code>
   * @param value The tracestate to set.
   */
  private void setTracestate(
      java.lang.String value) {
    value.getClass();
    tracestate_ = value;
  }
  /**
   * <code>string tracestate = 2;</code>
   */
  private void clearTracestate() {
    tracestate_ = getDefaultInstance().getTracestate();
  }
  /**
   * <code>string tracestate = 2;</code>
   * @param value The bytes for tracestate to set.
   */
  private void setTracestateBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    tracestate_ = value.toStringUtf8();
  }

  public static TraceContext parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static TraceContext parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TraceContext parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static TraceContext parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TraceContext parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static TraceContext parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TraceContext parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static TraceContext parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TraceContext parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TraceContext parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TraceContext parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static TraceContext parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(TraceContext prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  TraceContext, Builder> implements
          TraceContextOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.driveningress.v2.TraceContext.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string traceparent = 1;</code>
     * @return The traceparent.
     */
    @java.lang.Override
    public java.lang.String getTraceparent() {
      return instance.getTraceparent();
    }
    /**
     * <code>string traceparent = 1;</code>
     * @return The bytes for traceparent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTraceparentBytes() {
      return instance.getTraceparentBytes();
    }
    /**
     * <code>string traceparent = 1;</code>
     * @param value The traceparent to set.
     * @return This builder for chaining.
     */
    public Builder setTraceparent(
        java.lang.String value) {
      copyOnWrite();
      instance.setTraceparent(value);
      return this;
    }
    /**
     * <code>string traceparent = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTraceparent() {
      copyOnWrite();
      instance.clearTraceparent();
      return this;
    }
    /**
     * <code>string traceparent = 1;</code>
     * @param value The bytes for traceparent to set.
     * @return This builder for chaining.
     */
    public Builder setTraceparentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTraceparentBytes(value);
      return this;
    }

    /**
     * <code>string tracestate = 2;</code>
     * @return The tracestate.
     */
    @java.lang.Override
    public java.lang.String getTracestate() {
      return instance.getTracestate();
    }
    /**
     * <code>string tracestate = 2;</code>
     * @return The bytes for tracestate.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTracestateBytes() {
      return instance.getTracestateBytes();
    }
    /**
     * <code>string tracestate = 2;</code>
     * @param value The tracestate to set.
     * @return This builder for chaining.
     */
    public Builder setTracestate(
        java.lang.String value) {
      copyOnWrite();
      instance.setTracestate(value);
      return this;
    }
    /**
     * <code>string tracestate = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearTracestate() {
      copyOnWrite();
      instance.clearTracestate();
      return this;
    }
    /**
     * <code>string tracestate = 2;</code>
     * @param value The bytes for tracestate to set.
     * @return This builder for chaining.
     */
    public Builder setTracestateBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTracestateBytes(value);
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
        return new ai.vallavex.avatarkit.model.driveningress.v2.TraceContext();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "traceparent_",
                "tracestate_",
        };
        java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v2.TraceContext> parser = PARSER;
        if (parser == null) {
          synchronized (ai.vallavex.avatarkit.model.driveningress.v2.TraceContext.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<ai.vallavex.avatarkit.model.driveningress.v2.TraceContext>(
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


  private static final ai.vallavex.avatarkit.model.driveningress.v2.TraceContext DEFAULT_INSTANCE;
  static {
    TraceContext defaultInstance = new TraceContext();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            TraceContext.class, defaultInstance);
  }

  public static ai.vallavex.avatarkit.model.driveningress.v2.TraceContext getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TraceContext> PARSER;

  public static com.google.protobuf.Parser<TraceContext> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
