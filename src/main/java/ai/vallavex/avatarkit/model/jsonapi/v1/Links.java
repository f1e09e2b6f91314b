package ai.vallavex.avatarkit.model.jsonapi.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class Links extends
        GeneratedMessageLite<Links, Links.Builder> implements
        LinksOrBuilder {
    private Links() {
        href_ = "";
        rel_ = "";
        describedby_ = "";
        title_ = "";
        type_ = "";
        hreflang_ = "";
    }

    private int bitField0_;
    public static final int HREF_FIELD_NUMBER = 1;
    private String href_;

    /**
     * <code>string href = 1;</code>
     * @return The href.
     */
    @Override
    public String getHref() {
        return href_;
    }

    /**
     * <code>string href = 1;</code>
     * @return The bytes for href.
     */
    @Override
    public com.google.protobuf.ByteString
    getHrefBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(href_);
    }

    /**
     * <code>string href = 1;</code>
     * @param value The href to set.
     */
    private void setHref(
            String value) {
        value.getClass();

        href_ = value;
    }

    /**
     * <code>string href = 1;</code>
     */
    private void clearHref() {

        href_ = getDefaultInstance().getHref();
    }

    /**
     * <code>string href = 1;</code>
     * @param value The bytes for href to set.
     */
    private void setHrefBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        href_ = value.toStringUtf8();

    }

    public static final int REL_FIELD_NUMBER = 2;
    private String rel_;

    /**
     * <code>optional string rel = 2;</code>
     * @return Whether the rel field is set.
     */
    @Override
    public boolean hasRel() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional string rel = 2;</code>
     * @return The rel.
     */
    @Override
    public String getRel() {
        return rel_;
    }

    /**
     * <code>optional string rel = 2;</code>
     * @return The bytes for rel.
     */
    @Override
    public com.google.protobuf.ByteString
    getRelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(rel_);
    }

    /**
     * <code>optional string rel = 2;</code>
     * @param value The rel to set.
     */
    private void setRel(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        rel_ = value;
    }

    /**
     * <code>optional string rel = 2;</code>
     */
    private void clearRel() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rel_ = getDefaultInstance().getRel();
    }

    /**
     * <code>optional string rel = 2;</code>
     * @param value The bytes for rel to set.
     */
    private void setRelBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        rel_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int DESCRIBEDBY_FIELD_NUMBER = 3;
    private String describedby_;

    /**
     * <code>optional string describedby = 3;</code>
     * @return Whether the describedby field is set.
     */
    @Override
    public boolean hasDescribedby() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional string describedby = 3;</code>
     * @return The describedby.
     */
    @Override
    public String getDescribedby() {
        return describedby_;
    }

    /**
     * <code>optional string describedby = 3;</code>
     * @return The bytes for describedby.
     */
    @Override
    public com.google.protobuf.ByteString
    getDescribedbyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(describedby_);
    }

    /**
     * <code>optional string describedby = 3;</code>
     * @param value The describedby to set.
     */
    private void setDescribedby(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        describedby_ = value;
    }

    /**
     * <code>optional string describedby = 3;</code>
     */
    private void clearDescribedby() {
        bitField0_ = (bitField0_ & ~0x00000002);
        describedby_ = getDefaultInstance().getDescribedby();
    }

    /**
     * <code>optional string describedby = 3;</code>
     * @param value The bytes for describedby to set.
     */
    private void setDescribedbyBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        describedby_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    public static final int TITLE_FIELD_NUMBER = 4;
    private String title_;

    /**
     * <code>optional string title = 4;</code>
     * @return Whether the title field is set.
     */
    @Override
    public boolean hasTitle() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional string title = 4;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
        return title_;
    }

    /**
     * <code>optional string title = 4;</code>
     * @return The bytes for title.
     */
    @Override
    public com.google.protobuf.ByteString
    getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }

    /**
     * <code>optional string title = 4;</code>
     * @param value The title to set.
     */
    private void setTitle(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        title_ = value;
    }

    /**
     * <code>optional string title = 4;</code>
     */
    private void clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <code>optional string title = 4;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;
    }

    public static final int TYPE_FIELD_NUMBER = 5;
    private String type_;

    /**
     * <code>optional string type = 5;</code>
     * @return Whether the type field is set.
     */
    @Override
    public boolean hasType() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional string type = 5;</code>
     * @return The type.
     */
    @Override
    public String getType() {
        return type_;
    }

    /**
     * <code>optional string type = 5;</code>
     * @return The bytes for type.
     */
    @Override
    public com.google.protobuf.ByteString
    getTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }

    /**
     * <code>optional string type = 5;</code>
     * @param value The type to set.
     */
    private void setType(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        type_ = value;
    }

    /**
     * <code>optional string type = 5;</code>
     */
    private void clearType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        type_ = getDefaultInstance().getType();
    }

    /**
     * <code>optional string type = 5;</code>
     * @param value The bytes for type to set.
     */
    private void setTypeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();
        bitField0_ |= 0x00000008;
    }

    public static final int HREFLANG_FIELD_NUMBER = 6;
    private String hreflang_;

    /**
     * <code>optional string hreflang = 6;</code>
     * @return Whether the hreflang field is set.
     */
    @Override
    public boolean hasHreflang() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>optional string hreflang = 6;</code>
     * @return The hreflang.
     */
    @Override
    public String getHreflang() {
        return hreflang_;
    }

    /**
     * <code>optional string hreflang = 6;</code>
     * @return The bytes for hreflang.
     */
    @Override
    public com.google.protobuf.ByteString
    getHreflangBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(hreflang_);
    }

    /**
     * <code>optional string hreflang = 6;</code>
     * @param value The hreflang to set.
     */
    private void setHreflang(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        hreflang_ = value;
    }

    /**
     * <code>optional string hreflang = 6;</code>
     */
    private void clearHreflang() {
        bitField0_ = (bitField0_ & ~0x00000010);
        hreflang_ = getDefaultInstance().getHreflang();
    }

    /**
     * <code>optional string hreflang = 6;</code>
     * @param value The bytes for hreflang to set.
     */
    private void setHreflangBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        hreflang_ = value.toStringUtf8();
        bitField0_ |= 0x00000010;
    }

    public static final int META_FIELD_NUMBER = 7;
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
    private com.google.protobuf.MapFieldLite<
            String, com.google.protobuf.Any> meta_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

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
    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */
    @Override

    public boolean containsMeta(
            String key) {
        key.getClass();
        return internalGetMeta().containsKey(key);
    }
    /**
     * Use {@link #getMetaMap()} instead.
     */
    @Override
    @Deprecated

    public java.util.Map<String, com.google.protobuf.Any> getMeta() {
        return getMetaMap();
    }
    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */
    @Override

    public java.util.Map<String, com.google.protobuf.Any> getMetaMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetMeta());
    }
    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */
    @Override

    public com.google.protobuf.Any getMetaOrDefault(
            String key,
/* nullable */
            com.google.protobuf.Any defaultValue) {
        key.getClass();
        java.util.Map<String, com.google.protobuf.Any> map =
                internalGetMeta();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */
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

    public static Links parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Links parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Links parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Links parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Links parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Links parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Links parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Links parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Links parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Links parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Links parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Links parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Links prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Links, Builder> implements
            LinksOrBuilder {
        // Construct using ai.vallavex.avatarkit.model.jsonapi.v1.Links.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string href = 1;</code>
         * @return The href.
         */
        @Override
        public String getHref() {
            return instance.getHref();
        }
        /**
         * <code>string href = 1;</code>
         * @return The bytes for href.
         */
        @Override
        public com.google.protobuf.ByteString
        getHrefBytes() {
            return instance.getHrefBytes();
        }
        /**
         * <code>string href = 1;</code>
         * @param value The href to set.
         * @return This builder for chaining.
         */
        public Builder setHref(
                String value) {
            copyOnWrite();
            instance.setHref(value);
            return this;
        }
        /**
         * <code>string href = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearHref() {
            copyOnWrite();
            instance.clearHref();
            return this;
        }
        /**
         * <code>string href = 1;</code>
         * @param value The bytes for href to set.
         * @return This builder for chaining.
         */
        public Builder setHrefBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setHrefBytes(value);
            return this;
        }

        /**
         * <code>optional string rel = 2;</code>
         * @return Whether the rel field is set.
         */
        @Override
        public boolean hasRel() {
            return instance.hasRel();
        }
        /**
         * <code>optional string rel = 2;</code>
         * @return The rel.
         */
        @Override
        public String getRel() {
            return instance.getRel();
        }
        /**
         * <code>optional string rel = 2;</code>
         * @return The bytes for rel.
         */
        @Override
        public com.google.protobuf.ByteString
        getRelBytes() {
            return instance.getRelBytes();
        }
        /**
         * <code>optional string rel = 2;</code>
         * @param value The rel to set.
         * @return This builder for chaining.
         */
        public Builder setRel(
                String value) {
            copyOnWrite();
            instance.setRel(value);
            return this;
        }
        /**
         * <code>optional string rel = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearRel() {
            copyOnWrite();
            instance.clearRel();
            return this;
        }
        /**
         * <code>optional string rel = 2;</code>
         * @param value The bytes for rel to set.
         * @return This builder for chaining.
         */
        public Builder setRelBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setRelBytes(value);
            return this;
        }

        /**
         * <code>optional string describedby = 3;</code>
         * @return Whether the describedby field is set.
         */
        @Override
        public boolean hasDescribedby() {
            return instance.hasDescribedby();
        }
        /**
         * <code>optional string describedby = 3;</code>
         * @return The describedby.
         */
        @Override
        public String getDescribedby() {
            return instance.getDescribedby();
        }
        /**
         * <code>optional string describedby = 3;</code>
         * @return The bytes for describedby.
         */
        @Override
        public com.google.protobuf.ByteString
        getDescribedbyBytes() {
            return instance.getDescribedbyBytes();
        }
        /**
         * <code>optional string describedby = 3;</code>
         * @param value The describedby to set.
         * @return This builder for chaining.
         */
        public Builder setDescribedby(
                String value) {
            copyOnWrite();
            instance.setDescribedby(value);
            return this;
        }
        /**
         * <code>optional string describedby = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearDescribedby() {
            copyOnWrite();
            instance.clearDescribedby();
            return this;
        }
        /**
         * <code>optional string describedby = 3;</code>
         * @param value The bytes for describedby to set.
         * @return This builder for chaining.
         */
        public Builder setDescribedbyBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDescribedbyBytes(value);
            return this;
        }

        /**
         * <code>optional string title = 4;</code>
         * @return Whether the title field is set.
         */
        @Override
        public boolean hasTitle() {
            return instance.hasTitle();
        }
        /**
         * <code>optional string title = 4;</code>
         * @return The title.
         */
        @Override
        public String getTitle() {
            return instance.getTitle();
        }
        /**
         * <code>optional string title = 4;</code>
         * @return The bytes for title.
         */
        @Override
        public com.google.protobuf.ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }
        /**
         * <code>optional string title = 4;</code>
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }
        /**
         * <code>optional string title = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }
        /**
         * <code>optional string title = 4;</code>
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }

        /**
         * <code>optional string type = 5;</code>
         * @return Whether the type field is set.
         */
        @Override
        public boolean hasType() {
            return instance.hasType();
        }
        /**
         * <code>optional string type = 5;</code>
         * @return The type.
         */
        @Override
        public String getType() {
            return instance.getType();
        }
        /**
         * <code>optional string type = 5;</code>
         * @return The bytes for type.
         */
        @Override
        public com.google.protobuf.ByteString
        getTypeBytes() {
            return instance.getTypeBytes();
        }
        /**
         * <code>optional string type = 5;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(
                String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <code>optional string type = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }
        /**
         * <code>optional string type = 5;</code>
         * @param value The bytes for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
            return this;
        }

        /**
         * <code>optional string hreflang = 6;</code>
         * @return Whether the hreflang field is set.
         */
        @Override
        public boolean hasHreflang() {
            return instance.hasHreflang();
        }
        /**
         * <code>optional string hreflang = 6;</code>
         * @return The hreflang.
         */
        @Override
        public String getHreflang() {
            return instance.getHreflang();
        }
        /**
         * <code>optional string hreflang = 6;</code>
         * @return The bytes for hreflang.
         */
        @Override
        public com.google.protobuf.ByteString
        getHreflangBytes() {
            return instance.getHreflangBytes();
        }
        /**
         * <code>optional string hreflang = 6;</code>
         * @param value The hreflang to set.
         * @return This builder for chaining.
         */
        public Builder setHreflang(
                String value) {
            copyOnWrite();
            instance.setHreflang(value);
            return this;
        }
        /**
         * <code>optional string hreflang = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearHreflang() {
            copyOnWrite();
            instance.clearHreflang();
            return this;
        }
        /**
         * <code>optional string hreflang = 6;</code>
         * @param value The bytes for hreflang to set.
         * @return This builder for chaining.
         */
        public Builder setHreflangBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setHreflangBytes(value);
            return this;
        }

        @Override

        public int getMetaCount() {
            return instance.getMetaMap().size();
        }
        /**
         * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
         */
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
        /**
         * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
         */

        public Builder removeMeta(
                String key) {
            key.getClass();
            copyOnWrite();
            instance.getMutableMetaMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getMetaMap()} instead.
         */
        @Override
        @Deprecated
        public java.util.Map<String, com.google.protobuf.Any> getMeta() {
            return getMetaMap();
        }
        /**
         * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
         */
        @Override
        public java.util.Map<String, com.google.protobuf.Any> getMetaMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getMetaMap());
        }
        /**
         * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
         */
        @Override

        public com.google.protobuf.Any getMetaOrDefault(
                String key,
/* nullable */
                com.google.protobuf.Any defaultValue) {
            key.getClass();
            java.util.Map<String, com.google.protobuf.Any> map =
                    instance.getMetaMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
         */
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
            instance.getMutableMetaMap()
                    .put(key, value);
            return this;
        }

        public Builder putAllMeta(
                java.util.Map<String, com.google.protobuf.Any> values) {
            copyOnWrite();
            instance.getMutableMetaMap().putAll(values);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Links();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "href_",
                        "rel_",
                        "describedby_",
                        "title_",
                        "type_",
                        "hreflang_",
                        "meta_",
                        MetaDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0001\u0000\u0000" +
                                "\u0001\u0208\u0002\u1208\u0000\u0003\u1208\u0001\u0004\u1208\u0002\u0005\u1208" +
                                "\u0003\u0006\u1208\u0004\u00072";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Links> parser = PARSER;
                if (parser == null) {
                    synchronized (Links.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Links>(DEFAULT_INSTANCE);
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


    private static final Links DEFAULT_INSTANCE;
    static {
        Links defaultInstance = new Links();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Links.class, defaultInstance);
    }

    public static Links getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Links> PARSER;

    public static com.google.protobuf.Parser<Links> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
