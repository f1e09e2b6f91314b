package ai.vallavex.avatarkit.player

import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

// Waits up to 1s for the job to finish, so teardown won't hang if it stalls
private class CleanupTimeout(private val job: Job) {
    /**
     * Returns null on timeout; the join gives up, but the job keeps running.
     */
    suspend fun run() = withTimeoutOrNull(1_000) { job.join() }
}
