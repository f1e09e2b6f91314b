package ai.vallavex.avatarkit.audio

/**
 * Normalizes inbound Opus into one Ogg Opus byte stream per conversation. Ogg Opus
 * passes through unchanged; bare packets are wrapped into a single continuously-paged
 * stream that is finished on `end`. Returns the Ogg bytes to upload, or a typed
 * rejection. [reset] clears rolling state on interrupt / session change.
 */
internal class OpusInputNormalizer {
    private var shape: OpusPacket.Shape? = null
    private var conversationId: String? = null
    private var streamOpen = false
    private val muxer = OggMuxer(48000)

    fun push(conversationId: String, bytes: ByteArray, end: Boolean): OpusInputResult {
        // A new conversation clears shape, the open stream and muxer state.
        if (this.conversationId != conversationId) {
            reset()
            this.conversationId = conversationId
        }

        // Empty payload carrying `end` closes a muxed stream; nothing else to emit.
        if (bytes.isEmpty()) {
            // Only a muxed bare-packet stream needs closing. Ogg input passes through, so an empty
            // end there emits nothing.
            if (end && shape == OpusPacket.Shape.PACKET && streamOpen) {
                val tail = muxer.finishStream()
                streamOpen = false
                return OpusInputResult(concat(tail), null, OpusPacket.Shape.PACKET)
            }
            return OpusInputResult(bytes, null, shape ?: OpusPacket.Shape.UNKNOWN)
        }

        val s = OpusPacket.detectShape(bytes)
        // Rejected before shape is recorded, so an unrecognised send does not lock the
        // conversation's shape.
        if (s == OpusPacket.Shape.UNKNOWN) {
            return OpusInputResult(null, OpusInputRejection.UNSUPPORTED_CONTAINER, s)
        }
        val current = shape
        // The first accepted shape is fixed for the conversation, and mixing shapes is refused.
        if (current != null && current != s) {
            return OpusInputResult(null, OpusInputRejection.SHAPE_CHANGED, s)
        }
        shape = s

        // Ogg passes through unchanged, with no stereo or frame checks.
        if (s == OpusPacket.Shape.OGG) {
            return OpusInputResult(bytes, null, s)
        }

        // Shape is already locked to PACKET here, so a stereo rejection still fixes the shape.
        if (OpusPacket.isStereo(bytes)) {
            return OpusInputResult(null, OpusInputRejection.STEREO_NOT_SUPPORTED, s)
        }
        val samples = OpusPacket.frameSamples(bytes)
            ?: return OpusInputResult(null, OpusInputRejection.UNSUPPORTED_CONTAINER, s)

        // Bare packets: accumulate into one continuous Ogg stream, opened on the first
        // packet and finished on the send that carries `end`.
        val out = ArrayList<ByteArray>()
        // Stream header pages come before the first packet's data.
        if (!streamOpen) {
            out.addAll(muxer.startStream(conversationId))
            streamOpen = true
        }
        // The end packet goes into the final page rather than being added separately.
        if (end) {
            out.addAll(muxer.finishStream(bytes, samples))
            streamOpen = false
        } else {
            out.addAll(muxer.addPackets(listOf(bytes), samples))
        }
        return OpusInputResult(concat(out), null, s)
    }

    /** Forget rolling state on interrupt / session change. */
    fun reset() {
        shape = null
        conversationId = null
        streamOpen = false
        muxer.reset()
    }

    private fun concat(chunks: List<ByteArray>): ByteArray {
        // A single chunk is returned as is, without copying.
        if (chunks.size == 1) return chunks[0]
        var size = 0
        for (c in chunks) size += c.size
        val out = ByteArray(size)
        var pos = 0
        for (c in chunks) {
            c.copyInto(out, pos)
            pos += c.size
        }
        return out
    }
}
