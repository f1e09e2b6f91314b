package ai.vallavex.avatarkit.network

import ai.vallavex.avatarkit.AvatarSDK
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The SDK's one HTTP client, shared by its HTTP calls and the driving WebSocket, and its JSON
 * settings.
 */
internal object HttpClientProvider {
    val sharedClient: OkHttpClient by lazy { OkHttpClient() }

    /** Server replies may carry fields the SDK does not know. */
    val defaultJsonConfig: Json = Json { ignoreUnknownKeys = true }

    val apiBaseURL: String
        get() = AvatarSDK.apiBaseUrl
}
