// Stand-in for the Flutter engine's StandardMethodCodec (the engine is not available here): method
// calls and result envelopes as lists of values of StandardMessageCodec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class StandardMethodCodec implements MethodCodec {
  public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);

  private final StandardMessageCodec messageCodec;

  public StandardMethodCodec(StandardMessageCodec messageCodec) {
    this.messageCodec = messageCodec;
  }

  @Override
  public ByteBuffer encodeMethodCall(MethodCall methodCall) {
    return messageCodec.encodeMessage(Arrays.asList(methodCall.method, methodCall.arguments));
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer methodCall) {
    List<?> parts = (List<?>) messageCodec.decodeMessage(methodCall);
    return new MethodCall((String) parts.get(0), parts.get(1));
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    return messageCodec.encodeMessage(Arrays.asList(result));
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    return messageCodec.encodeMessage(Arrays.asList(errorCode, errorMessage, errorDetails));
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    List<?> parts = (List<?>) messageCodec.decodeMessage(envelope);
    // Here success and error differ by list length; Flutter's codec reads a leading status byte, 0
    // for success and 1 for error.
    if (parts.size() == 1) return parts.get(0);
    throw new FlutterException((String) parts.get(0), (String) parts.get(1), parts.get(2));
  }
}
