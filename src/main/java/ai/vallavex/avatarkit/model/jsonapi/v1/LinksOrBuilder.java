package ai.vallavex.avatarkit.model.jsonapi.v1;

/**
 * Read view shared by Links and Links.Builder, so code can accept either one. href has no
 * has-method: an unset href and an empty one both read as "". The other five strings carry a
 * presence bit, so hasRel() and its siblings tell an explicit "" apart from absence, while the
 * getter returns "" for both. Each get...Bytes() call encodes the string to UTF-8 again. The meta
 * map views cannot be modified. A null key throws NullPointerException, and getMetaOrThrow throws
 * IllegalArgumentException for a missing key.
 */
public interface LinksOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string href = 1;</code>
     * @return The href.
     */
    String getHref();
    /**
     * <code>string href = 1;</code>
     * @return The bytes for href.
     */
    com.google.protobuf.ByteString
    getHrefBytes();

    /**
     * <code>optional string rel = 2;</code>
     * @return Whether the rel field is set.
     */
    boolean hasRel();
    /**
     * <code>optional string rel = 2;</code>
     * @return The rel.
     */
    String getRel();
    /**
     * <code>optional string rel = 2;</code>
     * @return The bytes for rel.
     */
    com.google.protobuf.ByteString
    getRelBytes();

    /**
     * <code>optional string describedby = 3;</code>
     * @return Whether the describedby field is set.
     */
    boolean hasDescribedby();
    /**
     * <code>optional string describedby = 3;</code>
     * @return The describedby.
     */
    String getDescribedby();
    /**
     * <code>optional string describedby = 3;</code>
     * @return The bytes for describedby.
     */
    com.google.protobuf.ByteString
    getDescribedbyBytes();

    /**
     * <code>optional string title = 4;</code>
     * @return Whether the title field is set.
     */
    boolean hasTitle();
    /**
     * <code>optional string title = 4;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>optional string title = 4;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
    getTitleBytes();

    /**
     * <code>optional string type = 5;</code>
     * @return Whether the type field is set.
     */
    boolean hasType();
    /**
     * <code>optional string type = 5;</code>
     * @return The type.
     */
    String getType();
    /**
     * <code>optional string type = 5;</code>
     * @return The bytes for type.
     */
    com.google.protobuf.ByteString
    getTypeBytes();

    /**
     * <code>optional string hreflang = 6;</code>
     * @return Whether the hreflang field is set.
     */
    boolean hasHreflang();
    /**
     * <code>optional string hreflang = 6;</code>
     * @return The hreflang.
     */
    String getHreflang();
    /**
     * <code>optional string hreflang = 6;</code>
     * @return The bytes for hreflang.
     */
    com.google.protobuf.ByteString
    getHreflangBytes();

    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */
    int getMetaCount();
    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */
    boolean containsMeta(
            String key);
    /**
     * Use {@link #getMetaMap()} instead.
     */
    @Deprecated
    java.util.Map<String, com.google.protobuf.Any>
    getMeta();
    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */
    java.util.Map<String, com.google.protobuf.Any>
    getMetaMap();
    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */

    /* nullable */
    com.google.protobuf.Any getMetaOrDefault(
            String key,
            /* nullable */
            com.google.protobuf.Any defaultValue);
    /**
     * <code>map&lt;string, .google.protobuf.Any&gt; meta = 7;</code>
     */

    com.google.protobuf.Any getMetaOrThrow(
            String key);
}
