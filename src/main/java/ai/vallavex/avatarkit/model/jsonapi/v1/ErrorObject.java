package ai.vallavex.avatarkit.model.jsonapi.v1;

public final class ErrorObject extends
        com.google.protobuf.GeneratedMessageLite<
                ErrorObject, ErrorObject.Builder> implements
        ErrorObjectOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LINKS_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int CODE_FIELD_NUMBER = 4;
    public static final int TITLE_FIELD_NUMBER = 5;
    public static final int DETAIL_FIELD_NUMBER = 6;
    public static final int SOURCE_FIELD_NUMBER = 7;
    public static final int META_FIELD_NUMBER = 8;
    private static final ErrorObject DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<ErrorObject> PARSER;
    private int bitField0_;
    private com.google.protobuf.MapFieldLite<String, com.google.protobuf.Any> meta_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private String id_ = "";
    private Links links_;
    private int status_;
    private String code_ = "";
    private String title_ = "";
    private String detail_ = "";
    private ErrorObjectSource source_;

    static {
        ErrorObject defaultInstance = new ErrorObject();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ErrorObject.class, defaultInstance);
    }

    private ErrorObject() {
    }

    public static ErrorObject parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ErrorObject parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ErrorObject parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ErrorObject parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ErrorObject parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ErrorObject parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ErrorObject parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ErrorObject parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ErrorObject parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ErrorObject parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ErrorObject parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ErrorObject parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ErrorObject.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ErrorObject.Builder newBuilder(ErrorObject prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ErrorObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<ErrorObject> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public String getId() {
        return id_;
    }

    @Override
    public com.google.protobuf.ByteString getIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }

    private void setId(String value) {
        value.getClass();
        id_ = value;
    }

    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    @Override
    public boolean hasLinks() {
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public Links getLinks() {
        return links_ == null ? Links.getDefaultInstance() : links_;
    }

    private void setLinks(Links value) {
        value.getClass();
        links_ = value;
        bitField0_ |= 0x00000001;
    }

    private void mergeLinks(Links value) {
        value.getClass();
        if (links_ != null &&
                links_ != Links.getDefaultInstance()) {
            links_ =
                    Links.newBuilder(links_).mergeFrom(value).buildPartial();
        } else {
            links_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    private void clearLinks() {
        links_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    @Override
    public int getStatus() {
        return status_;
    }

    private void setStatus(int value) {
        status_ = value;
    }

    private void clearStatus() {
        status_ = 0;
    }

    @Override
    public String getCode() {
        return code_;
    }

    @Override
    public com.google.protobuf.ByteString getCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }

    private void setCode(String value) {
        value.getClass();
        code_ = value;
    }

    private void clearCode() {
        code_ = getDefaultInstance().getCode();
    }

    private void setCodeBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        code_ = value.toStringUtf8();
    }

    @Override
    public String getTitle() {
        return title_;
    }

    @Override
    public com.google.protobuf.ByteString getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }

    private void setTitle(String value) {
        value.getClass();
        title_ = value;
    }

    private void clearTitle() {
        title_ = getDefaultInstance().getTitle();
    }

    private void setTitleBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
    }

    @Override
    public String getDetail() {
        return detail_;
    }

    @Override
    public com.google.protobuf.ByteString getDetailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(detail_);
    }

    private void setDetail(String value) {
        value.getClass();
        detail_ = value;
    }

    private void clearDetail() {
        detail_ = getDefaultInstance().getDetail();
    }

    private void setDetailBytes(com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        detail_ = value.toStringUtf8();
    }

    @Override
    public boolean hasSource() {
        return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public ErrorObjectSource getSource() {
        return source_ == null ? ErrorObjectSource.getDefaultInstance() : source_;
    }

    private void setSource(ErrorObjectSource value) {
        value.getClass();
        source_ = value;
        bitField0_ |= 0x00000002;
    }

    private void mergeSource(ErrorObjectSource value) {
        value.getClass();
        if (source_ != null &&
                source_ != ErrorObjectSource.getDefaultInstance()) {
            source_ =
                    ErrorObjectSource.newBuilder(source_).mergeFrom(value).buildPartial();
        } else {
            source_ = value;
        }
        bitField0_ |= 0x00000002;
    }

    private void clearSource() {
        source_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    private com.google.protobuf.MapFieldLite<String, com.google.protobuf.Any>
    internalGetMeta() {
        return meta_;
    }

    private com.google.protobuf.MapFieldLite<String, com.google.protobuf.Any>
    internalGetMutableMeta() {
        if (!meta_.isMutable()) {
            meta_ = meta_.mutableCopy();
        }
        return meta_;
    }

    @Override
    public int getMetaCount() {
        return internalGetMeta().size();
    }

    @Override
    public boolean containsMeta(String key) {
        key.getClass();
        return internalGetMeta().containsKey(key);
    }

    @Override
    @Deprecated
    public java.util.Map<String, com.google.protobuf.Any> getMeta() {
        return getMetaMap();
    }

    @Override
    public java.util.Map<String, com.google.protobuf.Any> getMetaMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetMeta());
    }

    @Override
    public com.google.protobuf.Any getMetaOrDefault(
            String key,
            com.google.protobuf.Any defaultValue) {
        key.getClass();
        java.util.Map<String, com.google.protobuf.Any> map =
                internalGetMeta();

        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public com.google.protobuf.Any getMetaOrThrow(
            String key) {
        key.getClass();
        java.util.Map<String, com.google.protobuf.Any> map =
                internalGetMeta();

        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private java.util.Map<String, com.google.protobuf.Any>
    getMutableMetaMap() {
        return internalGetMutableMeta();
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorObject();
            case NEW_BUILDER:
                return new ErrorObject.Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "id_",
                        "links_",
                        "status_",
                        "code_",
                        "title_",
                        "detail_",
                        "source_",
                        "meta_",
                        MetaDefaultEntryHolder.defaultEntry
                };
                String info =
                        "\u0000\b\u0000\u0001\u0001\b\b\u0001\u0000\u0000\u0001\u0208\u0002" +
                                "\u1009\u0000\u0003\u000b\u0004\u0208\u0005\u0208\u0006\u0208" +
                                "\u0007\u1009\u0001\b2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<ErrorObject> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorObject.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ErrorObject>(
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
        throw new NullPointerException();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ErrorObject, ErrorObject.Builder> implements
            ErrorObjectOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getId() {
            return instance.getId();
        }

        @Override
        public com.google.protobuf.ByteString getIdBytes() {
            return instance.getIdBytes();
        }

        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        public Builder setIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        @Override
        public boolean hasLinks() {
            return instance.hasLinks();
        }

        @Override
        public Links getLinks() {
            return instance.getLinks();
        }

        public Builder setLinks(Links value) {
            copyOnWrite();
            instance.setLinks(value);
            return this;
        }

        public Builder setLinks(
                Links.Builder builderForValue) {
            copyOnWrite();
            instance.setLinks(builderForValue.build());
            return this;
        }

        public Builder mergeLinks(Links value) {
            copyOnWrite();
            instance.mergeLinks(value);
            return this;
        }

        public Builder clearLinks() {
            copyOnWrite();
            instance.clearLinks();
            return this;
        }

        @Override
        public int getStatus() {
            return instance.getStatus();
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        @Override
        public String getCode() {
            return instance.getCode();
        }

        @Override
        public com.google.protobuf.ByteString getCodeBytes() {
            return instance.getCodeBytes();
        }

        public Builder setCode(
                String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        public Builder clearCode() {
            copyOnWrite();
            instance.clearCode();
            return this;
        }

        public Builder setCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCodeBytes(value);
            return this;
        }

        @Override
        public String getTitle() {
            return instance.getTitle();
        }

        @Override
        public com.google.protobuf.ByteString getTitleBytes() {
            return instance.getTitleBytes();
        }

        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }

        public Builder setTitleBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }

        @Override
        public String getDetail() {
            return instance.getDetail();
        }

        @Override
        public com.google.protobuf.ByteString getDetailBytes() {
            return instance.getDetailBytes();
        }

        public Builder setDetail(
                String value) {
            copyOnWrite();
            instance.setDetail(value);
            return this;
        }

        public Builder clearDetail() {
            copyOnWrite();
            instance.clearDetail();
            return this;
        }

        public Builder setDetailBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDetailBytes(value);
            return this;
        }

        @Override
        public boolean hasSource() {
            return instance.hasSource();
        }

        @Override
        public ErrorObjectSource getSource() {
            return instance.getSource();
        }

        public Builder setSource(ErrorObjectSource value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public Builder setSource(
                ErrorObjectSource.Builder builderForValue) {
            copyOnWrite();
            instance.setSource(builderForValue.build());
            return this;
        }

        public Builder mergeSource(ErrorObjectSource value) {
            copyOnWrite();
            instance.mergeSource(value);
            return this;
        }

        public Builder clearSource() {
            copyOnWrite();
            instance.clearSource();
            return this;
        }

        @Override
        public int getMetaCount() {
            return instance.getMetaMap().size();
        }

        @Override
        public boolean containsMeta(
                String key) {
            key.getClass();
            return instance.getMetaMap().containsKey(key);
        }

        public Builder clearMeta() {
            copyOnWrite();
            instance.getMutableMetaMap().clear();
            return this;
        }

        public Builder removeMeta(
                String key) {
            key.getClass();
            copyOnWrite();
            instance.getMutableMetaMap().remove(key);
            return this;
        }

        @Override
        @Deprecated
        public java.util.Map<String, com.google.protobuf.Any> getMeta() {
            return getMetaMap();
        }

        @Override
        public java.util.Map<String, com.google.protobuf.Any> getMetaMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getMetaMap());
        }

        @Override
        public com.google.protobuf.Any getMetaOrDefault(
                String key,
                com.google.protobuf.Any defaultValue) {
            key.getClass();
            java.util.Map<String, com.google.protobuf.Any> map =
                    instance.getMetaMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public com.google.protobuf.Any getMetaOrThrow(
                String key) {
            key.getClass();
            java.util.Map<String, com.google.protobuf.Any> map =
                    instance.getMetaMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putMeta(
                String key,
                com.google.protobuf.Any value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            instance.getMutableMetaMap().put(key, value);
            return this;
        }

        public Builder putAllMeta(
                java.util.Map<String, com.google.protobuf.Any> values) {
            copyOnWrite();
            instance.getMutableMetaMap().putAll(values);
            return this;
        }
    }

    private static final class MetaDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, com.google.protobuf.Any> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, com.google.protobuf.Any>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                                com.google.protobuf.Any.getDefaultInstance());
    }

}
