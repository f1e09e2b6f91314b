/*
 * Stand-in for the SDK vendor's backend, which cannot be had here: one TLS server on
 * 127.0.0.1:443 (OkHttp mockwebserver) for every host name the SDK calls (stubs/hosts points them
 * here, stubs/server/truststore.p12 trusts its certificate).
 *
 * - POST /bootstrap: region.current and time_sync from this server's clock.
 * - GET /v2/avatar/{id}: AvatarAsset JSON for each avatar in the data folder (avatars/<id>.json),
 *   with asset URLs on the same host; a JSON:API error and 404 for an unknown id.
 * - GET /assets/{id}/{file}: the avatar's files, made from its parameters (AvatarFiles).
 * - WSS /v2/driveningress/websocket?id=...: confirms a configured session and answers audio with
 *   animation frames computed from it (DrivingSession).
 * - POST /v1/logs, /v1/metrics, /v1/traces: the telemetry collector; accepts and records.
 */
package stub.server

import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StubServer(
    private val dataDir: File = File("stubs/server/avatars"),
    /** Region that bootstrap answers with. */
    var region: String = "us-west",
    /** How far this server's clock runs ahead of the machine's, in ms. */
    var clockOffsetMs: Long = 0,
    /** How long a driving session waits before it confirms its configuration, in ms. */
    var confirmDelayMs: Long = 0,
) : Closeable {
    /** A telemetry request the collector received. */
    class TelemetryRecord(val path: String, val body: ByteArray) {
        /** Whether [text] appears in the body, as event names and attribute values do in OTLP. */
        fun mentions(text: String): Boolean = String(body, Charsets.ISO_8859_1).contains(text)
    }

    val telemetry = CopyOnWriteArrayList<TelemetryRecord>()
    val bootstrapRequests = CopyOnWriteArrayList<String>()
    val fileRequests = CopyOnWriteArrayList<String>()
    val drivingSessions = CopyOnWriteArrayList<DrivingSession>()

    private val server = MockWebServer()

    fun start(): StubServer {
        val keyStore = KeyStore.getInstance("PKCS12")
        File(dataDir.parentFile, "keystore.p12").inputStream().use { keyStore.load(it, PASSWORD) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD) }.keyManagers
        val tls = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        server.useHttps(tls.socketFactory, false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 443)
        return this
    }

    override fun close() = server.shutdown()

    fun avatar(id: String): AvatarFiles? =
        File(dataDir, "$id.json").takeIf { it.isFile }?.let { AvatarFiles(id, Json.parseToJsonElement(it.readText()).jsonObject) }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        val segments = url.pathSegments
        return when {
            request.method == "POST" && path == "/bootstrap" -> bootstrap(request)
            request.method == "GET" && segments.size == 3 && path.startsWith("/v2/avatar/") -> avatarAsset(segments[2], url.host)
            request.method == "GET" && segments.size == 3 && segments[0] == "assets" -> assetFile(segments[1], segments[2])
            path == "/v2/driveningress/websocket" -> {
                val session = DrivingSession(url.queryParameter("id") ?: "", request.getHeader("X-Session-Key"), ::avatar, confirmDelayMs)
                drivingSessions += session
                MockResponse().withWebSocketUpgrade(session)
            }
            request.method == "POST" && path in TELEMETRY_PATHS -> {
                telemetry += TelemetryRecord(path, request.body.readByteArray())
                MockResponse().setHeader("Content-Type", "application/x-protobuf")
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun bootstrap(request: RecordedRequest): MockResponse {
        val received = System.currentTimeMillis() + clockOffsetMs
        bootstrapRequests += request.body.readUtf8()
        val sent = System.currentTimeMillis() + clockOffsetMs
        return json(
            """{"region":{"current":"$region","candidates":["$region"]},""" +
                """"time_sync":{"server_receive_ms":$received,"server_send_ms":$sent,"version":1}}"""
        )
    }

    private fun avatarAsset(id: String, host: String): MockResponse {
        val avatar = avatar(id)
            ?: return json("""{"errors":[{"status":404,"title":"Not found","detail":"Avatar $id not found"}]}""", 404)
        return json(avatar.assetJson("https://$host/assets/$id"))
    }

    private fun assetFile(id: String, name: String): MockResponse {
        fileRequests += "$id/$name"
        val bytes = avatar(id)?.file(name) ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(okio.Buffer().write(bytes))
    }

    private fun json(body: String, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    companion object {
        private val PASSWORD = "avatarkit".toCharArray()
        private val TELEMETRY_PATHS = setOf("/v1/logs", "/v1/metrics", "/v1/traces")
    }
}

/** Parameters of a stand-in avatar, as read from its JSON file. */
internal fun JsonObject.number(key: String, default: Double): Double =
    (get(key) as? kotlinx.serialization.json.JsonPrimitive)?.content?.toDoubleOrNull() ?: default
