package ai.vallavex.avatarkit

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger

/** W3C trace-id / span-id / traceparent derivation. */
object TraceId {

    /** FNV-1a 32-bit over the conversation_id characters. */
    private fun fnv1a(str: String, seed: Int): Int {
        var h = seed
        for (i in str.indices) {
            // Iterates UTF-16 code units.
            val c = str[i].code
            h = h xor c
            // Multiplying in Long and truncating to Int keeps the low 32 bits, the same result as
            // a wrapping 32-bit multiply.
            h = (h.toLong() * 16777619L).toInt()
        }
        return h
    }

    /**
     * Masking to unsigned makes negative hashes print as 8 hex digits, e.g. -1 becomes "ffffffff".
     */
    private fun hex8(v: Int): String = (v.toLong() and 0xffffffffL).toString(16).padStart(8, '0')

    /** W3C trace-id (128 bits) from conversation_id via FNV-1a × 4 seeds. Deterministic + replayable. */
    fun conversationIdToTraceId(conversationId: String): String {
        val seeds = intArrayOf(-2128831035, 16777619, -559038737, -1640531527)
        val sb = StringBuilder(32)
        // Four 8-hex hashes with different seeds give the 32 hex characters; the same
        // conversationId always gives the same trace-id.
        for (seed in seeds) sb.append(hex8(fnv1a(conversationId, seed)))
        val h = sb.toString()
        // W3C requires non-zero. Practically unreachable; map all-zero to a sentinel.
        return if (h.any { it != '0' }) h else "0".repeat(31) + "1"
    }

    /** Stable 16-hex span-id for the driven window (non-zero by the same argument). */
    fun conversationIdToDrivenSpanId(conversationId: String): String {
        // Two 8-hex hashes give the 16 hex characters a span-id needs.
        val h = hex8(fnv1a(conversationId, -873292572)) + hex8(fnv1a(conversationId, 1))
        return if (h.any { it != '0' }) h else "0".repeat(15) + "1"
    }

    private val idCounter = AtomicInteger(0)

    /**
     * Hex string of length [len] for per-phase ids. Not cryptographically random: a
     * multiplicative mix of a counter XOR the monotonic clock. Distinct, not cryptographic.
     */
    fun randomHex(len: Int): String {
        val sb = StringBuilder()
        while (sb.length < len) {
            val c = idCounter.incrementAndGet()
            val clock = SystemClock.elapsedRealtimeNanos().toInt()
            // Int multiplication wraps, so the mix never overflows into an exception.
            val x = ((c * -1640531527) xor clock) * -2048144789
            sb.append(hex8(x))
        }
        // Hex is built in 8-character chunks and then cut to len, e.g. len 12 builds 16 characters
        // and keeps the first 12.
        val s = sb.substring(0, len)
        return if (s.any { it != '0' }) s else "0".repeat(len - 1) + "1"
    }

    /** traceparent = 00-<traceId>-<drivenSpanId>-01. Null until OTel is enabled
     *  AND a real conversation_id exists. */
    fun buildTraceparent(conversationId: String): String? {
        // An empty conversationId yields null, as does disabled OTel.
        if (!OtelTrace.isEnabled() || conversationId.isEmpty()) return null
        val t = conversationIdToTraceId(conversationId)
        val s = conversationIdToDrivenSpanId(conversationId)
        return "00-$t-$s-01"
    }

    // --- W3C traceparent validation ---------------------------------------------------------

    /** Lowercase hex of exactly two characters (the `flags` byte). */
    private val HEX_2 = "^[0-9a-f]{2}$".toRegex()
    /** Lowercase hex of exactly 32 characters (a W3C trace-id). */
    private val HEX_32 = "^[0-9a-f]{32}$".toRegex()
    /** Lowercase hex of exactly 16 characters (a W3C span-id). */
    private val HEX_16 = "^[0-9a-f]{16}$".toRegex()

    /** A W3C `traceparent` that passed [parseTraceparent]'s validation. */
    data class ParsedTraceparent(val traceId: String, val spanId: String, val sampled: Boolean)

    /**
     * Strictly parse + validate a W3C `traceparent` string.
     *
     * Returns a [ParsedTraceparent] for a well-formed `00-<32hex tid>-<16hex sid>-<2hex flags>`
     * whose trace-id and span-id are NOT all-zero, else `null` (malformed / non-`00` version /
     * zero id). No side effect. Also exposes the `sampled` bit (flags bit 0).
     */
    fun parseTraceparent(traceparent: String?): ParsedTraceparent? {
        if (traceparent.isNullOrEmpty()) return null
        // Surrounding whitespace is tolerated. An extra or missing dash changes the part count and
        // fails the check below.
        val parts = traceparent.trim().split('-')
        if (parts.size != 4) return null
        val (version, traceId, spanId, flags) = parts
        if (version != "00") return null                                  // unsupported version
        if (!HEX_32.matches(traceId) || traceId.all { it == '0' }) return null   // malformed/zero tid
        if (!HEX_16.matches(spanId) || spanId.all { it == '0' }) return null    // malformed/zero sid
        if (!HEX_2.matches(flags)) return null                            // malformed flags
        // Only bit 0 is read: flags "01" and "03" are sampled, "00" and "02" are not.
        val sampled = (flags.toInt(16) and 0x01) == 0x01
        return ParsedTraceparent(traceId = traceId, spanId = spanId, sampled = sampled)
    }
}
