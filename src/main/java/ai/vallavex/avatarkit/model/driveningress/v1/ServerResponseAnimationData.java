package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * Response sent by the server.
 * </pre>
 */
public final class ServerResponseAnimationData extends
        GeneratedMessageLite<ServerResponseAnimationData, ServerResponseAnimationData.Builder> implements
        ServerResponseAnimationDataOrBuilder {
    private ServerResponseAnimationData() {
    }

    private int bitField0_;
    public static final int REQ_ID_FIELD_NUMBER = 1;
    private String reqId_ = "";
    /**
     * <code>string req_id = 1;</code>
     * @return The reqId.
     */
    @Override
    public String getReqId() {
        return reqId_;
    }
    /**
     * <code>string req_id = 1;</code>
     * @return The bytes for reqId.
     */
    @Override
    public ByteString
    getReqIdBytes() {
        return ByteString.copyFromUtf8(reqId_);
    }
    /**
     * <code>string req_id = 1;</code>
     * @param value The reqId to set.
     */
    private void setReqId(
            String value) {
        value.getClass();

        reqId_ = value;
    }
    /**
     * <code>string req_id = 1;</code>
     */
    private void clearReqId() {

        reqId_ = getDefaultInstance().getReqId();
    }
    /**
     * <code>string req_id = 1;</code>
     * @param value The bytes for reqId to set.
     */
    private void setReqIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        reqId_ = value.toStringUtf8();

    }

    public static final int ANIMATION_FIELD_NUMBER = 2;
    private FlameAnimation animation_;
    /**
     * @return Whether the animation field is set.
     */
    @Override
    public boolean hasAnimation() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The animation.
     */
    @Override
    public FlameAnimation getAnimation() {
        return animation_ == null ? FlameAnimation.getDefaultInstance() : animation_;
    }
    /**
     * @param value The animation to set.
     */
    private void setAnimation(FlameAnimation value) {
        value.getClass();
        animation_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * @param value The animation to set.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeAnimation(FlameAnimation value) {
        value.getClass();
        if (animation_ != null &&
                animation_ != FlameAnimation.getDefaultInstance()) {
            animation_ =
                    FlameAnimation.newBuilder(animation_).mergeFrom(value).buildPartial();
        } else {
            animation_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    private void clearAnimation() {
        animation_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static ServerResponseAnimationData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerResponseAnimationData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerResponseAnimationData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerResponseAnimationData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerResponseAnimationData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerResponseAnimationData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerResponseAnimationData parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ServerResponseAnimationData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ServerResponseAnimationData parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ServerResponseAnimationData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerResponseAnimationData parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ServerResponseAnimationData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ServerResponseAnimationData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Response sent by the server.
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ServerResponseAnimationData, Builder> implements
            ServerResponseAnimationDataOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string req_id = 1;</code>
         * @return The reqId.
         */
        @Override
        public String getReqId() {
            return instance.getReqId();
        }
        /**
         * <code>string req_id = 1;</code>
         * @return The bytes for reqId.
         */
        @Override
        public ByteString
        getReqIdBytes() {
            return instance.getReqIdBytes();
        }
        /**
         * <code>string req_id = 1;</code>
         * @param value The reqId to set.
         * @return This builder for chaining.
         */
        public Builder setReqId(
                String value) {
            copyOnWrite();
            instance.setReqId(value);
            return this;
        }
        /**
         * <code>string req_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearReqId() {
            copyOnWrite();
            instance.clearReqId();
            return this;
        }
        /**
         * <code>string req_id = 1;</code>
         * @param value The bytes for reqId to set.
         * @return This builder for chaining.
         */
        public Builder setReqIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setReqIdBytes(value);
            return this;
        }

        /**
         * @return Whether the animation field is set.
         */
        @Override
        public boolean hasAnimation() {
            return instance.hasAnimation();
        }
        /**
         * @return The animation.
         */
        @Override
        public FlameAnimation getAnimation() {
            return instance.getAnimation();
        }
        /**
         * @param value The animation to set.
         * @return This builder for chaining.
         */
        public Builder setAnimation(FlameAnimation value) {
            copyOnWrite();
            instance.setAnimation(value);
            return this;
        }
        /**
         * @param builderForValue The builder to set.
         * @return This builder for chaining.
         */
        public Builder setAnimation(
                FlameAnimation.Builder builderForValue) {
            copyOnWrite();
            instance.setAnimation(builderForValue.build());
            return this;
        }
        /**
         * @param value The value to merge.
         * @return This builder for chaining.
         */
        public Builder mergeAnimation(FlameAnimation value) {
            copyOnWrite();
            instance.mergeAnimation(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearAnimation() {
            copyOnWrite();
            instance.clearAnimation();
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
                return new ServerResponseAnimationData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "reqId_",
                        "animation_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ServerResponseAnimationData> parser = PARSER;
                if (parser == null) {
                    synchronized (ServerResponseAnimationData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ServerResponseAnimationData>(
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


    private static final ServerResponseAnimationData DEFAULT_INSTANCE;
    static {
        ServerResponseAnimationData defaultInstance = new ServerResponseAnimationData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ServerResponseAnimationData.class, defaultInstance);
    }

    public static ServerResponseAnimationData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ServerResponseAnimationData> PARSER;

    public static Parser<ServerResponseAnimationData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
