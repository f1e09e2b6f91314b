// Stand-in for the Flutter engine's PlatformView (the engine is not available here).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
  View getView();

  void dispose();
}
