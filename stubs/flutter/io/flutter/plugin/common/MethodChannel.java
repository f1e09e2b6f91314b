// Stand-in for the Flutter engine's MethodChannel (the engine is not available here): method calls
// over a BinaryMessenger, encoded by a MethodCodec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public class MethodChannel {
  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final MethodCodec codec;
  private final BinaryMessenger.TaskQueue taskQueue;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this(messenger, name, StandardMethodCodec.INSTANCE, null);
  }

  public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, BinaryMessenger.TaskQueue taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.taskQueue = taskQueue;
  }

  public void invokeMethod(String method, Object arguments) {
    messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), null);
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    if (handler == null) {
      messenger.setMessageHandler(name, null, taskQueue);
      return;
    }
    messenger.setMessageHandler(name, (message, reply) -> {
      try {
        handler.onMethodCall(codec.decodeMethodCall(message), new Result() {
          @Override public void success(Object result) {
            reply.reply(codec.encodeSuccessEnvelope(result));
          }

          @Override public void error(String errorCode, String errorMessage, Object errorDetails) {
            reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
          }

          @Override public void notImplemented() {
            reply.reply(null);
          }
        });
      } catch (RuntimeException e) {
        // Flutter's MethodChannel also puts the exception's stack trace in this error envelope;
        // this stub sends only code and message.
        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    }, taskQueue);
  }
}
