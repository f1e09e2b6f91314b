package ai.vallavex.avatarkit.model.jsonapi.v1;

/**
 * getStart and getEnd never return null; when unset they return the default Timestamp, so check
 * hasStart or hasEnd first.
 */
public interface TimeRangeOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.google.protobuf.Timestamp start = 1;</code>
     */
    boolean hasStart();
    /**
     * <code>.google.protobuf.Timestamp start = 1;</code>
     */
    com.google.protobuf.Timestamp getStart();

    /**
     * <code>.google.protobuf.Timestamp end = 2;</code>
     */
    boolean hasEnd();
    /**
     * <code>.google.protobuf.Timestamp end = 2;</code>
     */
    com.google.protobuf.Timestamp getEnd();
}
