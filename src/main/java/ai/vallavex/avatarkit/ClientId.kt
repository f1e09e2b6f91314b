package ai.vallavex.avatarkit

import android.content.Context
import java.security.SecureRandom

/**
 * Utility to manage a persistent clientId.
 *
 * On first use, generates a random 21-char id and stores it in SharedPreferences.
 * Subsequent calls return the same value. SDK-internal; not exposed as a public API.
 */
internal object ClientId {
    private const val PREFS_NAME = "spavatar_client_id_store"
    private const val KEY = "spavatar_client_id"
    private const val LENGTH = 21
    /**
     * The alphabet has 64 symbols, so nextInt picks each uniformly. 21 characters give 126 random
     * bits.
     */
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-"

    @Volatile private var cached: String? = null

    /**
     * Returns stable clientId, creating it once per app install.
     * Idempotent and thread-safe. Returns a non-persistent temporary id if [context] is null.
     *
     * @param context Optional context used to access SharedPreferences.
     */
    fun getOrCreate(context: Context?): String {
        cached?.let { return it }

        // Double-checked locking. The second check stops two threads from each generating and
        // storing a different id.
        synchronized(this) {
            cached?.let { return it }

            // The temp id is cached for the whole process. Later calls that pass a context still
            // return it and never persist it.
            val ctx = context
                ?: return "temp_${randomId()}".also { cached = it }

            val prefs = ctx.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.getString(KEY, null)?.let {
                cached = it
                return it
            }

            val id = randomId()
            // apply() writes asynchronously. The id is cached at once, so this process always sees
            // the same value.
            prefs.edit().putString(KEY, id).apply()
            cached = id
            return id
        }
    }

    /**
     * Convenience method to get the ClientId, using the SDK context when it is initialized.
     */
    fun get(): String {
        cached?.let { return it }
        // If we can create it, do so. If not (no context), return a temp ID 
        // to avoid blocking or crashes, though it won't be persistent.
        return getOrCreate(if (AvatarSDK.isContextInitialized) AvatarSDK.context else null)
    }

    private fun randomId(): String {
        val secureRandom = SecureRandom()
        val chars = CharArray(LENGTH)
        for (i in 0 until LENGTH) {
            chars[i] = ALPHABET[secureRandom.nextInt(ALPHABET.length)]
        }
        return String(chars)
    }
}
