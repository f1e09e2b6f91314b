/*
 * Wraps a plain progress callback so each call runs on the main dispatcher, suspending the caller
 * until it returns.
 */
package ai.vallavex.avatarkit.assets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun mainThreadProgressCallback(
    onProgress: (AvatarManager.LoadProgress) -> Unit,
): suspend (AvatarManager.LoadProgress) -> Unit = { progress ->
    withContext(Dispatchers.Main) { onProgress(progress) }
}
