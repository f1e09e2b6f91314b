package ai.vallavex.avatarkit.model.driveningress.v2;

 public final class Models extends
    com.google.protobuf.GeneratedMessageLite<
        Models, Models.Builder> implements
    ModelsOrBuilder {
  private Models() {
  }
  private int bitField0_;
  public static final int SHAPE_FIELD_NUMBER = 1;
  @SuppressWarnings("serial") private ResourceHolder shape_;
  @java.lang.Override
  public boolean hasShape() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @java.lang.Override
  public ResourceHolder getShape() {
    return shape_ == null ? ResourceHolder.getDefaultInstance() : shape_;
  }
  private void setShape(ResourceHolder value) {
    value.getClass();
  shape_ = value;
    bitField0_ |= 0x00000001;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeShape(ResourceHolder value) {
    value.getClass();
  if (shape_ != null &&
        shape_ != ResourceHolder.getDefaultInstance()) {
      shape_ =
        ResourceHolder.newBuilder(shape_).mergeFrom(value).buildPartial();
    } else {
      shape_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearShape() {  shape_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }
  public static final int GS_STANDARD_FIELD_NUMBER = 2;
  @SuppressWarnings("serial") private ResourceHolder gsStandard_;
  @java.lang.Override
  public boolean hasGsStandard() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @java.lang.Override
  public ResourceHolder getGsStandard() {
    return gsStandard_ == null ? ResourceHolder.getDefaultInstance() : gsStandard_;
  }
  private void setGsStandard(ResourceHolder value) {
    value.getClass();
  gsStandard_ = value;
    bitField0_ |= 0x00000002;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeGsStandard(ResourceHolder value) {
    value.getClass();
  if (gsStandard_ != null &&
        gsStandard_ != ResourceHolder.getDefaultInstance()) {
      gsStandard_ =
        ResourceHolder.newBuilder(gsStandard_).mergeFrom(value).buildPartial();
    } else {
      gsStandard_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  private void clearGsStandard() {  gsStandard_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }
  public static final int GS_HIGH_FIELD_NUMBER = 3;
  @SuppressWarnings("serial") private ResourceHolder gsHigh_;
  @java.lang.Override
  public boolean hasGsHigh() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @java.lang.Override
  public ResourceHolder getGsHigh() {
    return gsHigh_ == null ? ResourceHolder.getDefaultInstance() : gsHigh_;
  }
  private void setGsHigh(ResourceHolder value) {
    value.getClass();
  gsHigh_ = value;
    bitField0_ |= 0x00000004;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeGsHigh(ResourceHolder value) {
    value.getClass();
  if (gsHigh_ != null &&
        gsHigh_ != ResourceHolder.getDefaultInstance()) {
      gsHigh_ =
        ResourceHolder.newBuilder(gsHigh_).mergeFrom(value).buildPartial();
    } else {
      gsHigh_ = value;
    }
    bitField0_ |= 0x00000004;
  }
  private void clearGsHigh() {  gsHigh_ = null;
    bitField0_ = (bitField0_ & ~0x00000004);
  }
  public static final int GS_ULTRA_FIELD_NUMBER = 4;
  @SuppressWarnings("serial") private ResourceHolder gsUltra_;
  @java.lang.Override
  public boolean hasGsUltra() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  @java.lang.Override
  public ResourceHolder getGsUltra() {
    return gsUltra_ == null ? ResourceHolder.getDefaultInstance() : gsUltra_;
  }
  private void setGsUltra(ResourceHolder value) {
    value.getClass();
  gsUltra_ = value;
    bitField0_ |= 0x00000008;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeGsUltra(ResourceHolder value) {
    value.getClass();
  if (gsUltra_ != null &&
        gsUltra_ != ResourceHolder.getDefaultInstance()) {
      gsUltra_ =
        ResourceHolder.newBuilder(gsUltra_).mergeFrom(value).buildPartial();
    } else {
      gsUltra_ = value;
    }
    bitField0_ |= 0x00000008;
  }
  private void clearGsUltra() {  gsUltra_ = null;
    bitField0_ = (bitField0_ & ~0x00000008);
  }
  public static Models parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Models parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Models parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Models parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Models parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Models parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Models parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Models parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Models parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Models parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);

  }
  public static Models parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Models parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Models prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Models, Builder> implements
      ModelsOrBuilder {
    // Construct using Models.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasShape() {
      return instance.hasShape();
    }
    @java.lang.Override
    public ResourceHolder getShape() {
      return instance.getShape();
    }
    public Builder setShape(ResourceHolder value) {
      copyOnWrite();
      instance.setShape(value);
      return this;
    }
    public Builder setShape(
        ResourceHolder.Builder builderForValue) {
      copyOnWrite();
      instance.setShape(builderForValue.build());
      return this;
    }
    public Builder mergeShape(ResourceHolder value) {
      copyOnWrite();
      instance.mergeShape(value);
      return this;
    }
    public Builder clearShape() {
      copyOnWrite();
      instance.clearShape();
      return this;
    }

    @java.lang.Override
    public boolean hasGsStandard() {
      return instance.hasGsStandard();
    }
    @java.lang.Override
    public ResourceHolder getGsStandard() {
      return instance.getGsStandard();
    }
    public Builder setGsStandard(ResourceHolder value) {
      copyOnWrite();
      instance.setGsStandard(value);
      return this;
    }
    public Builder setGsStandard(
        ResourceHolder.Builder builderForValue) {
      copyOnWrite();
      instance.setGsStandard(builderForValue.build());
      return this;
    }
    public Builder mergeGsStandard(ResourceHolder value) {
      copyOnWrite();
      instance.mergeGsStandard(value);
      return this;
    }
    public Builder clearGsStandard() {
      copyOnWrite();
      instance.clearGsStandard();
      return this;
    }

    @java.lang.Override
    public boolean hasGsHigh() {
      return instance.hasGsHigh();
    }
    @java.lang.Override
    public ResourceHolder getGsHigh() {
      return instance.getGsHigh();
    }
    public Builder setGsHigh(ResourceHolder value) {
      copyOnWrite();
      instance.setGsHigh(value);
      return this;
    }
    public Builder setGsHigh(
        ResourceHolder.Builder builderForValue) {
      copyOnWrite();
      instance.setGsHigh(builderForValue.build());
      return this;
    }
    public Builder mergeGsHigh(ResourceHolder value) {
      copyOnWrite();
      instance.mergeGsHigh(value);
      return this;
    }
    public Builder clearGsHigh() {
      copyOnWrite();
      instance.clearGsHigh();
      return this;
    }

    @java.lang.Override
    public boolean hasGsUltra() {
      return instance.hasGsUltra();
    }
    @java.lang.Override
    public ResourceHolder getGsUltra() {
      return instance.getGsUltra();
    }
    public Builder setGsUltra(ResourceHolder value) {
      copyOnWrite();
      instance.setGsUltra(value);
      return this;
    }
    public Builder setGsUltra(
        ResourceHolder.Builder builderForValue) {
      copyOnWrite();
      instance.setGsUltra(builderForValue.build());
      return this;
    }
    public Builder mergeGsUltra(ResourceHolder value) {
      copyOnWrite();
      instance.mergeGsUltra(value);
      return this;
    }
    public Builder clearGsUltra() {
      copyOnWrite();
      instance.clearGsUltra();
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
        return new Models();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "shape_",
            "gsStandard_",
            "gsHigh_",
            "gsUltra_",
          };
          String info =
              "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000" +
              "\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Models> parser = PARSER;
        if (parser == null) {
          synchronized (Models.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Models>(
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


  private static final Models DEFAULT_INSTANCE;
  static {
    Models defaultInstance = new Models();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Models.class, defaultInstance);
  }

  public static Models getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Models> PARSER;

  public static com.google.protobuf.Parser<Models> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
