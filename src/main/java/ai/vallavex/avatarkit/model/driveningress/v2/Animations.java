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

/**
 * <pre>
 * wrapper container of resources
 * </pre>
 */
public final class Animations extends
        GeneratedMessageLite<Animations, Animations.Builder> implements
        AnimationsOrBuilder {
    private Animations() {
    }

    private int bitField0_;
    public static final int FRAME_IDLE_FIELD_NUMBER = 1;
    private ResourceHolder frameIdle_;
    /**
     * <code>ResourceHolder frame_idle = 1;</code>
     */
    @Override
    public boolean hasFrameIdle() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>ResourceHolder frame_idle = 1;</code>
     */
    @Override
    public ResourceHolder getFrameIdle() {
        return frameIdle_ == null ? ResourceHolder.getDefaultInstance() : frameIdle_;
    }
    /**
     * <code>ResourceHolder frame_idle = 1;</code>
     */
    private void setFrameIdle(ResourceHolder value) {
        value.getClass();
        frameIdle_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>ResourceHolder frame_idle = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeFrameIdle(ResourceHolder value) {
        value.getClass();
        if (frameIdle_ != null &&
                frameIdle_ != ResourceHolder.getDefaultInstance()) {
            frameIdle_ =
                    ResourceHolder.newBuilder(frameIdle_).mergeFrom(value).buildPartial();
        } else {
            frameIdle_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>ResourceHolder frame_idle = 1;</code>
     */
    private void clearFrameIdle() {
        frameIdle_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int FRAME_MONO_FIELD_NUMBER = 2;
    private ResourceHolder frameMono_;
    /**
     * <code>ResourceHolder frame_mono = 2;</code>
     */
    @Override
    public boolean hasFrameMono() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>ResourceHolder frame_mono = 2;</code>
     */
    @Override
    public ResourceHolder getFrameMono() {
        return frameMono_ == null ? ResourceHolder.getDefaultInstance() : frameMono_;
    }
    /**
     * <code>ResourceHolder frame_mono = 2;</code>
     */
    private void setFrameMono(ResourceHolder value) {
        value.getClass();
        frameMono_ = value;
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>ResourceHolder frame_mono = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeFrameMono(ResourceHolder value) {
        value.getClass();
        if (frameMono_ != null &&
                frameMono_ != ResourceHolder.getDefaultInstance()) {
            frameMono_ =
                    ResourceHolder.newBuilder(frameMono_).mergeFrom(value).buildPartial();
        } else {
            frameMono_ = value;
        }
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>ResourceHolder frame_mono = 2;</code>
     */
    private void clearFrameMono() {
        frameMono_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int AUDIO_MONO_FIELD_NUMBER = 3;
    private ResourceHolder audioMono_;
    /**
     * <code>ResourceHolder audio_mono = 3;</code>
     */
    @Override
    public boolean hasAudioMono() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>ResourceHolder audio_mono = 3;</code>
     */
    @Override
    public ResourceHolder getAudioMono() {
        return audioMono_ == null ? ResourceHolder.getDefaultInstance() : audioMono_;
    }
    /**
     * <code>ResourceHolder audio_mono = 3;</code>
     */
    private void setAudioMono(ResourceHolder value) {
        value.getClass();
        audioMono_ = value;
        bitField0_ |= 0x00000004;
    }
    /**
     * <code>ResourceHolder audio_mono = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeAudioMono(ResourceHolder value) {
        value.getClass();
        if (audioMono_ != null &&
                audioMono_ != ResourceHolder.getDefaultInstance()) {
            audioMono_ =
                    ResourceHolder.newBuilder(audioMono_).mergeFrom(value).buildPartial();
        } else {
            audioMono_ = value;
        }
        bitField0_ |= 0x00000004;
    }
    /**
     * <code>ResourceHolder audio_mono = 3;</code>
     */
    private void clearAudioMono() {
        audioMono_ = null;
        bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static Animations parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Animations parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Animations parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Animations parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Animations parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Animations parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Animations parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Animations parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Animations parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Animations parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Animations parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Animations parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Animations prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * wrapper container of resources
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Animations, Builder> implements
            AnimationsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>ResourceHolder frame_idle = 1;</code>
         */
        @Override
        public boolean hasFrameIdle() {
            return instance.hasFrameIdle();
        }
        /**
         * <code>ResourceHolder frame_idle = 1;</code>
         */
        @Override
        public ResourceHolder getFrameIdle() {
            return instance.getFrameIdle();
        }
        /**
         * <code>ResourceHolder frame_idle = 1;</code>
         */
        public Builder setFrameIdle(ResourceHolder value) {
            copyOnWrite();
            instance.setFrameIdle(value);
            return this;
        }
        /**
         * <code>ResourceHolder frame_idle = 1;</code>
         */
        public Builder setFrameIdle(
                ResourceHolder.Builder builderForValue) {
            copyOnWrite();
            instance.setFrameIdle(builderForValue.build());
            return this;
        }
        /**
         * <code>ResourceHolder frame_idle = 1;</code>
         */
        public Builder mergeFrameIdle(ResourceHolder value) {
            copyOnWrite();
            instance.mergeFrameIdle(value);
            return this;
        }
        /**
         * <code>ResourceHolder frame_idle = 1;</code>
         */
        public Builder clearFrameIdle() {
            copyOnWrite();
            instance.clearFrameIdle();
            return this;
        }

        /**
         * <code>ResourceHolder frame_mono = 2;</code>
         */
        @Override
        public boolean hasFrameMono() {
            return instance.hasFrameMono();
        }
        /**
         * <code>ResourceHolder frame_mono = 2;</code>
         */
        @Override
        public ResourceHolder getFrameMono() {
            return instance.getFrameMono();
        }
        /**
         * <code>ResourceHolder frame_mono = 2;</code>
         */
        public Builder setFrameMono(ResourceHolder value) {
            copyOnWrite();
            instance.setFrameMono(value);
            return this;
        }
        /**
         * <code>ResourceHolder frame_mono = 2;</code>
         */
        public Builder setFrameMono(
                ResourceHolder.Builder builderForValue) {
            copyOnWrite();
            instance.setFrameMono(builderForValue.build());
            return this;
        }
        /**
         * <code>ResourceHolder frame_mono = 2;</code>
         */
        public Builder mergeFrameMono(ResourceHolder value) {
            copyOnWrite();
            instance.mergeFrameMono(value);
            return this;
        }
        /**
         * <code>ResourceHolder frame_mono = 2;</code>
         */
        public Builder clearFrameMono() {
            copyOnWrite();
            instance.clearFrameMono();
            return this;
        }

        /**
         * <code>ResourceHolder audio_mono = 3;</code>
         */
        @Override
        public boolean hasAudioMono() {
            return instance.hasAudioMono();
        }
        /**
         * <code>ResourceHolder audio_mono = 3;</code>
         */
        @Override
        public ResourceHolder getAudioMono() {
            return instance.getAudioMono();
        }
        /**
         * <code>ResourceHolder audio_mono = 3;</code>
         */
        public Builder setAudioMono(ResourceHolder value) {
            copyOnWrite();
            instance.setAudioMono(value);
            return this;
        }
        /**
         * <code>ResourceHolder audio_mono = 3;</code>
         */
        public Builder setAudioMono(
                ResourceHolder.Builder builderForValue) {
            copyOnWrite();
            instance.setAudioMono(builderForValue.build());
            return this;
        }
        /**
         * <code>ResourceHolder audio_mono = 3;</code>
         */
        public Builder mergeAudioMono(ResourceHolder value) {
            copyOnWrite();
            instance.mergeAudioMono(value);
            return this;
        }
        /**
         * <code>ResourceHolder audio_mono = 3;</code>
         */
        public Builder clearAudioMono() {
            copyOnWrite();
            instance.clearAudioMono();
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
                return new Animations();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "frameIdle_",
                        "frameMono_",
                        "audioMono_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009" +
                                "\u0001\u0003\u1009\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Animations> parser = PARSER;
                if (parser == null) {
                    synchronized (Animations.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Animations>(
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


    private static final Animations DEFAULT_INSTANCE;
    static {
        Animations defaultInstance = new Animations();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Animations.class, defaultInstance);
    }

    public static Animations getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Animations> PARSER;

    public static Parser<Animations> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
