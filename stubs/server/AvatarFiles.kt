/*
 * Part of the stand-in backend (see StubServer): makes a stand-in avatar's metadata and files from
 * its parameters, in the formats the native stand-in reads (stubs/native/androidsdk.c).
 */
package stub.server

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AvatarFiles(val id: String, private val params: JsonObject) {
    private val customNames: List<String> =
        (params["customAnimations"] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()

    /** File names, in the order the metadata lists them. */
    val fileNames: List<String> =
        listOf("shape.pb", "sd.ply", "idle.pb", "fallback.pb") + customNames.indices.map { "custom_$it.pb" }

    /** The AvatarAsset JSON of the avatar API (and of a bundled avatar's metadata.json). */
    fun assetJson(baseUrl: String): String {
        fun file(type: String, name: String) = """{"type":"$type","local":"$name","remote":"$baseUrl/$name"}"""
        fun resource(type: String, name: String) = """{"resource":${file(type, name)}}"""
        val customs = customNames.mapIndexed { i, name -> """{"name":"$name","resource":${file("animation", "custom_$i.pb")}}""" }
        return """{"version":"${params["version"]?.jsonPrimitive?.content ?: "1"}",""" +
            """"updatedAt":"${params["updatedAt"]?.jsonPrimitive?.content ?: ""}",""" +
            """"compatibilityFlags":["flame","splat13"],""" +
            """"models":{"shape":${resource("shape", "shape.pb")},"gs":${resource("gs", "sd.ply")}},""" +
            """"animations":{"frameIdle":${resource("animation", "idle.pb")},"frameFallback":${resource("animation", "fallback.pb")},""" +
            """"customAnimations":[${customs.joinToString(",")}]},""" +
            """"camera":${params["camera"] ?: "{}"},"transform":${params["transform"] ?: "{}"}}"""
    }

    fun file(name: String): ByteArray? = when {
        name == "shape.pb" -> floats(jawPivot())
        name == "sd.ply" -> points()
        name == "idle.pb" -> animation((params.number("idleSeconds", 2.0) * FPS).toInt()) { t, p ->
            p[P_ROTATION + 1] = 0.05f * sin(2 * PI * t / params.number("idleSeconds", 2.0)).toFloat()
        }
        name == "fallback.pb" -> animation(2 * FPS) { t, p ->
            p[P_JAW] = 0.1f + 0.1f * sin(2 * PI * 4 * t).toFloat()
        }
        name.startsWith("custom_") -> name.removePrefix("custom_").removeSuffix(".pb").toIntOrNull()
            ?.takeIf { it in customNames.indices }
            ?.let { index -> animation(FPS) { t, p -> p[P_ROTATION + index % 3] = 0.2f * sin(2 * PI * t).toFloat() } }
        else -> null
    }

    private fun jawPivot(): FloatArray =
        (params["jawPivot"] as? JsonArray)?.map { it.jsonPrimitive.content.toFloat() }?.toFloatArray() ?: floatArrayOf(0f, -0.02f, 0.05f)

    /** Points on an ellipsoid head: position, colour with opacity, covariance (13 floats each). */
    private fun points(): ByteArray {
        val count = params.number("points", 2000.0).toInt()
        val radius = params.number("radius", 0.12).toFloat()
        val color = (params["color"] as? JsonArray)?.map { it.jsonPrimitive.content.toFloat() } ?: listOf(0.85f, 0.7f, 0.6f)
        val variance = (radius / 40f) * (radius / 40f)
        val data = FloatArray(count * 13)
        for (i in 0 until count) {
            val phi = acos(1.0 - 2.0 * (i + 0.5) / count)
            val theta = PI * (1 + sqrt(5.0)) * i
            val o = i * 13
            data[o] = (radius * 0.8 * sin(phi) * cos(theta)).toFloat()
            data[o + 1] = (radius * cos(phi)).toFloat()
            data[o + 2] = (radius * 0.9 * sin(phi) * sin(theta)).toFloat()
            data[o + 3] = color[0]; data[o + 4] = color[1]; data[o + 5] = color[2]; data[o + 6] = 0.9f
            data[o + 7] = variance; data[o + 10] = variance; data[o + 12] = variance
        }
        return floats(data)
    }

    /** Writes metadata.json and every file into [dir], the layout of a bundled avatar. */
    fun writeBundle(dir: File) {
        dir.mkdirs()
        File(dir, "metadata.json").writeText(assetJson("file:///android_asset/Avatars/$id"))
        fileNames.forEach { File(dir, it).writeBytes(file(it)!!) }
    }

    companion object {
        const val FPS = 25

        /** Writes the avatar of the parameter file args[0] as a bundled avatar into the folder args[1]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val params = File(args[0])
            AvatarFiles(params.nameWithoutExtension, Json.parseToJsonElement(params.readText()).jsonObject).writeBundle(File(args[1]))
        }
        const val FRAME_PARAMS = 421
        const val P_ROTATION = 400
        const val P_JAW = 409

        /** An animation file: frame count, floats per frame, then the frames' FLAME parameters. */
        fun animation(frames: Int, fill: (seconds: Double, params: FloatArray) -> Unit): ByteArray {
            val buffer = ByteBuffer.allocate(8 + frames * FRAME_PARAMS * 4).order(ByteOrder.LITTLE_ENDIAN)
            buffer.putInt(frames).putInt(FRAME_PARAMS)
            for (f in 0 until frames) {
                val params = FloatArray(FRAME_PARAMS)
                fill(f.toDouble() / FPS, params)
                params.forEach { buffer.putFloat(it) }
            }
            return buffer.array()
        }

        fun floats(values: FloatArray): ByteArray =
            ByteBuffer.allocate(values.size * 4).order(ByteOrder.LITTLE_ENDIAN).apply { values.forEach { putFloat(it) } }.array()
    }
}
