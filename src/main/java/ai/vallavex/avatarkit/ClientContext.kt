package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.OtelLogger.LogValue
import android.content.Context
import android.os.Build
import java.util.Locale
import java.util.TimeZone

internal object ClientContext {
    /**
     * Volatile makes a finished map visible to other threads. Concurrent first calls may each
     * collect, and the last write wins.
     */
    @Volatile
    private var cached: Map<String, LogValue>? = null

    /**
     * Collect static client context once per app process. Safe to call multiple times.
     * Results are cached for the lifetime of the Application.
     */
    fun collect(context: Context): Map<String, LogValue> {
        // Fast path. After the first call, later calls never touch PackageManager or Build again.
        cached?.let { return it }

        val result = mutableMapOf<String, LogValue>()

        // Any failure keeps the fields gathered so far. That partial map is still cached, so
        // collection is never retried.
        try {
            val pm = context.packageManager
            val pkgName = context.packageName
            result["app_namespace"] = LogValue.Str(pkgName)

            // This inner catch keeps a PackageManager failure from skipping the device, screen and
            // locale fields below.
            try {
                val pkgInfo = pm.getPackageInfo(pkgName, 0)
                pkgInfo.versionName?.let { result["app_version"] = LogValue.Str(it) }
                // longVersionCode exists from API 28. Older devices read the deprecated int field
                // and widen it.
                val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pkgInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    pkgInfo.versionCode.toLong()
                }
                result["app_build"] = LogValue.Lng(versionCode)

                // Try to get app name from label
                pkgInfo.applicationInfo?.let { appInfo ->
                    val appName = pm.getApplicationLabel(appInfo).toString()
                    result["app_name"] = LogValue.Str(appName)
                }
            } catch (_: Throwable) {
                // Ignore if PackageManager fails
            }

            result["device_manufacturer"] = LogValue.Str(Build.MANUFACTURER)
            result["device_model"] = LogValue.Str(Build.MODEL)
            result["device_type"] = LogValue.Str("Mobile")
            result["os_name"] = LogValue.Str("Android")
            result["os_version"] = LogValue.Str(Build.VERSION.RELEASE)

            // Screen dimensions
            val metrics = context.resources.displayMetrics
            result["screen_width"] = LogValue.Lng(metrics.widthPixels.toLong())
            result["screen_height"] = LogValue.Lng(metrics.heightPixels.toLong())

            result["locale"] = LogValue.Str(Locale.getDefault().toLanguageTag())
            result["timezone"] = LogValue.Str(TimeZone.getDefault().id)
            // This is a heuristic on Build strings, so real devices with matching values report
            // true.
            result["is_emulator"] = LogValue.Bool(isProbablyEmulator())
        } catch (_: Throwable) {
            // Keep whatever we gathered so far
        }

        // Cache and return the collected context
        cached = result
        return result
    }

    /**
     * Get the cached client context map. Returns empty map if collect() hasn't been called yet.
     */
    fun getCurrent(): Map<String, LogValue> {
        // This never triggers collection. Callers before collect() get an empty map.
        return cached ?: mapOf()
    }

    private fun isProbablyEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK")
    }
}
