package ai.vallavex.avatarkit

/**
 * The host-app frames that called into the SDK, for the `caller` field of lifecycle events.
 */
internal object CallerStack {
    private const val MAX_FRAMES = 3
    private const val MAX_LENGTH = 300
    private val SKIPPED_PREFIXES = listOf("ai.vallavex.avatarkit.", "kotlin.", "kotlinx.", "java.", "jdk.", "android.", "dalvik.", "com.android.")

    /** Up to three calling frames outside the SDK and the platform, or "unknown". */
    fun capture(): String = try {
        Thread.currentThread().stackTrace
            .filter { frame -> SKIPPED_PREFIXES.none { frame.className.startsWith(it) } }
            .take(MAX_FRAMES)
            .joinToString(" < ") { "${it.className}.${it.methodName}:${it.lineNumber}" }
            .ifEmpty { "unknown" }
            .take(MAX_LENGTH)
    } catch (_: Throwable) {
        "unknown"
    }
}
