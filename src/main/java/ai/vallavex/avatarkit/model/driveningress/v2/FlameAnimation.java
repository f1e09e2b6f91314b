package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FlameAnimation extends GeneratedMessageLite<FlameAnimation, FlameAnimation.Builder> implements FlameAnimationOrBuilder {
    private FlameAnimation() {
    }

    private static final FlameAnimation DEFAULT_INSTANCE;

    public static final int KEYFRAMES_FIELD_NUMBER = 1;

    private Internal.ProtobufList<Flame> keyframes_ = emptyProtobufList();

    @Override
    public List<Flame> getKeyframesList() {
        return keyframes_;
    }

    public List<? extends FlameOrBuilder> getKeyframesOrBuilderList() {
        return keyframes_;
    }

    @Override
    public int getKeyframesCount() {
        return keyframes_.size();
    }

    @Override
    public Flame getKeyframes(int index) {
        return keyframes_.get(index);
    }

    public FlameOrBuilder getKeyframesOrBuilder(int index) {
        return keyframes_.get(index);
    }

    private void ensureKeyframesIsMutable() {
        Internal.ProtobufList<Flame> tmp = keyframes_;
        if (!tmp.isModifiable()) {
            keyframes_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setKeyframes(int index, Flame value) {
        value.getClass();
        ensureKeyframesIsMutable();
        keyframes_.set(index, value);
    }

    private void addKeyframes(Flame value) {
        value.getClass();
        ensureKeyframesIsMutable();
        keyframes_.add(value);
    }

    private void addKeyframes(int index, Flame value) {
        value.getClass();
        ensureKeyframesIsMutable();
        keyframes_.add(index, value);
    }

    private void addAllKeyframes(Iterable<? extends Flame> values) {
        ensureKeyframesIsMutable();
        AbstractMessageLite.addAll(values, keyframes_);
    }

    private void clearKeyframes() {
        keyframes_ = emptyProtobufList();
    }

    private void removeKeyframes(int index) {
        ensureKeyframesIsMutable();
        keyframes_.remove(index);
    }

    public static FlameAnimation parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FlameAnimation parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FlameAnimation parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FlameAnimation parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FlameAnimation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FlameAnimation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FlameAnimation parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FlameAnimation parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FlameAnimation parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FlameAnimation parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FlameAnimation parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FlameAnimation parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FlameAnimation prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
            FlameAnimation,
            Builder> implements
            FlameAnimationOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<Flame> getKeyframesList() {
            return Collections.unmodifiableList(
                    instance.getKeyframesList());
        }

        @Override
        public int getKeyframesCount() {
            return instance.getKeyframesCount();
        }

        @Override
        public Flame getKeyframes(int index) {
            return instance.getKeyframes(index);
        }

        public Builder setKeyframes(
                int index, Flame value) {
            copyOnWrite();
            instance.setKeyframes(index, value);
            return this;
        }

        public Builder setKeyframes(
                int index, Flame.Builder builderForValue) {
            copyOnWrite();
            instance.setKeyframes(index, builderForValue.build());
            return this;
        }

        public Builder addKeyframes(Flame value) {
            copyOnWrite();
            instance.addKeyframes(value);
            return this;
        }

        public Builder addKeyframes(
                int index, Flame value) {
            copyOnWrite();
            instance.addKeyframes(index, value);
            return this;
        }

        public Builder addKeyframes(
                Flame.Builder builderForValue) {
            copyOnWrite();
            instance.addKeyframes(builderForValue.build());
            return this;
        }

        public Builder addKeyframes(
                int index, Flame.Builder builderForValue) {
            copyOnWrite();
            instance.addKeyframes(index, builderForValue.build());
            return this;
        }

        public Builder addAllKeyframes(
                Iterable<? extends Flame> values) {
            copyOnWrite();
            instance.addAllKeyframes(values);
            return this;
        }

        public Builder clearKeyframes() {
            copyOnWrite();
            instance.clearKeyframes();
            return this;
        }

        public Builder removeKeyframes(int index) {
            copyOnWrite();
            instance.removeKeyframes(index);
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
                return new FlameAnimation();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "keyframes_",
                        Flame.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FlameAnimation> parser = PARSER;
                if (parser == null) {
                    synchronized (FlameAnimation.class) {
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


    private static volatile com.google.protobuf.Parser<FlameAnimation> PARSER;


    static {
        FlameAnimation defaultInstance = new FlameAnimation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                FlameAnimation.class, defaultInstance);
    }

    public static FlameAnimation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FlameAnimation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
