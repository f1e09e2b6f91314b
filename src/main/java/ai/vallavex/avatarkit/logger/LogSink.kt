package ai.vallavex.avatarkit.logger

import android.content.Context
import java.io.File
import java.io.FileWriter
import java.io.Writer
import kotlinx.serialization.json.Json

/**
 * Local store of the SDK's log entries: one JSON object per line in `avatarkit-log.jsonl` in the
 * app's files dir. Entries that arrive before [init] are held (the newest [MAX_PENDING]) and
 * written once the file is open. Safe to call from any thread; a failed write is dropped.
 */
internal object LogSink {
    const val FILE_NAME = "avatarkit-log.jsonl"
    private const val MAX_PENDING = 500

    private val pending = ArrayDeque<String>()
    private var writer: Writer? = null

    @Synchronized
    fun init(context: Context) {
        if (writer != null) return
        try {
            writer = FileWriter(File(context.filesDir, FILE_NAME), true).buffered()
            pending.forEach { writeLine(it) }
            pending.clear()
        } catch (_: Throwable) {
            writer = null
        }
    }

    fun append(entry: LogEntry) {
        val line = try {
            Json.encodeToString(LogEntry.serializer(), entry)
        } catch (_: Throwable) {
            return
        }
        synchronized(this) {
            if (writer == null) {
                if (pending.size >= MAX_PENDING) pending.removeFirst()
                pending.addLast(line)
            } else {
                writeLine(line)
            }
        }
    }

    private fun writeLine(line: String) {
        try {
            writer?.apply {
                write(line)
                write("\n")
                flush()
            }
        } catch (_: Throwable) {
            // Local logging is best-effort.
        }
    }

    @Synchronized
    fun shutdown() {
        try {
            writer?.close()
        } catch (_: Throwable) {
        }
        writer = null
    }
}
