package ai.vallavex.avatarkit.model.driveningress.v2;

/**
 * Read-only view shared by ServerResponseAnimation and its Builder, so fields can be read from
 * either. Unset strings read as empty, and each Bytes getter re-encodes UTF-8 on every call. Only
 * animation and traceContext have has-methods; their getters return the default instance, never
 * null, when unset.
 */
public interface ServerResponseAnimationOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string connection_id = 1;</code>
   * @return The connectionId.
   */
  java.lang.String getConnectionId();
  /**
   * <code>string connection_id = 1;</code>
   * @return The bytes for connectionId.
   */
  com.google.protobuf.ByteString
      getConnectionIdBytes();

  /**
   * <code>string req_id = 2;</code>
   * @return The reqId.
   */
  java.lang.String getReqId();
  /**
   * <code>string req_id = 2;</code>
   * @return The bytes for reqId.
   */
  com.google.protobuf.ByteString
      getReqIdBytes();

  /**
   * <code>bool end = 3;</code>
   * @return The end.
   */
  boolean getEnd();

  /**
   * <code>FlameAnimation animation = 4;</code>
   * @return Whether the animation field is set.
   */
  boolean hasAnimation();
  /**
   * <code>FlameAnimation animation = 4;</code>
   * @return The animation.
   */
  ai.vallavex.avatarkit.model.driveningress.v2.FlameAnimation getAnimation();

  /**
   * <code>string avatar_id = 5;</code>
   * @return The avatarId.
   */
  java.lang.String getAvatarId();
  /**
   * <code>string avatar_id = 5;</code>
   * @return The bytes for avatarId.
   */
  com.google.protobuf.ByteString
      getAvatarIdBytes();

  /**
   * <code>TraceContext trace_context = 6;</code>
   * @return Whether the traceContext field is set.
   */
  boolean hasTraceContext();
  /**
   * <code>TraceContext trace_context = 6;</code>
   * @return The traceContext.
   */
  ai.vallavex.avatarkit.model.driveningress.v2.TraceContext getTraceContext();
}
