package ai.vallavex.avatarkit

import java.util.concurrent.ConcurrentHashMap

/**
 * Cold-path telemetry rate limiter. Clock-injectable (`now: () -> Long`) so the
 * rolling-window dedup is unit-testable without a device.
 *
 * Dedup is rolling-window-per-key: the first event for a key in a window is emitted
 * with `suppressed_count = 0`; subsequent events for that key within the window are
 * suppressed and only their count is tracked. When the window rolls, the next emitted
 * event reports the suppressed count.
 *
 * @param windowMs Rolling-window length in milliseconds. Default
 *                 [DEFAULT_WINDOW_MS] (60 s).
 * @param now      Time supplier in milliseconds; injectable for tests.
 */
class TelemetryRateLimiter(
    private val windowMs: Long = DEFAULT_WINDOW_MS,
    private val now: () -> Long = { System.currentTimeMillis() },
) {

    /** Per-key state: the timestamp the current window opened, and how many events were
     *  suppressed since. */
    private val state = ConcurrentHashMap<String, Pair<Long, Int>>()

    /**
     * Ask whether an event for [key] may be emitted now.
     *
     * @return the cumulative suppressed count to tag the event with (always ≥ 0) if it
     *         should be emitted, or `null` if it must be suppressed.
     */
    fun admit(key: String): Int? {
        val t = now()
        var result: Int? = null
        // compute runs atomically per key, so concurrent calls for one key each see the previous
        // state. The verdict is passed out through result.
        state.compute(key) { _, s ->
            if (s != null && t - s.first < windowMs) {
                // Inside the window and already emitted once → suppress, just count it.
                result = null
                s.first to (s.second + 1)
            } else {
                // Not yet seen this window (or window expired) → emit, reporting the
                // number we just rolled up; the window restarts here.
                result = s?.second ?: 0
                // The window restarts at this emit and the suppressed count goes back to zero.
                t to 0
            }
        }
        return result
    }

    companion object {
        /** Default rolling-window length: 60 s. */
        const val DEFAULT_WINDOW_MS: Long = 60_000L

        /**
         * The allow-listed identity keys composed into the dedup key, in fixed order.
         */
        private val KEY_FIELDS =
            listOf("stage", "op", "path", "direction", "code")

        /**
         * Build the dedup key from an allow-listed [event] name and its [kv] pairs by
         * composing the event name with the present identity fields in a fixed order.
         * Only allow-listed fields are included — so the key space is bounded.
         */
        fun keyOf(event: String, kv: Array<out Pair<String, String>>): String {
            val sb = StringBuilder(event)
            for (field in KEY_FIELDS) {
                // Only the first pair with a field name counts, and absent fields are skipped. For
                // example, event "e" with op=x and stage=y gives "e|stage=y|op=x".
                kv.firstOrNull { it.first == field }?.second?.let {
                    sb.append('|').append(field).append('=').append(it)
                }
            }
            return sb.toString()
        }
    }
}
