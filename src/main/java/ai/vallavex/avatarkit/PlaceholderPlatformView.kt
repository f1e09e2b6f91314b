/*
 * Gives Flutter a platform view backed by one blank Android View, with nothing to release on
 * dispose.
 */
package ai.vallavex.avatarkit

import android.content.Context
import android.view.View
import io.flutter.plugin.platform.PlatformView

class PlaceholderPlatformView(context: Context) : PlatformView {
    /**
     * Built once, so every getView call returns this same View.
     */
    private val view = View(context)
    override fun getView(): android.view.View = view
    override fun dispose() {}
}
