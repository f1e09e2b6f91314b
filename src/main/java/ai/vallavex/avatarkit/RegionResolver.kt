/*
 * Picks the region the SDK uses once per process and lets callers suspend until that choice is
 * made. Only the first call to start does any work. An explicit request is taken as is. An "auto"
 * request uses a region cached in shared preferences if one exists and refreshes it in the
 * background; if none exists, it asks BootstrapClient with a 5 s limit and falls back to the cache
 * or "us-west". The shared ready signal is completed on each return path of that first call, and
 * awaitReady waits on it.
 */
package ai.vallavex.avatarkit

import ai.vallavex.avatarkit.network.BootstrapClient
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal object RegionResolver {
    // Requested region value that asks for automatic resolution.
    const val DEFAULT_REGION_REQUEST = "auto"

    private const val TAG = "RegionResolver"
    /**
     * Limits each bootstrap fetch, both foreground and background; when it runs out,
     * withTimeoutOrNull yields null and the fallback path runs.
     */
    private const val RESOLVE_TIMEOUT_MS = 5000L
    private const val PREFS_NAME = "avatarkit_region"
    private const val KEY_CACHED_REGION = "cached_region"

    /**
     * Together with the synchronized check-and-set below, this lets only the first start call
     * proceed; later calls return at once without touching ready.
     */
    @Volatile
    private var started = false
    /**
     * Completed at most once by start; awaitReady suspends on it until then.
     */
    private val ready = CompletableDeferred<Unit>()

    suspend fun start(
        context: Context,
        appId: String,
        sdkVersion: String,
        requestedRegion: String,
    ) {
        synchronized(this) {
            if (started) return
            started = true
        }
        // Any value other than "auto" skips resolution: ready completes without calling
        // updateResolvedRegion.
        if (requestedRegion != DEFAULT_REGION_REQUEST) {
            Log.i(TAG, "explicit region → $requestedRegion")
            ready.complete(Unit)
            return
        }
        val cached = readCache(context)
        if (cached != null) {
            // Cache HIT: publish immediately so no render call awaits; revalidate
            // in the background so the NEXT launch's cold path is fast.
            Log.i(TAG, "auto → $cached (cached, refreshing in background)")
            AvatarSDK.updateResolvedRegion(cached)
            ready.complete(Unit)
            // This scope is not tied to the caller. The refreshed value is only written to the
            // cache, so this process keeps the cached region.
            CoroutineScope(Dispatchers.IO).launch {
                refreshCache(context, appId, sdkVersion)
            }
            return
        }
        // Cache MISS: one 5 s attempt.
        val resolved = resolveAuto(context, appId, sdkVersion)
        AvatarSDK.updateResolvedRegion(resolved)
        ready.complete(Unit)
    }

    /** Background revalidation. Writes on success only; swallows all errors. */
    private suspend fun refreshCache(context: Context, appId: String, sdkVersion: String) {
        withContext(Dispatchers.IO) {
            val fresh = withTimeoutOrNull(RESOLVE_TIMEOUT_MS) {
                try {
                    // takeIf turns an empty region.current into null, so it counts as a failed
                    // fetch.
                    BootstrapClient.fetch(appId, sdkVersion, "auto", "android")
                        .region?.current?.takeIf { it.isNotEmpty() }
                } catch (t: Throwable) {
                    Log.d(TAG, "background refresh failed (cached value stays): ${t.message}")
                    null
                }
            }
            if (fresh != null) {
                writeCache(context, fresh)
                Log.i(TAG, "background refresh → $fresh (applies next launch)")
            }
        }
    }

    private suspend fun resolveAuto(
        context: Context,
        appId: String,
        sdkVersion: String,
    ): String = withContext(Dispatchers.IO) {
        val fresh = withTimeoutOrNull(RESOLVE_TIMEOUT_MS) {
            try {
                BootstrapClient.fetch(appId, sdkVersion, "auto", "android")
                    .region?.current?.takeIf { it.isNotEmpty() }
            } catch (t: Throwable) {
                Log.w(TAG, "auto resolve error: ${t.message}")
                null
            }
        }
        if (fresh != null) {
            writeCache(context, fresh)
            Log.i(TAG, "auto → $fresh")
            fresh
        } else {
            val cached = readCache(context)
            // The order is fresh value, then cache, then "us-west". For example, an offline first
            // launch with no cache gets "us-west" with from_cache=false.
            val fallback = cached ?: "us-west"
            val fromCache = cached != null
            Log.e(
                "[AvatarKit] $TAG",
                "region auto resolve failed, falling back to $fallback (from_cache=$fromCache)",
            )
            SPLogger.track(
                LogLevel.ERROR, "region_resolve_failed",
                "fallback_region" to fallback,
                "from_cache" to fromCache.toString(),
                "reason" to "bootstrap missing region.current or timeout",
            )
            fallback
        }
    }

    private fun writeCache(context: Context, region: String) {
        try {
            // apply() does not wait for the disk write, and any thrown error is only logged.
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_CACHED_REGION, region).apply()
        } catch (t: Throwable) {
            Log.w(TAG, "writeCache failed: ${t.message}")
        }
    }

    internal fun readCache(context: Context): String? {
        return try {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_CACHED_REGION, null)?.takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            Log.w(TAG, "readCache failed: ${t.message}")
            null
        }
    }

    /**
     * Suspends until start has completed ready, so it waits as long as start has not run.
     */
    suspend fun awaitReady() {
        ready.await()
    }
}
