package ai.vallavex.avatarkit.model.driveningress.v1;

public final class Message extends
        com.google.protobuf.GeneratedMessageLite<
                Message, Message.Builder> implements
        MessageOrBuilder {
    private Message() {
    }

    public enum DataCase {
        ERROR(2),
        SERVER_RESPONSE_ANIMATION(3),
        CLIENT_AUDIO_INPUT(4),
        DATA_NOT_SET(0);
        private final int value;
        private DataCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DataCase valueOf(int value) {
            return forNumber(value);
        }

        public static DataCase forNumber(int value) {
            switch (value) {
                case 2: return ERROR;
                case 3: return SERVER_RESPONSE_ANIMATION;
                case 4: return CLIENT_AUDIO_INPUT;
                case 0: return DATA_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    // Holds the value of whichever member of the "data" oneof is set; dataCase_ tells which.
    private int dataCase_ = 0;
    private Object data_;

    @Override
    public DataCase
    getDataCase() {
        return DataCase.forNumber(
                dataCase_);
    }

    private void clearData() {
        dataCase_ = 0;
        data_ = null;
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }
    /**
     * @return The type, or {@code UNRECOGNIZED} for an unknown number.
     */
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v1.MessageType getType() {
        ai.vallavex.avatarkit.model.driveningress.v1.MessageType result = ai.vallavex.avatarkit.model.driveningress.v1.MessageType.forNumber(type_);
        return result == null ? ai.vallavex.avatarkit.model.driveningress.v1.MessageType.UNRECOGNIZED : result;
    }
    /**
     * @param value The type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    private void setType(ai.vallavex.avatarkit.model.driveningress.v1.MessageType value) {
        type_ = value.getNumber();

    }
    private void clearType() {

        type_ = 0;
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    @Override
    public boolean hasError() {
        return dataCase_ == 2;
    }
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo getError() {
        if (dataCase_ == 2) {
            return (ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo) data_;
        }
        return ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo.getDefaultInstance();
    }
    private void setError(ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo value) {
        value.getClass();
        data_ = value;
        dataCase_ = 2;
    }
    private void mergeError(ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo value) {
        value.getClass();
        if (dataCase_ == 2 &&
                data_ != ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo.getDefaultInstance()) {
            data_ = ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo.newBuilder((ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 2;
    }
    private void clearError() {
        if (dataCase_ == 2) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int SERVER_RESPONSE_ANIMATION_FIELD_NUMBER = 3;
    @Override
    public boolean hasServerResponseAnimation() {
        return dataCase_ == 3;
    }
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData getServerResponseAnimation() {
        if (dataCase_ == 3) {
            return (ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData) data_;
        }
        return ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData.getDefaultInstance();
    }
    private void setServerResponseAnimation(ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 3;
    }
    private void mergeServerResponseAnimation(ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData value) {
        value.getClass();
        if (dataCase_ == 3 &&
                data_ != ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData.getDefaultInstance()) {
            data_ = ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData.newBuilder((ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 3;
    }
    private void clearServerResponseAnimation() {
        if (dataCase_ == 3) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static final int CLIENT_AUDIO_INPUT_FIELD_NUMBER = 4;
    @Override
    public boolean hasClientAudioInput() {
        return dataCase_ == 4;
    }
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData getClientAudioInput() {
        if (dataCase_ == 4) {
            return (ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData) data_;
        }
        return ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData.getDefaultInstance();
    }
    private void setClientAudioInput(ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData value) {
        value.getClass();
        data_ = value;
        dataCase_ = 4;
    }
    private void mergeClientAudioInput(ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData value) {
        value.getClass();
        if (dataCase_ == 4 &&
                data_ != ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData.getDefaultInstance()) {
            data_ = ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData.newBuilder((ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData) data_)
                    .mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        dataCase_ = 4;
    }
    private void clearClientAudioInput() {
        if (dataCase_ == 4) {
            dataCase_ = 0;
            data_ = null;
        }
    }

    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ai.vallavex.avatarkit.model.driveningress.v1.Message parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ai.vallavex.avatarkit.model.driveningress.v1.Message prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ai.vallavex.avatarkit.model.driveningress.v1.Message, Builder> implements
            ai.vallavex.avatarkit.model.driveningress.v1.MessageOrBuilder {
        // Construct using ai.vallavex.avatarkit.model.driveningress.v1.Message.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public DataCase
        getDataCase() {
            return instance.getDataCase();
        }

        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }


        /**
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }
        /**
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }
        /**
         * @return The type.
         */
        @Override
        public ai.vallavex.avatarkit.model.driveningress.v1.MessageType getType() {
            return instance.getType();
        }
        /**
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(ai.vallavex.avatarkit.model.driveningress.v1.MessageType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        @Override
        public boolean hasError() {
            return instance.hasError();
        }
        @Override
        public ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo getError() {
            return instance.getError();
        }
        public Builder setError(ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }
        public Builder setError(
                ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }
        public Builder mergeError(ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }
        public Builder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }

        @Override
        public boolean hasServerResponseAnimation() {
            return instance.hasServerResponseAnimation();
        }
        @Override
        public ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData getServerResponseAnimation() {
            return instance.getServerResponseAnimation();
        }
        public Builder setServerResponseAnimation(ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData value) {
            copyOnWrite();
            instance.setServerResponseAnimation(value);
            return this;
        }
        public Builder setServerResponseAnimation(
                ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData.Builder builderForValue) {
            copyOnWrite();
            instance.setServerResponseAnimation(builderForValue.build());
            return this;
        }
        public Builder mergeServerResponseAnimation(ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData value) {
            copyOnWrite();
            instance.mergeServerResponseAnimation(value);
            return this;
        }
        public Builder clearServerResponseAnimation() {
            copyOnWrite();
            instance.clearServerResponseAnimation();
            return this;
        }

        @Override
        public boolean hasClientAudioInput() {
            return instance.hasClientAudioInput();
        }
        @Override
        public ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData getClientAudioInput() {
            return instance.getClientAudioInput();
        }
        public Builder setClientAudioInput(ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData value) {
            copyOnWrite();
            instance.setClientAudioInput(value);
            return this;
        }
        public Builder setClientAudioInput(
                ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData.Builder builderForValue) {
            copyOnWrite();
            instance.setClientAudioInput(builderForValue.build());
            return this;
        }
        public Builder mergeClientAudioInput(ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData value) {
            copyOnWrite();
            instance.mergeClientAudioInput(value);
            return this;
        }
        public Builder clearClientAudioInput() {
            copyOnWrite();
            instance.clearClientAudioInput();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ai.vallavex.avatarkit.model.driveningress.v1.Message();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "data_",
                        "dataCase_",
                        "type_",
                        ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo.class,
                        ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData.class,
                        ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData.class,
                };
                // Encoded field layout for the lite runtime's schema.
                String info =
                        "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002<\u0000" +
                                "\u0003<\u0000\u0004<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ai.vallavex.avatarkit.model.driveningress.v1.Message> parser = PARSER;
                if (parser == null) {
                    synchronized (ai.vallavex.avatarkit.model.driveningress.v1.Message.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ai.vallavex.avatarkit.model.driveningress.v1.Message>(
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


    private static final ai.vallavex.avatarkit.model.driveningress.v1.Message DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ai.vallavex.avatarkit.model.driveningress.v1.Message();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ai.vallavex.avatarkit.model.driveningress.v1.Message.class, DEFAULT_INSTANCE);
    }

    public static ai.vallavex.avatarkit.model.driveningress.v1.Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Message> PARSER;

    public static com.google.protobuf.Parser<Message> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
