package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;
import ai.vallavex.avatarkit.model.common.v1.CustomAnimationOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class CreateAssetGroupRequest
        extends GeneratedMessageLite<CreateAssetGroupRequest, CreateAssetGroupRequest.Builder>
        implements CreateAssetGroupRequestOrBuilder {
    public static final int ASSETS_FIELD_NUMBER = 3;
    public static final int BINDINGS_FIELD_NUMBER = 2;
    public static final int CUSTOM_ANIMATIONS_FIELD_NUMBER = 9;
    public static final int DEBUG_INFO_FIELD_NUMBER = 6;
    public static final int METADATA_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int SHAPE_NPY_FIELD_NUMBER = 8;
    public static final int TASK_ID_FIELD_NUMBER = 7;
    public static final int VERSION_FIELD_NUMBER = 5;
    private static final CreateAssetGroupRequest DEFAULT_INSTANCE;
    private static volatile Parser<CreateAssetGroupRequest> PARSER;
    private Internal.ProtobufList<CreateAssetRequest> assets_;
    private Internal.ProtobufList<AssetsBinding> bindings_;
    private int bitField0_;
    private Internal.ProtobufList<CustomAnimation> customAnimations_;
    private Struct debugInfo_;
    private Struct metadata_;
    private String name_;
    private ByteString shapeNpy_;
    private String taskId_;
    private String version_;

    private CreateAssetGroupRequest() {
        this.name_ = "";
        this.bindings_ = emptyProtobufList();
        this.assets_ = emptyProtobufList();
        this.version_ = "";
        this.taskId_ = "";
        this.shapeNpy_ = ByteString.EMPTY;
        this.customAnimations_ = emptyProtobufList();
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    public List<AssetsBinding> getBindingsList() {
        return this.bindings_;
    }

    public List<? extends AssetsBindingOrBuilder> getBindingsOrBuilderList() {
        return this.bindings_;
    }

    public int getBindingsCount() {
        return this.bindings_.size();
    }

    public AssetsBinding getBindings(int i) {
        return this.bindings_.get(i);
    }

    public AssetsBindingOrBuilder getBindingsOrBuilder(int i) {
        return this.bindings_.get(i);
    }

    private void ensureBindingsIsMutable() {
        Internal.ProtobufList<AssetsBinding> protobufList = this.bindings_;
        if (!protobufList.isModifiable()) {
            this.bindings_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setBindings(int i, AssetsBinding assetsBinding) {
        assetsBinding.getClass();
        ensureBindingsIsMutable();
        this.bindings_.set(i, assetsBinding);
    }

    private void addBindings(AssetsBinding assetsBinding) {
        assetsBinding.getClass();
        ensureBindingsIsMutable();
        this.bindings_.add(assetsBinding);
    }

    private void addBindings(int i, AssetsBinding assetsBinding) {
        assetsBinding.getClass();
        ensureBindingsIsMutable();
        this.bindings_.add(i, assetsBinding);
    }

    private void addAllBindings(Iterable<? extends AssetsBinding> iterable) {
        ensureBindingsIsMutable();
        AbstractMessageLite.addAll(iterable, bindings_);
    }

    private void clearBindings() {
        this.bindings_ = emptyProtobufList();
    }

    private void removeBindings(int i) {
        ensureBindingsIsMutable();
        this.bindings_.remove(i);
    }

    public List<CreateAssetRequest> getAssetsList() {
        return this.assets_;
    }

    public List<? extends CreateAssetRequestOrBuilder> getAssetsOrBuilderList() {
        return this.assets_;
    }

    public int getAssetsCount() {
        return this.assets_.size();
    }

    public CreateAssetRequest getAssets(int i) {
        return this.assets_.get(i);
    }

    public CreateAssetRequestOrBuilder getAssetsOrBuilder(int i) {
        return this.assets_.get(i);
    }

    private void ensureAssetsIsMutable() {
        Internal.ProtobufList<CreateAssetRequest> protobufList = this.assets_;
        if (!protobufList.isModifiable()) {
            this.assets_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setAssets(int i, CreateAssetRequest createAssetRequest) {
        createAssetRequest.getClass();
        ensureAssetsIsMutable();
        this.assets_.set(i, createAssetRequest);
    }

    private void addAssets(CreateAssetRequest createAssetRequest) {
        createAssetRequest.getClass();
        ensureAssetsIsMutable();
        this.assets_.add(createAssetRequest);
    }

    private void addAssets(int i, CreateAssetRequest createAssetRequest) {
        createAssetRequest.getClass();
        ensureAssetsIsMutable();
        this.assets_.add(i, createAssetRequest);
    }

    private void addAllAssets(Iterable<? extends CreateAssetRequest> iterable) {
        ensureAssetsIsMutable();
        AbstractMessageLite.addAll(iterable, assets_);
    }

    private void clearAssets() {
        this.assets_ = emptyProtobufList();
    }

    private void removeAssets(int i) {
        ensureAssetsIsMutable();
        this.assets_.remove(i);
    }

    public boolean hasMetadata() {
        return (this.bitField0_ & 1) != 0;
    }

    public Struct getMetadata() {
        Struct struct = this.metadata_;
        return struct == null ? Struct.getDefaultInstance() : struct;
    }

    private void setMetadata(Struct struct) {
        struct.getClass();
        this.metadata_ = struct;
        this.bitField0_ |= 1;
    }

    private void mergeMetadata(Struct struct) {
        struct.getClass();
        Struct struct2 = this.metadata_;
        if (struct2 == null || struct2 == Struct.getDefaultInstance()) {
            this.metadata_ = struct;
        } else {
            this.metadata_ = Struct.newBuilder(this.metadata_).mergeFrom(struct).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearMetadata() {
        this.metadata_ = null;
        this.bitField0_ &= -2;
    }

    public String getVersion() {
        return this.version_;
    }

    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.version_);
    }

    private void setVersion(String str) {
        str.getClass();
        this.version_ = str;
    }

    private void clearVersion() {
        this.version_ = getDefaultInstance().getVersion();
    }

    private void setVersionBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.version_ = byteString.toStringUtf8();
    }

    public boolean hasDebugInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    public Struct getDebugInfo() {
        Struct struct = this.debugInfo_;
        return struct == null ? Struct.getDefaultInstance() : struct;
    }

    private void setDebugInfo(Struct struct) {
        struct.getClass();
        this.debugInfo_ = struct;
        this.bitField0_ |= 2;
    }

    private void mergeDebugInfo(Struct struct) {
        struct.getClass();
        Struct struct2 = this.debugInfo_;
        if (struct2 == null || struct2 == Struct.getDefaultInstance()) {
            this.debugInfo_ = struct;
        } else {
            this.debugInfo_ = Struct.newBuilder(this.debugInfo_).mergeFrom(struct).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearDebugInfo() {
        this.debugInfo_ = null;
        this.bitField0_ &= -3;
    }

    public boolean hasTaskId() {
        return (this.bitField0_ & 4) != 0;
    }

    public String getTaskId() {
        return this.taskId_;
    }

    public ByteString getTaskIdBytes() {
        return ByteString.copyFromUtf8(this.taskId_);
    }

    private void setTaskId(String str) {
        str.getClass();
        this.bitField0_ |= 4;
        this.taskId_ = str;
    }

    private void clearTaskId() {
        this.bitField0_ &= -5;
        this.taskId_ = getDefaultInstance().getTaskId();
    }

    private void setTaskIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.taskId_ = byteString.toStringUtf8();
        this.bitField0_ |= 4;
    }

    public boolean hasShapeNpy() {
        return (this.bitField0_ & 8) != 0;
    }

    public ByteString getShapeNpy() {
        return this.shapeNpy_;
    }

    private void setShapeNpy(ByteString byteString) {
        byteString.getClass();
        this.bitField0_ |= 8;
        this.shapeNpy_ = byteString;
    }

    private void clearShapeNpy() {
        this.bitField0_ &= -9;
        this.shapeNpy_ = getDefaultInstance().getShapeNpy();
    }

    public List<CustomAnimation> getCustomAnimationsList() {
        return this.customAnimations_;
    }

    public List<? extends CustomAnimationOrBuilder> getCustomAnimationsOrBuilderList() {
        return this.customAnimations_;
    }

    public int getCustomAnimationsCount() {
        return this.customAnimations_.size();
    }

    public CustomAnimation getCustomAnimations(int i) {
        return this.customAnimations_.get(i);
    }

    public CustomAnimationOrBuilder getCustomAnimationsOrBuilder(int i) {
        return this.customAnimations_.get(i);
    }

    private void ensureCustomAnimationsIsMutable() {
        Internal.ProtobufList<CustomAnimation> protobufList = this.customAnimations_;
        if (!protobufList.isModifiable()) {
            this.customAnimations_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setCustomAnimations(int i, CustomAnimation customAnimation) {
        customAnimation.getClass();
        ensureCustomAnimationsIsMutable();
        this.customAnimations_.set(i, customAnimation);
    }

    private void addCustomAnimations(CustomAnimation customAnimation) {
        customAnimation.getClass();
        ensureCustomAnimationsIsMutable();
        this.customAnimations_.add(customAnimation);
    }

    private void addCustomAnimations(int i, CustomAnimation customAnimation) {
        customAnimation.getClass();
        ensureCustomAnimationsIsMutable();
        this.customAnimations_.add(i, customAnimation);
    }

    private void addAllCustomAnimations(Iterable<? extends CustomAnimation> iterable) {
        ensureCustomAnimationsIsMutable();
        AbstractMessageLite.addAll(iterable, customAnimations_);
    }

    private void clearCustomAnimations() {
        this.customAnimations_ = emptyProtobufList();
    }

    private void removeCustomAnimations(int i) {
        ensureCustomAnimationsIsMutable();
        this.customAnimations_.remove(i);
    }

    public static CreateAssetGroupRequest parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CreateAssetGroupRequest parseFrom(ByteBuffer byteBuffer,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer,
                extensionRegistryLite);
    }

    public static CreateAssetGroupRequest parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CreateAssetGroupRequest parseFrom(ByteString byteString,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString,
                extensionRegistryLite);
    }

    public static CreateAssetGroupRequest parseFrom(byte[] bytes)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CreateAssetGroupRequest parseFrom(byte[] bytes,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes,
                extensionRegistryLite);
    }

    public static CreateAssetGroupRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CreateAssetGroupRequest parseFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    public static CreateAssetGroupRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CreateAssetGroupRequest parseDelimitedFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CreateAssetGroupRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CreateAssetGroupRequest parseFrom(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream,
                extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CreateAssetGroupRequest createAssetGroupRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(createAssetGroupRequest);
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0,
            Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CreateAssetGroupRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names and types in the order the encoded message info refers to them
                Object[] objects = {"bitField0_", "name_", "bindings_", AssetsBinding.class, "assets_",
                        CreateAssetRequest.class, "metadata_", "version_", "debugInfo_", "taskId_", "shapeNpy_",
                        "customAnimations_", CustomAnimation.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\t\0\u0001\u0001\t\t\0\u0003\0\u0001\u0208\u0002\u001b\u0003\u001b\u0004\u1009\0\u0005\u0208\u0006\u1009\u0001\u0007\u1208\u0002\b\u100a\u0003\t\u001b",
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CreateAssetGroupRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateAssetGroupRequest.class) {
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

    static {
        CreateAssetGroupRequest createAssetGroupRequest = new CreateAssetGroupRequest();
        DEFAULT_INSTANCE = createAssetGroupRequest;
        GeneratedMessageLite.registerDefaultInstance(CreateAssetGroupRequest.class, createAssetGroupRequest);
    }

    public static CreateAssetGroupRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreateAssetGroupRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<CreateAssetGroupRequest, Builder>
            implements CreateAssetGroupRequestOrBuilder {
        private Builder() {
            super(CreateAssetGroupRequest.DEFAULT_INSTANCE);
        }

        public String getName() {
            return ((CreateAssetGroupRequest) this.instance).getName();
        }

        public ByteString getNameBytes() {
            return ((CreateAssetGroupRequest) this.instance).getNameBytes();
        }

        public Builder setName(String str) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setName(str);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearName();
            return this;
        }

        public Builder setNameBytes(ByteString byteString) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setNameBytes(byteString);
            return this;
        }

        public List<AssetsBinding> getBindingsList() {
            return Collections.unmodifiableList(((CreateAssetGroupRequest) this.instance).getBindingsList());
        }

        public int getBindingsCount() {
            return ((CreateAssetGroupRequest) this.instance).getBindingsCount();
        }

        public AssetsBinding getBindings(int i) {
            return ((CreateAssetGroupRequest) this.instance).getBindings(i);
        }

        public Builder setBindings(int i, AssetsBinding assetsBinding) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setBindings(i, assetsBinding);
            return this;
        }

        public Builder setBindings(int i, AssetsBinding.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setBindings(i, builder.build());
            return this;
        }

        public Builder addBindings(AssetsBinding assetsBinding) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addBindings(assetsBinding);
            return this;
        }

        public Builder addBindings(int i, AssetsBinding assetsBinding) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addBindings(i, assetsBinding);
            return this;
        }

        public Builder addBindings(AssetsBinding.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addBindings(builder.build());
            return this;
        }

        public Builder addBindings(int i, AssetsBinding.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addBindings(i, builder.build());
            return this;
        }

        public Builder addAllBindings(Iterable<? extends AssetsBinding> iterable) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addAllBindings(iterable);
            return this;
        }

        public Builder clearBindings() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearBindings();
            return this;
        }

        public Builder removeBindings(int i) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).removeBindings(i);
            return this;
        }

        public List<CreateAssetRequest> getAssetsList() {
            return Collections.unmodifiableList(((CreateAssetGroupRequest) this.instance).getAssetsList());
        }

        public int getAssetsCount() {
            return ((CreateAssetGroupRequest) this.instance).getAssetsCount();
        }

        public CreateAssetRequest getAssets(int i) {
            return ((CreateAssetGroupRequest) this.instance).getAssets(i);
        }

        public Builder setAssets(int i, CreateAssetRequest createAssetRequest) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setAssets(i, createAssetRequest);
            return this;
        }

        public Builder setAssets(int i, CreateAssetRequest.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setAssets(i, builder.build());
            return this;
        }

        public Builder addAssets(CreateAssetRequest createAssetRequest) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addAssets(createAssetRequest);
            return this;
        }

        public Builder addAssets(int i, CreateAssetRequest createAssetRequest) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addAssets(i, createAssetRequest);
            return this;
        }

        public Builder addAssets(CreateAssetRequest.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addAssets(builder.build());
            return this;
        }

        public Builder addAssets(int i, CreateAssetRequest.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addAssets(i, builder.build());
            return this;
        }

        public Builder addAllAssets(Iterable<? extends CreateAssetRequest> iterable) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addAllAssets(iterable);
            return this;
        }

        public Builder clearAssets() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearAssets();
            return this;
        }

        public Builder removeAssets(int i) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).removeAssets(i);
            return this;
        }

        public boolean hasMetadata() {
            return ((CreateAssetGroupRequest) this.instance).hasMetadata();
        }

        public Struct getMetadata() {
            return ((CreateAssetGroupRequest) this.instance).getMetadata();
        }

        public Builder setMetadata(Struct struct) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setMetadata(struct);
            return this;
        }

        public Builder setMetadata(Struct.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setMetadata(builder.build());
            return this;
        }

        public Builder mergeMetadata(Struct struct) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).mergeMetadata(struct);
            return this;
        }

        public Builder clearMetadata() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearMetadata();
            return this;
        }

        public String getVersion() {
            return ((CreateAssetGroupRequest) this.instance).getVersion();
        }

        public ByteString getVersionBytes() {
            return ((CreateAssetGroupRequest) this.instance).getVersionBytes();
        }

        public Builder setVersion(String str) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setVersion(str);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearVersion();
            return this;
        }

        public Builder setVersionBytes(ByteString byteString) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setVersionBytes(byteString);
            return this;
        }

        public boolean hasDebugInfo() {
            return ((CreateAssetGroupRequest) this.instance).hasDebugInfo();
        }

        public Struct getDebugInfo() {
            return ((CreateAssetGroupRequest) this.instance).getDebugInfo();
        }

        public Builder setDebugInfo(Struct struct) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setDebugInfo(struct);
            return this;
        }

        public Builder setDebugInfo(Struct.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setDebugInfo(builder.build());
            return this;
        }

        public Builder mergeDebugInfo(Struct struct) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).mergeDebugInfo(struct);
            return this;
        }

        public Builder clearDebugInfo() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearDebugInfo();
            return this;
        }

        public boolean hasTaskId() {
            return ((CreateAssetGroupRequest) this.instance).hasTaskId();
        }

        public String getTaskId() {
            return ((CreateAssetGroupRequest) this.instance).getTaskId();
        }

        public ByteString getTaskIdBytes() {
            return ((CreateAssetGroupRequest) this.instance).getTaskIdBytes();
        }

        public Builder setTaskId(String str) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setTaskId(str);
            return this;
        }

        public Builder clearTaskId() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearTaskId();
            return this;
        }

        public Builder setTaskIdBytes(ByteString byteString) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setTaskIdBytes(byteString);
            return this;
        }

        public boolean hasShapeNpy() {
            return ((CreateAssetGroupRequest) this.instance).hasShapeNpy();
        }

        public ByteString getShapeNpy() {
            return ((CreateAssetGroupRequest) this.instance).getShapeNpy();
        }

        public Builder setShapeNpy(ByteString byteString) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setShapeNpy(byteString);
            return this;
        }

        public Builder clearShapeNpy() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearShapeNpy();
            return this;
        }

        public List<CustomAnimation> getCustomAnimationsList() {
            return Collections
                    .unmodifiableList(((CreateAssetGroupRequest) this.instance).getCustomAnimationsList());
        }

        public int getCustomAnimationsCount() {
            return ((CreateAssetGroupRequest) this.instance).getCustomAnimationsCount();
        }

        public CustomAnimation getCustomAnimations(int i) {
            return ((CreateAssetGroupRequest) this.instance).getCustomAnimations(i);
        }

        public Builder setCustomAnimations(int i, CustomAnimation customAnimation) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setCustomAnimations(i, customAnimation);
            return this;
        }

        public Builder setCustomAnimations(int i, CustomAnimation.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).setCustomAnimations(i,
                    builder.build());
            return this;
        }

        public Builder addCustomAnimations(CustomAnimation customAnimation) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addCustomAnimations(customAnimation);
            return this;
        }

        public Builder addCustomAnimations(int i, CustomAnimation customAnimation) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addCustomAnimations(i, customAnimation);
            return this;
        }

        public Builder addCustomAnimations(CustomAnimation.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance)
                    .addCustomAnimations(builder.build());
            return this;
        }

        public Builder addCustomAnimations(int i, CustomAnimation.Builder builder) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addCustomAnimations(i,
                    builder.build());
            return this;
        }

        public Builder addAllCustomAnimations(Iterable<? extends CustomAnimation> iterable) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).addAllCustomAnimations(iterable);
            return this;
        }

        public Builder clearCustomAnimations() {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).clearCustomAnimations();
            return this;
        }

        public Builder removeCustomAnimations(int i) {
            copyOnWrite();
            ((CreateAssetGroupRequest) this.instance).removeCustomAnimations(i);
            return this;
        }
    }
}
