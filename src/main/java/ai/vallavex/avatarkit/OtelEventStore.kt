/*
 * Keeps telemetry events as one JSON object per line in an app-private file, capped at MAX_RECORDS
 * lines. init must run first: until it does, add returns -1 and getAll and take return empty
 * results. Every public call holds lock, so reads, appends and rewrites never interleave. Ids come
 * from nextId, which init seeds from the largest id already on disk. When full, add drops the
 * earliest lines first, and take deletes the given ids and reports which were found.
 */
package ai.vallavex.avatarkit

import android.content.Context
import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject

object OtelEventStore {
    private const val TAG = "OtelEventStore"
    /**
     * With ignoreUnknownKeys off, a line with extra keys fails to decode in getAll, but parseId
     * still reads its id.
     */
    private val jsonConfig: JsonBuilder.() -> Unit = { ignoreUnknownKeys = false; encodeDefaults = false }
    private val json = Json { jsonConfig() }
    private var file: File? = null
    private const val MAX_RECORDS = 10_000
    private val lock = Any()
    private val nextId = AtomicLong(1)

    @Serializable
    data class StoredEvent(
        val id: Long,
        val event: String,
        val level: String,
        val contents: Map<String, String>,
        val timestamp: Long,
        val serverTimestamp: Long? = null
    )

    fun init(context: Context) {
        synchronized(lock) {
            // A later call returns here and its context is ignored, so the file and id counter are
            // set up once.
            if (file != null) return
            val dir = File(context.filesDir, "avatarkit")
            if (!dir.exists()) dir.mkdirs()
            val f = File(dir, "otel_events.jsonl")
            if (!f.exists()) f.createNewFile()
            file = f
            // Scan existing lines to determine the next id
            var maxId = 0L
            runCatching {
                f.bufferedReader().useLines { seq ->
                    seq.forEach { line ->
                        if (line.isBlank()) return@forEach
                        runCatching {
                            val obj = json.parseToJsonElement(line) as JsonObject
                            // toString on a numeric primitive gives bare digits, for example 42,
                            // while a quoted string id keeps its quotes and parses to null.
                            val idVal = obj["id"]?.toString()?.toLongOrNull()
                            if (idVal != null && idVal > maxId) maxId = idVal
                        }
                    }
                }
            }.onFailure { Log.w(TAG, "Failed to scan store for max id: ${it.message}") }
            // An empty or unreadable file leaves maxId at 0, so the first id handed out is 1.
            nextId.set(maxId + 1)
        }
    }

    fun add(event: String, level: String, contents: Map<String, String>, timestamp: Long, serverTimestamp: Long? = null): Long = synchronized(lock) {
        val f = file ?: return -1
        val count = countLines(f)
        // At count 10000, dropCount is 10000 - 9999 = 1, so after the append the file holds 10000
        // lines again.
        if (count >= MAX_RECORDS) trimOldest(f, dropCount = count - (MAX_RECORDS - 1))
        val id = nextId.getAndIncrement()
        val rec = StoredEvent(id, event, level, contents, timestamp, serverTimestamp)
        runCatching {
            BufferedWriter(FileWriter(f, true)).use { w ->
                w.write(json.encodeToString(StoredEvent.serializer(), rec))
                w.newLine()
                w.flush()
            }
        }.onFailure {
            Log.w(TAG, "Failed to append event: ${it.message}")
            // This returns from add itself because synchronized is inline; the id taken above
            // stays used.
            return -1
        }
        id
    }

    fun getAll(): List<StoredEvent> = synchronized(lock) {
        val f = file ?: return emptyList()
        val list = ArrayList<StoredEvent>()
        runCatching {
            f.bufferedReader().useLines { seq ->
                seq.forEach { line ->
                    if (line.isBlank()) return@forEach
                    // A line that fails to decode is skipped, so one bad line does not hide the
                    // others.
                    runCatching {
                        val rec = json.decodeFromString(StoredEvent.serializer(), line)
                        list += rec
                    }
                }
            }
        }.onFailure { Log.w(TAG, "Failed to read store: ${it.message}") }
        list
    }

    fun take(ids: Collection<Long>): Set<Long> {
        if (ids.isEmpty()) return emptySet()
        return synchronized(lock) {
            val f = file ?: return emptySet()
            val idset = ids.toHashSet()
            val removed = HashSet<Long>(idset.size)
            runCatching {
                val kept = ArrayList<String>()
                f.bufferedReader().useLines { seq ->
                    seq.forEach { line ->
                        if (line.isBlank()) return@forEach
                        val id = parseId(line)
                        // Lines whose id cannot be parsed are always kept.
                        if (id != null && idset.contains(id)) {
                            removed.add(id)
                            // skip adding
                        } else {
                            kept.add(line)
                        }
                    }
                }
                // The kept lines replace the whole file, even when no id matched.
                BufferedWriter(FileWriter(f, false)).use { w ->
                    kept.forEach { w.write(it); w.newLine() }
                    w.flush()
                }
            }.onFailure { Log.w(TAG, "Failed to take ids: ${it.message}") }
            removed
        }
    }

    private fun parseId(line: String): Long? {
        return try {
            val obj = json.parseToJsonElement(line) as JsonObject
            obj["id"]?.toString()?.toLongOrNull()
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * If the read fails this counts 0, so add skips trimming.
     */
    private fun countLines(f: File): Int = runCatching {
        f.bufferedReader().useLines { it.count { l -> l.isNotBlank() } }
    }.getOrDefault(0)

    private fun trimOldest(f: File, dropCount: Int) {
        runCatching {
            val lines = f.readLines().filter { it.isNotBlank() }
            // Appends go to the end, so dropping from the front removes the earliest events.
            val kept = lines.drop(dropCount)
            BufferedWriter(FileWriter(f, false)).use { w ->
                kept.forEach { w.write(it); w.newLine() }
                w.flush()
            }
        }.onFailure { Log.w(TAG, "Failed to trim oldest: ${it.message}") }
    }
}
