package ai.vallavex.avatarkit.model.driveningress.v2;

/**
 * Shared by TraceContext and its Builder. Unset fields read as empty strings, and no has-method
 * tells unset from empty.
 */
public interface TraceContextOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string traceparent = 1;</code>
   * @return The traceparent.
   */
  java.lang.String getTraceparent();
  /**
   * <code>string traceparent = 1;</code>
   * @return The bytes for traceparent.
   */
  com.google.protobuf.ByteString
      getTraceparentBytes();

  /**
   * <code>string tracestate = 2;</code>
   * @return The tracestate.
   */
  java.lang.String getTracestate();
  /**
   * <code>string tracestate = 2;</code>
   * @return The bytes for tracestate.
   */
  com.google.protobuf.ByteString
      getTracestateBytes();
}
