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

public final class ClientAudioInput extends GeneratedMessageLite<ClientAudioInput, ClientAudioInput.Builder> implements ClientAudioInputOrBuilder {
    public static final int AUDIO_FIELD_NUMBER = 3;
    private static final ClientAudioInput DEFAULT_INSTANCE;
    public static final int END_FIELD_NUMBER = 2;
    private static volatile Parser<ClientAudioInput> PARSER = null;
    public static final int REQ_ID_FIELD_NUMBER = 1;
    public static final int TRACE_CONTEXT_FIELD_NUMBER = 4;
    private ByteString audio_;
    private int bitField0_;
    private boolean end_;
    private String reqId_;
    private TraceContext traceContext_;

    private ClientAudioInput() {
        this.reqId_ = "";
        this.audio_ = ByteString.EMPTY;
    }

    private void clearAudio() {
        this.audio_ = getDefaultInstance().getAudio();
    }

    private void clearEnd() {
        this.end_ = false;
    }

    private void clearReqId() {
        this.reqId_ = getDefaultInstance().getReqId();
    }

    private void clearTraceContext() {
        this.traceContext_ = null;
        this.bitField0_ &= -2;
    }

    public static ClientAudioInput getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeTraceContext(TraceContext traceContext) {
        traceContext.getClass();
        TraceContext traceContext2 = this.traceContext_;
        if (traceContext2 != null && traceContext2 != TraceContext.getDefaultInstance()) {
            this.traceContext_ = TraceContext.newBuilder(this.traceContext_).mergeFrom(traceContext).buildPartial();
        } else {
            this.traceContext_ = traceContext;
        }
        this.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ClientAudioInput clientAudioInput) {
        return DEFAULT_INSTANCE.createBuilder(clientAudioInput);
    }

    public static ClientAudioInput parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ClientAudioInput) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientAudioInput parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ClientAudioInput) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ClientAudioInput parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ClientAudioInput parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ClientAudioInput parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ClientAudioInput parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ClientAudioInput parseFrom(InputStream inputStream) throws IOException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientAudioInput parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ClientAudioInput parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ClientAudioInput parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ClientAudioInput parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ClientAudioInput parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ClientAudioInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<ClientAudioInput> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAudio(ByteString byteString) {
        byteString.getClass();
        this.audio_ = byteString;
    }

    private void setEnd(boolean z) {
        this.end_ = z;
    }

    private void setReqId(String str) {
        str.getClass();
        this.reqId_ = str;
    }

    private void setReqIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.reqId_ = byteString.toStringUtf8();
    }

    private void setTraceContext(TraceContext traceContext) {
        traceContext.getClass();
        this.traceContext_ = traceContext;
        this.bitField0_ |= 1;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientAudioInput();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002\u0007\u0003\n\u0004\u1009\u0000", new Object[]{"bitField0_", "reqId_", "end_", "audio_", "traceContext_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ClientAudioInput> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientAudioInput.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    @Override
    public ByteString getAudio() {
        return this.audio_;
    }

    @Override
    public boolean getEnd() {
        return this.end_;
    }

    @Override
    public String getReqId() {
        return this.reqId_;
    }

    @Override
    public ByteString getReqIdBytes() {
        return ByteString.copyFromUtf8(this.reqId_);
    }

    @Override
    public TraceContext getTraceContext() {
        TraceContext traceContext = this.traceContext_;
        return traceContext == null ? TraceContext.getDefaultInstance() : traceContext;
    }

    @Override
    public boolean hasTraceContext() {
        return (this.bitField0_ & 1) != 0;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientAudioInput, Builder> implements ClientAudioInputOrBuilder {
        public Builder clearAudio() {
            copyOnWrite();
            ((ClientAudioInput) this.instance).clearAudio();
            return this;
        }

        public Builder clearEnd() {
            copyOnWrite();
            ((ClientAudioInput) this.instance).clearEnd();
            return this;
        }

        public Builder clearReqId() {
            copyOnWrite();
            ((ClientAudioInput) this.instance).clearReqId();
            return this;
        }

        public Builder clearTraceContext() {
            copyOnWrite();
            ((ClientAudioInput) this.instance).clearTraceContext();
            return this;
        }

        @Override
        public ByteString getAudio() {
            return ((ClientAudioInput) this.instance).getAudio();
        }

        @Override
        public boolean getEnd() {
            return ((ClientAudioInput) this.instance).getEnd();
        }

        @Override
        public String getReqId() {
            return ((ClientAudioInput) this.instance).getReqId();
        }

        @Override
        public ByteString getReqIdBytes() {
            return ((ClientAudioInput) this.instance).getReqIdBytes();
        }

        @Override
        public TraceContext getTraceContext() {
            return ((ClientAudioInput) this.instance).getTraceContext();
        }

        @Override
        public boolean hasTraceContext() {
            return ((ClientAudioInput) this.instance).hasTraceContext();
        }

        public Builder mergeTraceContext(TraceContext traceContext) {
            copyOnWrite();
            ((ClientAudioInput) this.instance).mergeTraceContext(traceContext);
            return this;
        }

        public Builder setAudio(ByteString byteString) {
            copyOnWrite();
            ((ClientAudioInput) this.instance).setAudio(byteString);
            return this;
        }

        public Builder setEnd(boolean z) {
            copyOnWrite();
            ((ClientAudioInput) this.instance).setEnd(z);
            return this;
        }

        public Builder setReqId(String str) {
            copyOnWrite();
            ((ClientAudioInput) this.instance).setReqId(str);
            return this;
        }

        public Builder setReqIdBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAudioInput) this.instance).setReqIdBytes(byteString);
            return this;
        }

        public Builder setTraceContext(TraceContext traceContext) {
            copyOnWrite();
            ((ClientAudioInput) this.instance).setTraceContext(traceContext);
            return this;
        }

        public Builder setTraceContext(TraceContext.Builder builder) {
            copyOnWrite();
            ((ClientAudioInput) this.instance).setTraceContext((TraceContext) builder.build());
            return this;
        }

        private Builder() {
            super(ClientAudioInput.DEFAULT_INSTANCE);
        }
    }

    static {
        ClientAudioInput clientAudioInput = new ClientAudioInput();
        DEFAULT_INSTANCE = clientAudioInput;
        GeneratedMessageLite.registerDefaultInstance(ClientAudioInput.class, clientAudioInput);
    }
}
