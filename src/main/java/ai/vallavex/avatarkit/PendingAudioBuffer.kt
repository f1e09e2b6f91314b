package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.model.driveningress.v2.Message

/**
 * Buffers client audio input messages until they are flushed.
 *
 * Only the messages of the last audio request are returned for replay; messages of
 * older requests are dropped.
 */
class PendingAudioBuffer {
    private val messages = mutableListOf<Message>()

    val isEmpty: Boolean get() = messages.isEmpty()

    val count: Int get() = messages.size

    fun enqueue(message: Message) {
        messages.add(message)
    }

    data class FlushResult(
        /** Only messages belonging to the last reqId. */
        val toReplay: List<Message>,
        /** Count of messages that belonged to older reqIds (not replayed). */
        val dropped: Int,
    )

    /**
     * Return only messages matching the last reqId and clear the buffer.
     */
    fun flush(): FlushResult {
        val all = messages.toList()
        messages.clear()
        /**
         * Returns nothing to replay and a dropped count of 0 when the buffer is empty or the last
         * message has no reqId, though the buffer is cleared either way.
         */
        val lastReqId = all.lastOrNull()?.clientAudioInput?.reqId
            ?: return FlushResult(toReplay = emptyList(), dropped = 0)
        /**
         * Keeps every message with the last reqId, even ones interleaved earlier. Example:
         * A,B,A,B,B gives 3 to replay and 2 dropped.
         */
        val filtered = all.filter { it.clientAudioInput.reqId == lastReqId }
        return FlushResult(toReplay = filtered, dropped = all.size - filtered.size)
    }

    fun clear() {
        messages.clear()
    }

}
