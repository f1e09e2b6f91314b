// Stand-in for the Flutter engine's PlatformViewsController (the engine is not available here). It
// keeps the registered factories and answers Dart's "create" and "dispose" calls on the
// "flutter/platform_views" channel: create takes {id, viewType, params}, params being the creation
// arguments encoded by the factory's codec.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController implements PlatformViewRegistry {
  private final Map<String, PlatformViewFactory> factories = new HashMap<>();
  private final Map<Integer, PlatformView> views = new HashMap<>();

  public PlatformViewsController(Context context, BinaryMessenger messenger) {
    new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
      int id = call.<Integer>argument("id");
      switch (call.method) {
        case "create": {
          PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
          if (factory == null) {
            result.error("error", "Unknown view type " + call.argument("viewType"), null);
            return;
          }
          byte[] params = call.argument("params");
          Object args = params == null ? null : factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(params));
          views.put(id, factory.create(context, id, args));
          result.success(id);
          break;
        }
        case "dispose": {
          PlatformView view = views.remove(id);
          if (view != null) view.dispose();
          result.success(null);
          break;
        }
        default:
          result.notImplemented();
      }
    });
  }

  @Override
  public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
    if (factories.containsKey(viewTypeId)) return false;
    factories.put(viewTypeId, factory);
    return true;
  }

  public View getPlatformViewById(int viewId) {
    PlatformView view = views.get(viewId);
    return view == null ? null : view.getView();
  }
}
