/*
 * Read-only accessors shared by the error message and its builder, so callers can read either one
 * the same way; the builder answers each call from its current message instance.
 */
package ai.vallavex.avatarkit.model.jsonapi.v1;

public interface ErrorObjectOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    String getId();

    com.google.protobuf.ByteString getIdBytes();

    /**
     * True only after links are set or merged; otherwise getLinks returns the default instance.
     */
    boolean hasLinks();

    Links getLinks();

    int getStatus();

    String getCode();

    com.google.protobuf.ByteString getCodeBytes();

    String getTitle();

    com.google.protobuf.ByteString getTitleBytes();

    String getDetail();

    com.google.protobuf.ByteString getDetailBytes();

    boolean hasSource();

    ErrorObjectSource getSource();

    int getMetaCount();

    boolean containsMeta(
            String key);

    @Deprecated
    java.util.Map<String, com.google.protobuf.Any> getMeta();

    java.util.Map<String, com.google.protobuf.Any> getMetaMap();

    com.google.protobuf.Any getMetaOrDefault(
            String key,
            com.google.protobuf.Any defaultValue);

    /**
     * Throws IllegalArgumentException for an absent key.
     */
    com.google.protobuf.Any getMetaOrThrow(
            String key);
}
