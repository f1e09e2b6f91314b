/*
 * Shares one load per avatar id between callers: under the shared mutex it reuses the cached task
 * or registers a lazy doLoad task, then awaits it.
 */
package ai.vallavex.avatarkit.assets

import ai.vallavex.avatarkit.Avatar
import ai.vallavex.avatarkit.OtelTrace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.loadAvatarTask(
    id: String,
    suspendCallback: suspend (AvatarManager.LoadProgress) -> Unit,
    remoteMeta: CharacterMeta,
    useCompressedModel: Boolean,
    metaTraceId: String,
    loadStart: Long,
    metaEnd: Long,
    loadTrace: OtelTrace.PlaybackTrace,
): Avatar {
    // Concurrent loads of the same id share one lazily started task.
    val deferred = AvatarManager.downloadTaskMutex.withLock {
        // Registering inside the mutex lets a concurrent caller for the same id find this task
        // instead of starting another.
        AvatarManager.downloadTaskCache[id] ?: async(start = CoroutineStart.LAZY) {
            AvatarManager.doLoad(
                id,
                suspendCallback,
                remoteMeta,
                useCompressedModel,
                metaTraceId,
                loadStart,
                metaEnd,
                loadTrace,
            )
        }.also { AvatarManager.downloadTaskCache[id] = it }
    }
    return try {
        deferred.await()
    } finally {
        // The two-argument remove leaves alone a newer task registered later for the same id.
        AvatarManager.downloadTaskCache.remove(id, deferred)
    }
}
