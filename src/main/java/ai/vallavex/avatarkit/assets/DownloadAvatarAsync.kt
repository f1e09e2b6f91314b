/*
 * Runs one asset download as an async task in the caller's scope. The pair's first value names the
 * file under tempDir and the second is its URL. Once the download returns, a counter shared across
 * tasks is bumped and a progress fraction is emitted.
 */
package ai.vallavex.avatarkit.assets

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Downloads one avatar asset and reports the overall progress after it finishes.
 */
internal class DownloadAvatarAsync constructor(
    private val resource: Pair<String, String>,
    private val tempDir: File,
    private val outcomes: AssetOutcomeCollector,
    private val onProgress: (suspend (AvatarManager.LoadProgress) -> Unit)?,
    private val finished: AtomicInteger,
    private val resources: List<Pair<String, String>>
) : (CoroutineScope) -> Deferred<Unit> {
    override fun invoke(scope: CoroutineScope): Deferred<Unit> {
        return scope.async {
            val url = resource.second
            val tempFile = File(tempDir, resource.first)

            // If this throws, the exception is stored in the Deferred and no progress is reported
            // for this asset.
            AvatarManager.downloadFile(url, tempFile, outcomes)

            onProgress?.let { callback ->
                val count = finished.incrementAndGet()
                val total = resources.size
                // The fraction is (count + 1) / (total + 1). With 4 resources the reports are 0.4,
                // 0.6, 0.8 and 1.0, and 1.0 is reached only once all have finished.
                callback(AvatarManager.LoadProgress.Downloading((count.toFloat() + 1) / (total + 1)))
            }
        }
    }
}
