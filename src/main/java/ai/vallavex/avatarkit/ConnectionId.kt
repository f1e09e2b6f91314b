/*
 * Holds one process-wide connection id, visible across threads via volatile.
 */
package ai.vallavex.avatarkit

object ConnectionId {
    @Volatile
    private var cached: String = ""

    fun get(): String {
        return cached
    }

    fun set(id: String) {
        cached = id
    }
}
