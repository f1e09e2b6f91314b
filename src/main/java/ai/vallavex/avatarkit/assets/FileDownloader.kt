/*
 * Streams one URL's response body into a local file using the shared HTTP client. It can
 * optionally record each request's host and status code in an outcome collector. Transport errors
 * propagate as they are, after a null status is recorded. Non-2xx replies and missing bodies
 * become FailedToDownloadAvatarAssets.
 */
package ai.vallavex.avatarkit.assets

import ai.vallavex.avatarkit.AvatarError
import ai.vallavex.avatarkit.AvatarKitException
import ai.vallavex.avatarkit.SPLogger
import ai.vallavex.avatarkit.network.HttpClientProvider
import java.io.File
import java.io.FileOutputStream
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * Downloads individual asset files to a local file.
 */
internal object FileDownloader {
    suspend fun download(url: String, targetFile: File, outcomes: AssetOutcomeCollector? = null) {
        SPLogger.d("Manager", "Downloading: $url -> ${targetFile.name}")

        val request = Request.Builder().url(url).build()
        val host = url.toHttpUrlOrNull()?.host
        val response = try {
            HttpClientProvider.sharedClient.newCall(request).execute()
        } catch (e: Exception) {
            outcomes?.record(url, host, null)
            throw e
        }
        // Recorded before the success check, so failing status codes are collected too.
        outcomes?.record(url, host, response.code)

        if (!response.isSuccessful) {
            // Closed here because the body is never consumed on this path.
            response.close()
            throw AvatarKitException(AvatarError.FailedToDownloadAvatarAssets)
        }

        // Creates any missing parent directories; the result is not checked, so a failure shows up
        // when the output stream is opened.
        targetFile.parentFile?.mkdirs()

        val responseBody = response.body ?: run {
            throw AvatarKitException(AvatarError.FailedToDownloadAvatarAssets)
        }

        // use closes both streams even if the copy throws, and FileOutputStream truncates any
        // existing file at this path before writing.
        responseBody.byteStream().use { input ->
            FileOutputStream(targetFile).use { out ->
                input.copyTo(out)
            }
        }

        SPLogger.d("Manager", "Downloaded: ${targetFile.name} (${targetFile.length()} bytes)")
    }
}
