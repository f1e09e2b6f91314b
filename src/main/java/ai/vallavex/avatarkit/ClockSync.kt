package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.network.BootstrapClient
import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.concurrent.thread

/**
 * Monotonic clock of the SDK and its alignment with the server's clock.
 *
 * Stamps are taken with [monoNow] (ms, monotonic) and turned into epoch ms later: [localAt] on the
 * device's wall clock, [serverAt] on the server's clock once a bootstrap reply has given a sample.
 * The sample is the usual round trip: with t0 and t3 the monotonic send and receive times and t1, t2
 * the server's receive and send times, offset = ((t1 - t0) + (t2 - t3)) / 2, and server = mono +
 * offset.
 */
internal object ClockSync {
    private const val TAG = "ClockSync"

    /** Server epoch ms minus monotonic ms; null until a sample exists. */
    @Volatile private var offsetMs: Long? = null
    @Volatile private var ready = false
    private val readyCallbacks = mutableListOf<() -> Unit>()

    @Volatile private var syncArgs: Pair<String, String>? = null

    fun monoNow(): Long = System.nanoTime() / 1_000_000

    /** Local epoch ms of the monotonic instant [mono]. */
    fun localAt(mono: Long): Long = System.currentTimeMillis() - (monoNow() - mono)

    /** Server epoch ms of the monotonic instant [mono]; null before the first sample. */
    fun serverAt(mono: Long): Long? = offsetMs?.let { mono + it }

    fun localNow(): Long = localAt(monoNow())

    fun serverNow(): Long? = serverAt(monoNow())

    /** Epoch ms of an earlier monotonic stamp, on the server's clock once synced. */
    fun resolveMono(mono: Long): Long = serverAt(mono) ?: localAt(mono)

    fun isReady(): Boolean = ready

    /** Runs [block] once the clock is ready: at once if it already is. */
    fun onReady(block: () -> Unit) {
        synchronized(readyCallbacks) {
            if (!ready) {
                readyCallbacks.add(block)
                return
            }
        }
        block()
    }

    /**
     * Takes one sample from the bootstrap call. The clock is ready afterwards whether or not the
     * call succeeded, so telemetry held for the first sample is never held for ever.
     */
    fun start(appId: String, sdkVersion: String) {
        syncArgs = appId to sdkVersion
        try {
            val t0 = monoNow()
            var t3 = 0L
            val timeSync = BootstrapClient.fetch(appId, sdkVersion, onResponse = { t3 = monoNow() }).timeSync
            if (timeSync != null) {
                offsetMs = (((timeSync.serverReceiveMs - t0) + (timeSync.serverSendMs - t3)) / 2).toLong()
                SPLogger.i(TAG, "clock synced, offset ${offsetMs} ms, round trip ${t3 - t0} ms")
            } else {
                SPLogger.w(TAG, "bootstrap reply has no time_sync; local clock in use")
            }
        } catch (t: Throwable) {
            SPLogger.w(TAG, "clock sync failed, local clock in use: ${t.message}")
        }
        markReady()
    }

    private fun markReady() {
        val callbacks = synchronized(readyCallbacks) {
            ready = true
            readyCallbacks.toList().also { readyCallbacks.clear() }
        }
        callbacks.forEach { it() }
    }

    /** Syncs again each time the app comes back to the foreground, once a first sync has run. */
    fun installForegroundObserver(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var started = 0
            private var inBackground = false

            override fun onActivityStarted(activity: Activity) {
                started++
                val args = syncArgs
                if (started == 1 && inBackground && args != null) {
                    thread(name = "avatarkit-clock-sync", isDaemon = true) { start(args.first, args.second) }
                }
                inBackground = false
            }

            override fun onActivityStopped(activity: Activity) {
                if (started > 0) started--
                if (started == 0) inBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
