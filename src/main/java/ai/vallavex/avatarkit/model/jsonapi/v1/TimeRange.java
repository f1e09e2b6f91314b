package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class TimeRange extends
        GeneratedMessageLite<TimeRange, TimeRange.Builder> implements
        TimeRangeOrBuilder {
    private TimeRange() {
    }
    private int bitField0_;
    public static final int START_FIELD_NUMBER = 1;
    private com.google.protobuf.Timestamp start_;
    /**
     * <code>.google.protobuf.Timestamp start = 1;</code>
     */
    @java.lang.Override
    public boolean hasStart() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp start = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getStart() {
        return start_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : start_;
    }
    /**
     * <code>.google.protobuf.Timestamp start = 1;</code>
     */
    private void setStart(com.google.protobuf.Timestamp value) {
        value.getClass();
        start_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>.google.protobuf.Timestamp start = 1;</code>
     */
    private void mergeStart(com.google.protobuf.Timestamp value) {
        value.getClass();
        if (start_ != null &&
                start_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
            start_ =
                    com.google.protobuf.Timestamp.newBuilder(start_).mergeFrom(value).buildPartial();
        } else {
            start_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>.google.protobuf.Timestamp start = 1;</code>
     */
    private void clearStart() {
        start_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int END_FIELD_NUMBER = 2;
    private com.google.protobuf.Timestamp end_;
    /**
     * <code>.google.protobuf.Timestamp end = 2;</code>
     */
    @java.lang.Override
    public boolean hasEnd() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.protobuf.Timestamp end = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getEnd() {
        return end_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : end_;
    }
    /**
     * <code>.google.protobuf.Timestamp end = 2;</code>
     */
    private void setEnd(com.google.protobuf.Timestamp value) {
        value.getClass();
        end_ = value;
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>.google.protobuf.Timestamp end = 2;</code>
     */
    private void mergeEnd(com.google.protobuf.Timestamp value) {
        value.getClass();
        if (end_ != null &&
                end_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
            end_ =
                    com.google.protobuf.Timestamp.newBuilder(end_).mergeFrom(value).buildPartial();
        } else {
            end_ = value;
        }
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>.google.protobuf.Timestamp end = 2;</code>
     */
    private void clearEnd() {
        end_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static TimeRange parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeRange parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeRange parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeRange parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeRange parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TimeRange parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TimeRange parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TimeRange parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeRange parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TimeRange parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TimeRange parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TimeRange parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TimeRange prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TimeRange, Builder> implements
            TimeRangeOrBuilder {
        // Construct using ai.vallavex.avatarkit.model.jsonapi.v1.TimeRange.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public boolean hasStart() {
            return instance.hasStart();
        }
        /**
         * <code>.google.protobuf.Timestamp start = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.Timestamp getStart() {
            return instance.getStart();
        }
        /**
         * <code>.google.protobuf.Timestamp start = 1;</code>
         */
        public Builder setStart(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            instance.setStart(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp start = 1;</code>
         */
        public Builder setStart(
                com.google.protobuf.Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setStart(builderForValue.build());
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp start = 1;</code>
         */
        public Builder mergeStart(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            instance.mergeStart(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp start = 1;</code>
         */
        public Builder clearStart() {
            copyOnWrite();
            instance.clearStart();
            return this;
        }

        @java.lang.Override
        public boolean hasEnd() {
            return instance.hasEnd();
        }
        /**
         * <code>.google.protobuf.Timestamp end = 2;</code>
         */
        @java.lang.Override
        public com.google.protobuf.Timestamp getEnd() {
            return instance.getEnd();
        }
        /**
         * <code>.google.protobuf.Timestamp end = 2;</code>
         */
        public Builder setEnd(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            instance.setEnd(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp end = 2;</code>
         */
        public Builder setEnd(
                com.google.protobuf.Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setEnd(builderForValue.build());
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp end = 2;</code>
         */
        public Builder mergeEnd(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            instance.mergeEnd(value);
            return this;
        }
        /**
         * <code>.google.protobuf.Timestamp end = 2;</code>
         */
        public Builder clearEnd() {
            copyOnWrite();
            instance.clearEnd();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TimeRange();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "start_",
                        "end_",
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
                com.google.protobuf.Parser<TimeRange> parser = PARSER;
                if (parser == null) {
                    synchronized (TimeRange.class) {
                    parser = PARSER;
                    if (parser == null) {
                    parser =
                            new DefaultInstanceBasedParser<TimeRange>(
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
        // Any other method is unsupported for this message.
        throw null;
    }


    private static final TimeRange DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TimeRange();
        GeneratedMessageLite.registerDefaultInstance(
                TimeRange.class, DEFAULT_INSTANCE);
    }

    public static TimeRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static volatile com.google.protobuf.Parser<TimeRange> PARSER;

    public static com.google.protobuf.Parser<TimeRange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
