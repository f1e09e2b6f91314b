package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

// 正式资源文件信息
public final class Asset extends
        GeneratedMessageLite<Asset, Asset.Builder> implements
        AssetOrBuilder {
    private Asset() {
    }
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    @Override
    public String getId() {
        return id_;
    }
    /**
     * <pre>
     * ID 服务器生成
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public com.google.protobuf.ByteString
    getIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <pre>
     * ID 服务器生成
     * </pre>
     *
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass();
        id_ = value;
    }
    /**
     * <pre>
     * ID 服务器生成
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void clearId() {

        id_ = getDefaultInstance().getId();
    }
    /**
     * <pre>
     * ID 服务器生成
     * </pre>
     *
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();

    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_ = "";
    @Override
    public String getName() {
        return name_;
    }
    /**
     * <pre>
     * 名称 &#40;带后缀&#41;
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     * 名称 &#40;带后缀&#41;
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
            String value) {
        value.getClass();
        name_ = value;
    }
    /**
     * <pre>
     * 名称 &#40;带后缀&#41;
     * </pre>
     *
     * <code>string name = 2;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     * 名称 &#40;带后缀&#41;
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    /**
     * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }
    /**
     * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
     * @return The type.
     */
    @Override
    public AssetType getType() {
        AssetType result = AssetType.forNumber(type_);
        return result == null ? AssetType.UNRECOGNIZED : result;
    }
    /**
     * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
     * @param value The type to set.
     */
    private void setType(AssetType value) {
        type_ = value.getNumber();

    }
    /**
     * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int URL_FIELD_NUMBER = 4;
    private String url_ = "";
    @Override
    public String getUrl() {
        return url_;
    }
    /**
     * <pre>
     * 对象存储中的地址 &#40;OSS/S3 等&#41;
     * </pre>
     *
     * <code>string url = 4;</code>
     * @return The bytes for url.
     */
    @Override
    public com.google.protobuf.ByteString
    getUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <pre>
     * 对象存储中的地址 &#40;OSS/S3 等&#41;
     * </pre>
     *
     * <code>string url = 4;</code>
     * @param value The url to set.
     */
    private void setUrl(
            String value) {
        value.getClass();
        url_ = value;
    }
    /**
     * <pre>
     * 对象存储中的地址 &#40;OSS/S3 等&#41;
     * </pre>
     *
     * <code>string url = 4;</code>
     */
    private void clearUrl() {

        url_ = getDefaultInstance().getUrl();
    }
    /**
     * <pre>
     * 对象存储中的地址 &#40;OSS/S3 等&#41;
     * </pre>
     *
     * <code>string url = 4;</code>
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();

    }

    public static final int FILENAME_FIELD_NUMBER = 5;
    private String filename_ = "";
    @Override
    public String getFilename() {
        return filename_;
    }
    /**
     * <pre>
     * 逻辑文件名
     * </pre>
     *
     * <code>string filename = 5;</code>
     * @return The bytes for filename.
     */
    @Override
    public com.google.protobuf.ByteString
    getFilenameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(filename_);
    }
    /**
     * <pre>
     * 逻辑文件名
     * </pre>
     *
     * <code>string filename = 5;</code>
     * @param value The filename to set.
     */
    private void setFilename(
            String value) {
        value.getClass();
        filename_ = value;
    }
    /**
     * <pre>
     * 逻辑文件名
     * </pre>
     *
     * <code>string filename = 5;</code>
     */
    private void clearFilename() {

        filename_ = getDefaultInstance().getFilename();
    }
    /**
     * <pre>
     * 逻辑文件名
     * </pre>
     *
     * <code>string filename = 5;</code>
     * @param value The bytes for filename to set.
     */
    private void setFilenameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        filename_ = value.toStringUtf8();

    }

    public static final int UPDATED_AT_FIELD_NUMBER = 16;
    private Timestamp updatedAt_;
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
     * @return Whether the updatedAt field is set.
     */
    @Override
    public boolean hasUpdatedAt() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
     * @return The updatedAt.
     */
    @Override
    public Timestamp getUpdatedAt() {
        return updatedAt_ == null ? Timestamp.getDefaultInstance() : updatedAt_;
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
     * @param value The updatedAt to set.
     */
    private void setUpdatedAt(Timestamp value) {
        value.getClass();
        updatedAt_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
     */
    private void mergeUpdatedAt(Timestamp value) {
        value.getClass();
        if (updatedAt_ != null &&
                updatedAt_ != Timestamp.getDefaultInstance()) {
            updatedAt_ =
                    Timestamp.newBuilder(updatedAt_).mergeFrom(value).buildPartial();
        } else {
            updatedAt_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
     */
    private void clearUpdatedAt() {  updatedAt_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static Asset parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Asset parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Asset parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Asset parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Asset parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Asset parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Asset parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Asset parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Asset parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Asset parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Asset parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Asset parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Asset.Builder newBuilder() {
        return (Asset.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Asset.Builder newBuilder(Asset prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 正式资源文件信息
     * </pre>
     *
     * Protobuf type {@code ai.vallavex.avatarkit.model.platform.v1.Asset}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Asset, Asset.Builder> implements
            // @@protoc_insertion_point(builder_implements:ai.vallavex.avatarkit.model.platform.v1.Asset)
            AssetOrBuilder {
        // Construct using ai.vallavex.avatarkit.model.platform.v1.Asset.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * ID 服务器生成
         * </pre>
         *
         * <code>string id = 1;</code>
         * @return The id.
         */
        @Override
        public String getId() {
            return instance.getId();
        }
        /**
         * <pre>
         * ID 服务器生成
         * </pre>
         *
         * <code>string id = 1;</code>
         * @return The bytes for id.
         */
        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <pre>
         * ID 服务器生成
         * </pre>
         *
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <pre>
         * ID 服务器生成
         * </pre>
         *
         * <code>string id = 1;</code>
         * @return This builder for chaining.
         */
        public Asset.Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
        /**
         * <pre>
         * ID 服务器生成
         * </pre>
         *
         * <code>string id = 1;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 名称 &#40;带后缀&#41;
         * </pre>
         *
         * <code>string name = 2;</code>
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }
        /**
         * <pre>
         * 名称 &#40;带后缀&#41;
         * </pre>
         *
         * <code>string name = 2;</code>
         * @return The bytes for name.
         */
        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <pre>
         * 名称 &#40;带后缀&#41;
         * </pre>
         *
         * <code>string name = 2;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <pre>
         * 名称 &#40;带后缀&#41;
         * </pre>
         *
         * <code>string name = 2;</code>
         * @return This builder for chaining.
         */
        public Asset.Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }
        /**
         * <pre>
         * 名称 &#40;带后缀&#41;
         * </pre>
         *
         * <code>string name = 2;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        /**
         * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }
        /**
         * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }
        /**
         * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
         * @return The type.
         */
        @Override
        public AssetType getType() {
            return instance.getType();
        }
        /**
         * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setType(AssetType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
         * @return This builder for chaining.
         */
        public Asset.Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <pre>
         * 对象存储中的地址 &#40;OSS/S3 等&#41;
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return The url.
         */
        @Override
        public String getUrl() {
            return instance.getUrl();
        }
        /**
         * <pre>
         * 对象存储中的地址 &#40;OSS/S3 等&#41;
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return The bytes for url.
         */
        @Override
        public com.google.protobuf.ByteString
        getUrlBytes() {
            return instance.getUrlBytes();
        }
        /**
         * <pre>
         * 对象存储中的地址 &#40;OSS/S3 等&#41;
         * </pre>
         *
         * <code>string url = 4;</code>
         * @param value The url to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
        /**
         * <pre>
         * 对象存储中的地址 &#40;OSS/S3 等&#41;
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return This builder for chaining.
         */
        public Asset.Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }
        /**
         * <pre>
         * 对象存储中的地址 &#40;OSS/S3 等&#41;
         * </pre>
         *
         * <code>string url = 4;</code>
         * @param value The bytes for url to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }

        /**
         * <pre>
         * 逻辑文件名
         * </pre>
         *
         * <code>string filename = 5;</code>
         * @return The filename.
         */
        @Override
        public String getFilename() {
            return instance.getFilename();
        }
        /**
         * <pre>
         * 逻辑文件名
         * </pre>
         *
         * <code>string filename = 5;</code>
         * @return The bytes for filename.
         */
        @Override
        public com.google.protobuf.ByteString
        getFilenameBytes() {
            return instance.getFilenameBytes();
        }
        /**
         * <pre>
         * 逻辑文件名
         * </pre>
         *
         * <code>string filename = 5;</code>
         * @param value The filename to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setFilename(
                String value) {
            copyOnWrite();
            instance.setFilename(value);
            return this;
        }
        /**
         * <pre>
         * 逻辑文件名
         * </pre>
         *
         * <code>string filename = 5;</code>
         * @return This builder for chaining.
         */
        public Asset.Builder clearFilename() {
            copyOnWrite();
            instance.clearFilename();
            return this;
        }
        /**
         * <pre>
         * 逻辑文件名
         * </pre>
         *
         * <code>string filename = 5;</code>
         * @param value The bytes for filename to set.
         * @return This builder for chaining.
         */
        public Asset.Builder setFilenameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFilenameBytes(value);
            return this;
        }

        /**
         * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
         * @return Whether the updatedAt field is set.
         */
        @Override
        public boolean hasUpdatedAt() {
            return instance.hasUpdatedAt();
        }
        /**
         * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
         * @return The updatedAt.
         */
        @Override
        public Timestamp getUpdatedAt() {
            return instance.getUpdatedAt();
        }
        /**
         * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Asset.Builder setUpdatedAt(Timestamp value) {
            copyOnWrite();
            instance.setUpdatedAt(value);
            return this;
        }
        /**
         * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Asset.Builder setUpdatedAt(
                Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setUpdatedAt(builderForValue.build());
            return this;
        }
        /**
         * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Asset.Builder mergeUpdatedAt(Timestamp value) {
            copyOnWrite();
            instance.mergeUpdatedAt(value);
            return this;
        }
        /**
         * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
         */
        public Asset.Builder clearUpdatedAt() {  copyOnWrite();
            instance.clearUpdatedAt();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:ai.vallavex.avatarkit.model.platform.v1.Asset)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Asset();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "id_",
                        "name_",
                        "type_",
                        "url_",
                        "filename_",
                        "updatedAt_",
                };
                String info =
                        "\u0000\u0006\u0000\u0001\u0001\u0010\u0006\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\f\u0004\u0208\u0005\u0208\u0010\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Asset> parser = PARSER;
                if (parser == null) {
                    synchronized (Asset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Asset>(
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
            default: {
                throw null;
            }
        }
    }


    /**
     * @return the defaultInstance
     */
    public static Asset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static volatile com.google.protobuf.Parser<Asset> PARSER;

    /**
     * @return parser for Asset
     */
    public static Parser<Asset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    // @@protoc_insertion_point(class_scope:ai.vallavex.avatarkit.model.platform.v1.Asset)
    private static final Asset DEFAULT_INSTANCE;
    static {
        Asset defaultInstance = new Asset();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Asset.class, defaultInstance);
    }



    private int bitField0_;

}
