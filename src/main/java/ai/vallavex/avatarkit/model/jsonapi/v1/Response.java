package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class Response extends
        GeneratedMessageLite<Response, Response.Builder> implements
        ResponseOrBuilder {
    private Response() {
        data_ = emptyProtobufList();
        errors_ = emptyProtobufList();
    }

    public static final int DATA_FIELD_NUMBER = 1;
    private Internal.ProtobufList<com.google.protobuf.Any> data_;

    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.protobuf.Any> getDataList() {
        return data_;
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    public java.util.List<? extends com.google.protobuf.AnyOrBuilder>
            getDataOrBuilderList() {
        return data_;
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    @java.lang.Override
    public int getDataCount() {
        return data_.size();
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.Any getData(int index) {
        return data_.get(index);
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    public com.google.protobuf.AnyOrBuilder getDataOrBuilder(
            int index) {
        return data_.get(index);
    }
    private void ensureDataIsMutable() {
        Internal.ProtobufList<com.google.protobuf.Any> tmp = data_;
        if (!tmp.isModifiable()) {
            data_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    private void setData(
            int index, com.google.protobuf.Any value) {
        value.getClass();
        ensureDataIsMutable();
        data_.set(index, value);
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    private void addData(com.google.protobuf.Any value) {
        value.getClass();
        ensureDataIsMutable();
        data_.add(value);
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    private void addData(
            int index, com.google.protobuf.Any value) {
        value.getClass();
        ensureDataIsMutable();
        data_.add(index, value);
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    private void addAllData(
            java.lang.Iterable<? extends com.google.protobuf.Any> values) {
        ensureDataIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, data_);
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    private void clearData() {
        data_ = emptyProtobufList();
    }
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    private void removeData(int index) {
        ensureDataIsMutable();
        data_.remove(index);
    }

    public static final int ERRORS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ErrorObject> errors_;

    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    @java.lang.Override
    public java.util.List<ErrorObject> getErrorsList() {
        return errors_;
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    public java.util.List<? extends ErrorObjectOrBuilder>
            getErrorsOrBuilderList() {
        return errors_;
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    @java.lang.Override
    public int getErrorsCount() {
        return errors_.size();
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    @java.lang.Override
    public ErrorObject getErrors(int index) {
        return errors_.get(index);
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    public ErrorObjectOrBuilder getErrorsOrBuilder(
            int index) {
        return errors_.get(index);
    }
    private void ensureErrorsIsMutable() {
        Internal.ProtobufList<ErrorObject> tmp = errors_;
        if (!tmp.isModifiable()) {
            errors_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    private void setErrors(
            int index, ErrorObject value) {
        value.getClass();
        ensureErrorsIsMutable();
        errors_.set(index, value);
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    private void addErrors(ErrorObject value) {
        value.getClass();
        ensureErrorsIsMutable();
        errors_.add(value);
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    private void addErrors(
            int index, ErrorObject value) {
        value.getClass();
        ensureErrorsIsMutable();
        errors_.add(index, value);
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    private void addAllErrors(
            java.lang.Iterable<? extends ErrorObject> values) {
        ensureErrorsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, errors_);
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    private void clearErrors() {
        errors_ = emptyProtobufList();
    }
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    private void removeErrors(int index) {
        ensureErrorsIsMutable();
        errors_.remove(index);
    }

    public static Response parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Response parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Response parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Response parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Response parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Response parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Response parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Response parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Response parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Response parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Response parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Response parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Response prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Response, Builder> implements
            ResponseOrBuilder {
        // Construct using ai.vallavex.avatarkit.model.jsonapi.v1.Response.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public java.util.List<com.google.protobuf.Any> getDataList() {
            return java.util.Collections.unmodifiableList(
                    instance.getDataList());
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        @java.lang.Override
        public int getDataCount() {
            return instance.getDataCount();
        }/**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.Any getData(int index) {
            return instance.getData(index);
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder setData(
                int index, com.google.protobuf.Any value) {
            copyOnWrite();
            instance.setData(index, value);
            return this;
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder setData(
                int index, com.google.protobuf.Any.Builder builderForValue) {
            copyOnWrite();
            instance.setData(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder addData(com.google.protobuf.Any value) {
            copyOnWrite();
            instance.addData(value);
            return this;
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder addData(
                int index, com.google.protobuf.Any value) {
            copyOnWrite();
            instance.addData(index, value);
            return this;
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder addData(
                com.google.protobuf.Any.Builder builderForValue) {
            copyOnWrite();
            instance.addData(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder addData(
                int index, com.google.protobuf.Any.Builder builderForValue) {
            copyOnWrite();
            instance.addData(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder addAllData(
                java.lang.Iterable<? extends com.google.protobuf.Any> values) {
            copyOnWrite();
            instance.addAllData(values);
            return this;
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }
        /**
         * <code>repeated .google.protobuf.Any data = 1;</code>
         */
        public Builder removeData(int index) {
            copyOnWrite();
            instance.removeData(index);
            return this;
        }


        @java.lang.Override
        public java.util.List<ErrorObject> getErrorsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getErrorsList());
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        @java.lang.Override
        public int getErrorsCount() {
            return instance.getErrorsCount();
        }/**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        @java.lang.Override
        public ErrorObject getErrors(int index) {
            return instance.getErrors(index);
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder setErrors(
                int index, ErrorObject value) {
            copyOnWrite();
            instance.setErrors(index, value);
            return this;
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder setErrors(
                int index, ErrorObject.Builder builderForValue) {
            copyOnWrite();
            instance.setErrors(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder addErrors(ErrorObject value) {
            copyOnWrite();
            instance.addErrors(value);
            return this;
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder addErrors(
                int index, ErrorObject value) {
            copyOnWrite();
            instance.addErrors(index, value);
            return this;
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder addErrors(
                ErrorObject.Builder builderForValue) {
            copyOnWrite();
            instance.addErrors(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder addErrors(
                int index, ErrorObject.Builder builderForValue) {
            copyOnWrite();
            instance.addErrors(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder addAllErrors(
                java.lang.Iterable<? extends ErrorObject> values) {
            copyOnWrite();
            instance.addAllErrors(values);
            return this;
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder clearErrors() {
            copyOnWrite();
            instance.clearErrors();
            return this;
        }
        /**
         * <code>repeated ErrorObject errors = 2;</code>
         */
        public Builder removeErrors(int index) {
            copyOnWrite();
            instance.removeErrors(index);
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
                return new Response();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "data_",
                        com.google.protobuf.Any.class,
                        "errors_",
                        ErrorObject.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002" +
                                "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Response> parser = PARSER;
                if (parser == null) {
                    synchronized (Response.class) {
                    parser = PARSER;
                    if (parser == null) {
                    parser =
                            new DefaultInstanceBasedParser<Response>(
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


    private static final Response DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Response();
        GeneratedMessageLite.registerDefaultInstance(
                Response.class, DEFAULT_INSTANCE);
    }

    public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static volatile com.google.protobuf.Parser<Response> PARSER;

    public static com.google.protobuf.Parser<Response> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
