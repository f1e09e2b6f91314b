package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetAvatarInfoRequest extends GeneratedMessageLite<GetAvatarInfoRequest, GetAvatarInfoRequest.Builder> implements GetAvatarInfoRequestOrBuilder {
    private GetAvatarInfoRequest() {
    }

    private static final GetAvatarInfoRequest DEFAULT_INSTANCE;

    public static final int AVATAR_ID_FIELD_NUMBER = 1;

    private String avatarId_ = "";

    @Override
    public String getAvatarId() {
        return avatarId_;
    }

    @Override
    public ByteString getAvatarIdBytes() {
        return ByteString.copyFromUtf8(avatarId_);
    }

    private void setAvatarId(
            String value) {
        value.getClass();
        avatarId_ = value;
    }

    private void clearAvatarId() {
        avatarId_ = getDefaultInstance().getAvatarId();
    }

    private void setAvatarIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        avatarId_ = value.toStringUtf8();
    }

    public static GetAvatarInfoRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAvatarInfoRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAvatarInfoRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAvatarInfoRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAvatarInfoRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetAvatarInfoRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetAvatarInfoRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAvatarInfoRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAvatarInfoRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAvatarInfoRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetAvatarInfoRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetAvatarInfoRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetAvatarInfoRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
            GetAvatarInfoRequest,
            Builder> implements
            GetAvatarInfoRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getAvatarId() {
            return instance.getAvatarId();
        }

        @Override
        public ByteString getAvatarIdBytes() {
            return instance.getAvatarIdBytes();
        }

        public Builder setAvatarId(
                String value) {
            copyOnWrite();
            instance.setAvatarId(value);
            return this;
        }

        public Builder clearAvatarId() {
            copyOnWrite();
            instance.clearAvatarId();
            return this;
        }

        public Builder setAvatarIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAvatarIdBytes(value);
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
                return new GetAvatarInfoRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "avatarId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetAvatarInfoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAvatarInfoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static volatile com.google.protobuf.Parser<GetAvatarInfoRequest> PARSER;


    static {
        GetAvatarInfoRequest defaultInstance = new GetAvatarInfoRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetAvatarInfoRequest.class, defaultInstance);
    }

    public static GetAvatarInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetAvatarInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
