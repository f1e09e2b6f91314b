/*
 * Sends a single ERROR-severity OpenTelemetry log record over OTLP/HTTP with a JSON body when SDK
 * initialization fails. emitInitError gathers resource attributes (SDK and app identifiers,
 * region, dsm) and log attributes (event, error details, client id, then optional app and device
 * details). It nests them in the resourceLogs, scopeLogs, logRecords structure and posts the
 * result synchronously. The strKv, longKv and boolKv helpers wrap each value in the OTLP
 * key/AnyValue form. Every stage sits inside catch-all blocks, so the caller never sees an
 * exception and a failed send is simply lost.
 */
package ai.vallavex.avatarkit

import android.content.Context
import android.os.Build
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Direct OTLP/HTTP log emitter. Best-effort, silently no-ops on any failure.
 */
object OtelDirectLog {

    /**
     * Every request goes to this fixed logs endpoint, with STREAM_NAME sent alongside as the
     * stream-name header.
     */
    private const val ENDPOINT = "https://telemetry.example/v1/logs"
    private const val STREAM_NAME = "avatarkit"
    private const val LOGGER_NAME = "vallavex-avatarkit"
    /** OpenTelemetry severityNumber for ERROR (OTLP spec). */
    private const val SEVERITY_ERROR = 17

    /**
     * Emit one ERROR-severity OTLP log at SDK init failure time. Includes
     * resource attributes + event-specific log attributes.
     */
    fun emitInitError(
        context: Context,
        event: String,
        errorType: String,
        message: String,
        appId: String,
        region: String,
        dsm: String,
    ) {
        // Outer catch-all, so nothing thrown while building JSON or sending can escape to the code
        // already handling an init failure.
        try {
            // Prefers the version injected into AvatarSDK and falls back to the built-in string
            // when it is null.
            val baseVersion = AvatarSDK.injectedSdkVersion ?: "1.3.7"
            val sdkVersion = baseVersion

            // OTLP timestamps are nanoseconds, so milliseconds are scaled by one million;
            // 1,700,000,000,000 ms becomes 1.7e18 ns, still below Long.MAX_VALUE (about 9.2e18).
            val nowNanos = System.currentTimeMillis() * 1_000_000L

            // Resource attributes.
            val resourceAttrs = JSONArray()
                .put(strKv("service.name", "avatarkit"))
                .put(strKv("sdk.version", sdkVersion))
                .put(strKv("sdk.platform", "android"))
                .put(strKv("sdk.package", AvatarSDK.sdkPackage))
                .put(strKv("app_id", appId))
                .put(strKv("region", region))
                .put(strKv("dsm", dsm))

            // Log-record attributes: event + error details + clientId + device info.
            val logAttrs = JSONArray()
                .put(strKv("event.name", event))
                .put(strKv("error.type", errorType))
                .put(strKv("error.message", message))
                .put(strKv("client_id", ClientId.get()))
            // Best-effort device info — if this fails, the event is sent
            // without these attrs.
            try {
                // logAttrs is mutated in place, so a throw partway through keeps every attribute
                // already added and drops only the rest.
                val pm = context.packageManager
                val pkgName = context.packageName
                logAttrs.put(strKv("app_namespace", pkgName))
                // Nested catch, so a package lookup failure skips only app version, build and
                // name, while the device fields below are still added.
                try {
                    val pi = pm.getPackageInfo(pkgName, 0)
                    pi.versionName?.let { logAttrs.put(strKv("app_version", it)) }
                    // longVersionCode exists from API 28; older devices fall back to the
                    // deprecated int versionCode, widened to Long.
                    val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        pi.longVersionCode
                    } else {
                        @Suppress("DEPRECATION")
                        pi.versionCode.toLong()
                    }
                    logAttrs.put(longKv("app_build", versionCode))
                    // The app name is omitted when applicationInfo is null.
                    pi.applicationInfo?.let { appInfo ->
                        val label = pm.getApplicationLabel(appInfo).toString()
                        logAttrs.put(strKv("app_name", label))
                    }
                } catch (_: Throwable) {}
                logAttrs.put(strKv("device_manufacturer", Build.MANUFACTURER))
                logAttrs.put(strKv("device_model", Build.MODEL))
                logAttrs.put(strKv("device_type", "Mobile"))
                logAttrs.put(strKv("os_name", "Android"))
                logAttrs.put(strKv("os_version", Build.VERSION.RELEASE))
                // Screen size in pixels comes from the context's display metrics and is sent as
                // OTLP integers.
                val metrics = context.resources.displayMetrics
                logAttrs.put(longKv("screen_width", metrics.widthPixels.toLong()))
                logAttrs.put(longKv("screen_height", metrics.heightPixels.toLong()))
                // BCP 47 tag, for example "en-US".
                val locale = Locale.getDefault().toLanguageTag()
                logAttrs.put(strKv("locale", locale))
                val tz = TimeZone.getDefault().id
                logAttrs.put(strKv("timezone", tz))
                // Heuristic result, true if either the fingerprint or the model string matches a
                // known emulator pattern.
                logAttrs.put(boolKv("is_emulator", isProbablyEmulator()))
            } catch (_: Throwable) {}

            // OTLP/HTTP+JSON body.
            val body = JSONObject().put(
                "resourceLogs",
                JSONArray().put(
                    JSONObject()
                        .put("resource", JSONObject().put("attributes", resourceAttrs))
                        .put("scopeLogs", JSONArray().put(
                            JSONObject()
                                .put("scope", JSONObject().put("name", LOGGER_NAME))
                                .put("logRecords", JSONArray().put(
                                    JSONObject()
                                        .put("timeUnixNano", nowNanos.toString())
                                        .put("severityNumber", SEVERITY_ERROR)
                                        .put("severityText", "ERROR")
                                        .put("body", JSONObject().put("stringValue", event))
                                        .put("attributes", logAttrs)
                                )),
                        ))
                ),
            )

            // Best-effort fire with 3s timeout. Any failure is swallowed.
            val client = OkHttpClient.Builder()
                .callTimeout(3, TimeUnit.SECONDS)
                .build()
            // The body is the serialized JSON tree, posted as application/json.
            val req = Request.Builder()
                .url(ENDPOINT)
                .header("stream-name", STREAM_NAME)
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
            // execute() blocks the calling thread for up to the 3-second call timeout. use closes
            // the response, and the status code is ignored, so a non-2xx reply counts as sent.
            try { client.newCall(req).execute().use { _ -> } } catch (_: Throwable) {}
        } catch (_: Throwable) {}
    }

    /**
     * Wraps a string in the OTLP key/AnyValue object, as {"key": k, "value": {"stringValue": v}}.
     */
    private fun strKv(k: String, v: String): JSONObject =
        JSONObject().put("key", k).put("value", JSONObject().put("stringValue", v))

    /**
     * In OTLP JSON, 64-bit intValue is carried as a decimal string, so 1920 is sent as "1920".
     */
    private fun longKv(k: String, v: Long): JSONObject =
        JSONObject().put("key", k).put("value", JSONObject().put("intValue", v.toString()))

    /**
     * boolValue stays a JSON boolean, not a string.
     */
    private fun boolKv(k: String, v: Boolean): JSONObject =
        JSONObject().put("key", k).put("value", JSONObject().put("boolValue", v))

    /**
     * True when the fingerprint starts with "generic" or contains "emulator", or when the model
     * contains "Emulator" or "Android SDK".
     */
    private fun isProbablyEmulator(): Boolean {
        val fp = Build.FINGERPRINT
        return fp.startsWith("generic") || fp.contains("emulator")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK")
    }
}
