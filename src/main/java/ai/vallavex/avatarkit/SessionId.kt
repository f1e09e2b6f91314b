package ai.vallavex.avatarkit

import java.security.SecureRandom

/**
 * Per-process short session id.
 *
 * Generated lazily on first access and cached for the lifetime of the process.
 */
object SessionId {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private const val LENGTH = 12

    @Volatile
    private var cached: String? = null

    fun get(): String {
        val existing = cached
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // stops two threads generating different ids.
        if (existing != null) return existing
        synchronized(this) {
            val again = cached
            if (again != null) return again
            val rng = SecureRandom()
            val sb = StringBuilder(LENGTH)
            // Each of the 12 characters is picked uniformly from the 62-character alphabet.
            repeat(LENGTH) { sb.append(ALPHABET[rng.nextInt(ALPHABET.length)]) }
            val fresh = sb.toString()
            cached = fresh
            return fresh
        }
    }
}
