package ai.vallavex.avatarkit

import java.util.Collections
import java.util.WeakHashMap

/**
 * Registry for keeping track of active AvatarViews in the SDK.
 * Allows applying global SDK configurations to all active views.
 */
internal object AvatarViewRegistry {
    /**
     * Keys are weak, so a view that is never unregistered is dropped once garbage collected
     * instead of leaking.
     */
    private val views = Collections.newSetFromMap(WeakHashMap<AvatarView, Boolean>())

    @Synchronized
    fun register(view: AvatarView) {
        views.add(view)
    }

    @Synchronized
    fun unregister(view: AvatarView) {
        views.remove(view)
    }

    @Synchronized
    fun applyResolutionCapToAll() {
        // The lock is held while iterating. A callback that registers or unregisters synchronously
        // would modify the set mid-loop.
        for (view in views) {
            view.applyResolutionCapFromSdk()
        }
    }
}
