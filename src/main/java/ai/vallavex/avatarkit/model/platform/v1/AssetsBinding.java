package ai.vallavex.avatarkit.model.platform.v1;

import java.nio.ByteBuffer;

public final class AssetsBinding extends
    com.google.protobuf.GeneratedMessageLite<
        AssetsBinding, AssetsBinding.Builder> implements
    // @@protoc_insertion_point(message_implements:ai.vallavex.avatarkit.model.platform.v1.AssetsBinding)
    AssetsBindingOrBuilder {
  private AssetsBinding() {
    bindingId_ = "";
  }
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"UnusedVisibilityModifier", "GoodTime"})
  public int getTypeValue() {
    return type_;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
   * @return The type.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"UnusedVisibilityModifier", "GoodTime"})
  public AssetBindingType getType() {
    AssetBindingType result = AssetBindingType.forNumber(type_);
    return result == null ? AssetBindingType.UNRECOGNIZED : result;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
    type_ = value;
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
   * @param value The type to set.
   */
  private void setType(AssetBindingType value) {
    type_ = value.getNumber();
  }
  /**
   * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
   */
  private void clearType() {
    type_ = 0;
  }

  public static final int BINDING_ID_FIELD_NUMBER = 2;
  private java.lang.String bindingId_;
  /**
   * <code>string binding_id = 2;</code>
   * @return The bindingId.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"UnusedVisibilityModifier", "GoodTime"})
  public java.lang.String getBindingId() {
    return bindingId_;
  }
  /**
   * <code>string binding_id = 2;</code>
   * @return The bytes for bindingId.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"UnusedVisibilityModifier", "GoodTime"})
  public com.google.protobuf.ByteString
      getBindingIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bindingId_);
  }
  /**
   * <code>string binding_id = 2;</code>
   * @param value The bindingId to set.
   */
  private void setBindingId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    bindingId_ = value;
  }
  /**
   * <code>string binding_id = 2;</code>
   */
  private void clearBindingId() {
    
    bindingId_ = getDefaultInstance().getBindingId();
  }
  /**
   * <code>string binding_id = 2;</code>
   * @param value The bytes for bindingId to set.
   */
  private void setBindingIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    bindingId_ = value.toStringUtf8();
    
  }

  public static AssetsBinding parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetsBinding parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetsBinding parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetsBinding parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetsBinding parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AssetsBinding parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AssetsBinding parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AssetsBinding parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AssetsBinding parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AssetsBinding parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AssetsBinding parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AssetsBinding parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AssetsBinding prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ai.vallavex.avatarkit.model.platform.v1.AssetsBinding}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AssetsBinding, Builder> implements
      // @@protoc_insertion_point(builder_implements:ai.vallavex.avatarkit.model.platform.v1.AssetsBinding)
      AssetsBindingOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.platform.v1.AssetsBinding.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
     * @return The type.
     */
    @java.lang.Override
    public AssetBindingType getType() {
      return instance.getType();
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(AssetBindingType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <code>string binding_id = 2;</code>
     * @return The bindingId.
     */
    @java.lang.Override
    public java.lang.String getBindingId() {
      return instance.getBindingId();
    }
    /**
     * <code>string binding_id = 2;</code>
     * @return The bytes for bindingId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBindingIdBytes() {
      return instance.getBindingIdBytes();
    }
    /**
     * <code>string binding_id = 2;</code>
     * @param value The bindingId to set.
     * @return This builder for chaining.
     */
    public Builder setBindingId(
        java.lang.String value) {
      copyOnWrite();
      instance.setBindingId(value);
      return this;
    }
    /**
     * <code>string binding_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearBindingId() {
      copyOnWrite();
      instance.clearBindingId();
      return this;
    }
    /**
     * <code>string binding_id = 2;</code>
     * @param value The bytes for bindingId to set.
     * @return This builder for chaining.
     */
    public Builder setBindingIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBindingIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ai.vallavex.avatarkit.model.platform.v1.AssetsBinding)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AssetsBinding();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "type_",
            "bindingId_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AssetsBinding> parser = PARSER;
        if (parser == null) {
          synchronized (AssetsBinding.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AssetsBinding>(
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


  // @@protoc_insertion_point(class_scope:ai.vallavex.avatarkit.model.platform.v1.AssetsBinding)
  private static final AssetsBinding DEFAULT_INSTANCE;
  static {
    AssetsBinding defaultInstance = new AssetsBinding();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AssetsBinding.class, defaultInstance);
  }

  public static AssetsBinding getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AssetsBinding> PARSER;

  public static com.google.protobuf.Parser<AssetsBinding> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
