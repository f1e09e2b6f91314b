package ai.vallavex.avatarkit.model.jsonapi.v1;

/**
 * Read side shared by Response and its Builder. Both lists start empty rather than null; an index
 * outside zero to count minus one throws.
 */
public interface ResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    java.util.List<com.google.protobuf.Any>
            getDataList();
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    com.google.protobuf.Any getData(int index);
    /**
     * <code>repeated .google.protobuf.Any data = 1;</code>
     */
    int getDataCount();

    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    java.util.List<ErrorObject>
            getErrorsList();
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    ErrorObject getErrors(int index);
    /**
     * <code>repeated ErrorObject errors = 2;</code>
     */
    int getErrorsCount();
}
