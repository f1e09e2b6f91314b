// Stand-in for the Flutter engine's DartExecutor (the engine is not available here). The platform
// side is the BinaryMessenger that plugins use. The Dart side is played by the host program:
// sendFromDart delivers a message to the handler a plugin registered (on the main looper, or on the
// handler's background task queue) and setDartMessageHandler receives what plugins send to Dart.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DartExecutor implements BinaryMessenger {
  private static final class BackgroundQueue implements TaskQueue {
    final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
      Thread t = new Thread(r, "flutter-task-queue");
      t.setDaemon(true);
      return t;
    });
  }

  private static final class Registration {
    final BinaryMessageHandler handler;
    final TaskQueue taskQueue;

    Registration(BinaryMessageHandler handler, TaskQueue taskQueue) {
      this.handler = handler;
      this.taskQueue = taskQueue;
    }
  }

  private final Map<String, Registration> platformHandlers = new ConcurrentHashMap<>();
  private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();
  private final Handler main = new Handler(Looper.getMainLooper());

  @Override
  public TaskQueue makeBackgroundTaskQueue() {
    return new BackgroundQueue();
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    BinaryReply reply = callback != null ? callback : r -> {};
    BinaryMessageHandler handler = dartHandlers.get(channel);
    if (handler == null) reply.reply(null);
    else handler.onMessage(message, reply);
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
    if (handler == null) platformHandlers.remove(channel);
    else platformHandlers.put(channel, new Registration(handler, taskQueue));
  }

  /** Host side: delivers a message from Dart to the platform handler of channel. */
  public void sendFromDart(String channel, ByteBuffer message, BinaryReply reply) {
    Registration registration = platformHandlers.get(channel);
    if (registration == null) {
      reply.reply(null);
      return;
    }
    Runnable delivery = () -> registration.handler.onMessage(message, reply);
    if (registration.taskQueue instanceof BackgroundQueue) {
      ((BackgroundQueue) registration.taskQueue).executor.execute(delivery);
    } else {
      main.post(delivery);
    }
  }

  /** Host side: receives what the platform sends to Dart on channel. */
  public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) dartHandlers.remove(channel);
    else dartHandlers.put(channel, handler);
  }
}
