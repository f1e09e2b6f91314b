/*
 * Helpers for reading the device Android ID and building timestamped random identifiers.
 */
package ai.vallavex.avatarkit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

private val idTimestampFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun getAndroidId(context: Context): String {
    @SuppressLint("HardwareIds")
    val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    return id
}

fun uuid(): String {
    // SimpleDateFormat isn't thread-safe, so the shared UTC formatter is locked while formatting.
    val ts = synchronized(idTimestampFormat) { idTimestampFormat.format(Date(System.currentTimeMillis())) }
    // Keeps the first twelve hex digits of a dashless random UUID.
    val rand = UUID.randomUUID().toString().replace("-", "").take(12)
    return "${ts}_${rand}"
}
