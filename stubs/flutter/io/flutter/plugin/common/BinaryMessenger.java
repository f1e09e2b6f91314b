// Stand-in for the Flutter engine's BinaryMessenger (the engine is not available here): the
// members this project calls, with Flutter's names and signatures.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
  interface TaskQueue {}

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  interface BinaryReply {
    void reply(ByteBuffer reply);
  }

  TaskQueue makeBackgroundTaskQueue();

  void send(String channel, ByteBuffer message, BinaryReply callback);

  void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue);
}
