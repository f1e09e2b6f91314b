/*
 * Checks telemetry rules under Robolectric: a per-key rate limiter on a hand-set clock, an audio
 * buffer whose flush keeps only the newest request's messages, and the formats of trace, span,
 * session and client ids.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput
import ai.vallavex.avatarkit.model.driveningress.v2.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TelemetryRulesTest {
    @Test
    fun `the rate limiter lets one event a window through and reports what it held back`() {
        var now = 0L
        // Assigning now moves the limiter's clock without waiting.
        val limiter = TelemetryRateLimiter(windowMs = 1000) { now }
        assertEquals(0, limiter.admit("k"))
        assertNull(limiter.admit("k"))
        now = 999
        assertNull(limiter.admit("k"))
        assertEquals(0, limiter.admit("other"))
        now = 1000
        // At 1000 the window opened at 0 has passed, so k passes and reports the 2 calls held back
        // at 0 and 999; other, at 999, was limited apart from k.
        assertEquals(2, limiter.admit("k"))
        // The expected key drops x, puts stage before op, and keeps o, the first op value.
        assertEquals("e|stage=s|op=o", TelemetryRateLimiter.keyOf("e", arrayOf("op" to "o", "x" to "y", "stage" to "s", "op" to "p")))
    }

    @Test
    fun `buffered audio replays only the last request`() {
        fun audio(reqId: String) = Message.newBuilder().setClientAudioInput(ClientAudioInput.newBuilder().setReqId(reqId)).build()
        val buffer = PendingAudioBuffer()
        listOf("A", "B", "A", "B", "B").forEach { buffer.enqueue(audio(it)) }
        val flushed = buffer.flush()
        // B was enqueued last, so its three messages replay in order and the two A messages count
        // as dropped.
        assertEquals(listOf("B", "B", "B"), flushed.toReplay.map { it.clientAudioInput.reqId })
        assertEquals(2, flushed.dropped)
        assertTrue(buffer.isEmpty)
        assertEquals(PendingAudioBuffer.FlushResult(emptyList(), 0), buffer.flush())
    }

    @Test
    fun `trace, session and client ids have their formats`() {
        val traceId = TraceId.conversationIdToTraceId("conv-1")
        assertTrue(Regex("[0-9a-f]{32}").matches(traceId))
        assertEquals(traceId, TraceId.conversationIdToTraceId("conv-1"))
        assertNotEquals(traceId, TraceId.conversationIdToTraceId("conv-2"))
        val spanId = TraceId.conversationIdToDrivenSpanId("conv-1")
        assertTrue(Regex("[0-9a-f]{16}").matches(spanId))
        // Surrounding spaces are accepted, and flags 03 count as sampled because their lowest bit
        // is set.
        assertEquals(true, TraceId.parseTraceparent(" 00-$traceId-$spanId-03 ")?.sampled)
        // Each bad string breaks one part: version, trace id, missing flags, or letter case.
        for (bad in listOf("01-$traceId-$spanId-01", "00-${"0".repeat(32)}-$spanId-01", "00-$traceId-$spanId", "00-${traceId.uppercase()}-$spanId-01")) {
            assertNull(bad, TraceId.parseTraceparent(bad))
        }
        // No traceparent before telemetry is started.
        assertNull(TraceId.buildTraceparent("conv-1"))

        assertTrue(Regex("[A-Za-z0-9]{12}").matches(SessionId.get()))
        assertEquals(SessionId.get(), SessionId.get())
        val clientId = ClientId.getOrCreate(RuntimeEnvironment.getApplication())
        assertTrue(Regex("[A-Za-z0-9_-]{21}").matches(clientId))
        assertEquals(clientId, RuntimeEnvironment.getApplication().getSharedPreferences("spavatar_client_id_store", 0).getString("spavatar_client_id", null))
    }
}
