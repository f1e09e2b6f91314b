package ai.vallavex.avatarkit.example

import ai.vallavex.avatarkit.AvatarView
import android.graphics.Bitmap
import android.view.TextureView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowTextureView

/**
 * The device's display of a TextureView: a bitmap read from it shows what the stand-in renderer
 * last presented on its surface, as one solid shape over the avatar's bounds when it drew splats
 * (Robolectric's own TextureView has no layer, so every read would be blank).
 */
@Implements(TextureView::class)
class DisplayedTextureView : ShadowTextureView() {
    @RealObject private lateinit var textureView: TextureView

    @Implementation
    protected fun getBitmap(bitmap: Bitmap): Bitmap {
        val view = textureView.parent as? AvatarView
        if (!textureView.isAvailable || view == null || textureView.width <= 0 || textureView.height <= 0) return bitmap
        val splats = Regex("last draw (\\d+) splats").find(Device.rendererInfo(view).deviceInfo)?.groupValues?.get(1)?.toInt() ?: 0
        val rect = view.getBoundingRect()?.takeIf { splats > 0 } ?: return bitmap
        val sx = bitmap.width.toFloat() / textureView.width
        val sy = bitmap.height.toFloat() / textureView.height
        val left = (rect.left * sx).toInt().coerceIn(0, bitmap.width)
        val top = (rect.top * sy).toInt().coerceIn(0, bitmap.height)
        val width = (rect.right * sx).toInt().coerceIn(left, bitmap.width) - left
        val height = (rect.bottom * sy).toInt().coerceIn(top, bitmap.height) - top
        if (width > 0 && height > 0) bitmap.setPixels(IntArray(width * height) { AVATAR_COLOR }, 0, width, left, top, width, height)
        return bitmap
    }

    private companion object {
        const val AVATAR_COLOR = 0xFFDBAD94.toInt()
    }
}
