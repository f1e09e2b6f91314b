package ai.vallavex.avatarkit.model.driveningress.v2;

 public final class ModelResourceHolder extends
    com.google.protobuf.GeneratedMessageLite<
        ModelResourceHolder, ModelResourceHolder.Builder> implements
    ModelResourceHolderOrBuilder {
  private ModelResourceHolder() {
  }
  private int bitField0_;
  public static final int RESOURCE_FIELD_NUMBER = 1;
  @SuppressWarnings("serial") private Resource resource_;
  @java.lang.Override
  public boolean hasResource() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public Resource getResource() {
    return resource_ == null ? Resource.getDefaultInstance() : resource_;
  }
  private void setResource(Resource value) {
    value.getClass();
  resource_ = value;
    bitField0_ |= 0x00000001;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeResource(Resource value) {
    value.getClass();
  if (resource_ != null &&
        resource_ != Resource.getDefaultInstance()) {
      resource_ =
        Resource.newBuilder(resource_).mergeFrom(value).buildPartial();
    } else {
      resource_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearResource() {  resource_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }
  public static final int XR_RESOURCE_FIELD_NUMBER = 2;
  @SuppressWarnings("serial") private Resource xrResource_;
  @java.lang.Override
  public boolean hasXrResource() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public Resource getXrResource() {
    return xrResource_ == null ? Resource.getDefaultInstance() : xrResource_;
  }
  private void setXrResource(Resource value) {
    value.getClass();
  xrResource_ = value;
    bitField0_ |= 0x00000002;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeXrResource(Resource value) {
    value.getClass();
  if (xrResource_ != null &&
        xrResource_ != Resource.getDefaultInstance()) {
      xrResource_ =
        Resource.newBuilder(xrResource_).mergeFrom(value).buildPartial();
    } else {
      xrResource_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  private void clearXrResource() {  xrResource_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }
  public static ModelResourceHolder parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ModelResourceHolder parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModelResourceHolder parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ModelResourceHolder parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModelResourceHolder parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ModelResourceHolder parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModelResourceHolder parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ModelResourceHolder parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModelResourceHolder parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ModelResourceHolder parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);

  }
  public static ModelResourceHolder parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ModelResourceHolder parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ModelResourceHolder prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ModelResourceHolder, Builder> implements
      ModelResourceHolderOrBuilder {
    // Construct using ModelResourceHolder.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasResource() {
      return instance.hasResource();
    }
    @java.lang.Override
    public Resource getResource() {
      return instance.getResource();
    }
    public Builder setResource(Resource value) {
      copyOnWrite();
      instance.setResource(value);
      return this;
    }
    public Builder setResource(
        Resource.Builder builderForValue) {
      copyOnWrite();
      instance.setResource(builderForValue.build());
      return this;
    }
    public Builder mergeResource(Resource value) {
      copyOnWrite();
      instance.mergeResource(value);
      return this;
    }
    public Builder clearResource() {
      copyOnWrite();
      instance.clearResource();
      return this;
    }

    @java.lang.Override
    public boolean hasXrResource() {
      return instance.hasXrResource();
    }
    @java.lang.Override
    public Resource getXrResource() {
      return instance.getXrResource();
    }
    public Builder setXrResource(Resource value) {
      copyOnWrite();
      instance.setXrResource(value);
      return this;
    }
    public Builder setXrResource(
        Resource.Builder builderForValue) {
      copyOnWrite();
      instance.setXrResource(builderForValue.build());
      return this;
    }
    public Builder mergeXrResource(Resource value) {
      copyOnWrite();
      instance.mergeXrResource(value);
      return this;
    }
    public Builder clearXrResource() {
      copyOnWrite();
      instance.clearXrResource();
      return this;
    }

  }
  @java.lang.Override
  @SuppressWarnings({"dynamic", "unchecked", "fallthrough", "nullness"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ModelResourceHolder();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "resource_",
            "xrResource_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
              "\u0002\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ModelResourceHolder> parser = PARSER;
        if (parser == null) {
          synchronized (ModelResourceHolder.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ModelResourceHolder>(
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


  private static final ModelResourceHolder DEFAULT_INSTANCE;
  static {
    ModelResourceHolder defaultInstance = new ModelResourceHolder();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ModelResourceHolder.class, defaultInstance);
  }

  public static ModelResourceHolder getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ModelResourceHolder> PARSER;

  public static com.google.protobuf.Parser<ModelResourceHolder> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
