/*
 * Samples battery current, voltage, battery temperature and CPU/GPU thermal-zone temperatures at
 * most once per second, and integrates current and power over time into charge and energy totals.
 * Callers invoke sample() repeatedly. Each accepted call refreshes the battery readings, tries to
 * learn whether the current property is in microamps or milliamps by comparing it with the charge
 * counter's rate of change, reads the thermal zones found once at construction, and then adds to
 * the totals. snapshot() copies the latest values into a Snapshot, and resetAccumulator() restarts
 * the totals and the elapsed clock.
 */
package ai.vallavex.avatarkit.performance

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import java.io.File
import java.util.Locale
import kotlin.math.abs

/**
 * System power monitor for Android.
 *
 * Current:                         read from [BatteryManager].
 * Voltage / battery temperature:   read from the sticky BATTERY_CHANGED intent.
 * CPU / GPU temperature:           read from /sys/class/thermal/thermal_zone*;
 *                                  unreadable zones are skipped.
 */
class PowerMonitor(context: Context) {

    data class Snapshot(
        val currentMa: Float,
        val voltageMv: Float,
        val powerMw: Float,
        val batteryTempC: Float,
        val cpuTempC: Float,
        val gpuTempC: Float,
        val cumulativeMah: Double,
        val cumulativeMwh: Double,
        val elapsedSec: Double,
    )

    private val appContext = context.applicationContext
    private val batteryManager =
        appContext.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    /**
     * Zones are discovered once, so zones that appear after construction are never read.
     */
    private val thermalZones = discoverThermalZones()

    var currentMa    = 0f; private set
    var voltageMv    = 0f; private set
    var powerMw      = 0f; private set
    var batteryTempC = 0f; private set
    var cpuTempC     = 0f; private set
    var gpuTempC     = 0f; private set

    var cumulativeMah = 0.0; private set
    var cumulativeMwh = 0.0; private set
    var elapsedSec    = 0.0; private set

    private var accumStartTimeMs     = 0L
    private var lastSampleTimeMs     = 0L
    private var currentScale         = CurrentScale.UNKNOWN
    /**
     * Long.MIN_VALUE means there is no charge-counter baseline yet.
     */
    private var lastChargeCounterUah = Long.MIN_VALUE
    private var lastChargeCounterTimeMs = 0L

    fun sample() {
        val nowMs = System.currentTimeMillis()
        // Calls within 1000 ms of the last accepted sample change nothing. The first call passes
        // because lastSampleTimeMs starts at 0.
        if (nowMs - lastSampleTimeMs < SAMPLE_INTERVAL_MS) return

        val prevSampleMs = lastSampleTimeMs
        lastSampleTimeMs = nowMs

        // sampleBattery converts the current with the scale known before calibration runs, so a
        // scale learned during this call first applies on the next sample.
        sampleBattery()
        batteryManager?.let { bm ->
            val raw = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            calibrateCurrentScale(raw, nowMs)
        }
        sampleThermal()

        // The latest reading is treated as constant since the previous sample. For example, 500 mA
        // over 1800 ms gives dtH = 0.0005 and adds 0.25 mAh. currentMa is never negative, so only
        // zero readings and the very first sample are skipped.
        if (prevSampleMs > 0 && currentMa > 0f) {
            val dtH = (nowMs - prevSampleMs) / 3_600_000.0
            cumulativeMah += currentMa * dtH
            cumulativeMwh += powerMw * dtH
        }

        // The first sample after construction or reset only records the start time, so elapsedSec
        // stays 0 until the next sample.
        if (accumStartTimeMs > 0) {
            elapsedSec = (nowMs - accumStartTimeMs) / 1000.0
        } else {
            accumStartTimeMs = nowMs
        }
    }

    /**
     * lastSampleTimeMs is left unchanged, so the first sample after a reset still integrates over
     * the whole interval since the previous sample.
     */
    fun resetAccumulator() {
        cumulativeMah = 0.0
        cumulativeMwh = 0.0
        elapsedSec    = 0.0
        accumStartTimeMs = 0L
    }

    fun snapshot() = Snapshot(
        currentMa, voltageMv, powerMw, batteryTempC, cpuTempC, gpuTempC,
        cumulativeMah, cumulativeMwh, elapsedSec,
    )

    private fun sampleBattery() {
        val bm = batteryManager ?: return

        val rawCurrent = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        // Int.MIN_VALUE is BatteryManager's value for an unsupported property. Zero is also
        // treated as no reading. The sign is dropped later, so charging and discharging both give
        // a positive mA value.
        currentMa = if (rawCurrent == Int.MIN_VALUE || rawCurrent == 0) {
            0f
        } else {
            convertToMilliamps(rawCurrent)
        }

        val status = readBatteryStatus()
        voltageMv = status.voltageMv
        batteryTempC = status.tempC

        // Current in mA times voltage in mV, divided by 1000, gives mW. For example, 500 mA at
        // 3900 mV gives 1950 mW.
        powerMw = if (voltageMv > 0f) currentMa * voltageMv / 1000f else 0f
    }

    private fun convertToMilliamps(raw: Int): Float {
        val absRaw = abs(raw.toLong())
        return when (currentScale) {
            CurrentScale.MICROAMPS -> absRaw / 1000f
            CurrentScale.MILLIAMPS -> absRaw.toFloat()
            // Until calibration decides, magnitudes of 10,000 or more are taken as microamps. A
            // raw value of 450000 becomes 450 mA, while a raw value of 800 stays 800 mA.
            CurrentScale.UNKNOWN -> if (absRaw >= MICROAMP_THRESHOLD) absRaw / 1000f else absRaw.toFloat()
        }
    }

    private fun calibrateCurrentScale(rawCurrent: Int, nowMs: Long) {
        // Once a scale is chosen this returns at once, so calibration succeeds at most once per
        // instance.
        if (currentScale != CurrentScale.UNKNOWN) return
        val bm = batteryManager ?: return

        val chargeCounter = bm.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        if (chargeCounter == Long.MIN_VALUE || chargeCounter == 0L) return

        val previousCounter = lastChargeCounterUah
        val previousTimeMs = lastChargeCounterTimeMs

        // The first valid counter reading only sets the baseline.
        if (previousCounter == Long.MIN_VALUE || previousTimeMs == 0L) {
            lastChargeCounterUah = chargeCounter
            lastChargeCounterTimeMs = nowMs
            return
        }

        val dtMs = nowMs - previousTimeMs
        // Intervals shorter than 3 s keep the old baseline, so the charge change keeps growing
        // until the interval is long enough.
        if (dtMs < CALIBRATION_MIN_INTERVAL_MS) return
        lastChargeCounterUah = chargeCounter
        lastChargeCounterTimeMs = nowMs

        val deltaUah = abs(chargeCounter - previousCounter)
        if (deltaUah == 0L) {
            lastChargeCounterTimeMs = nowMs
            return
        }

        // The charge counter is in µAh, and µAh × 3600 / ms gives mA. For example, 2500 µAh over
        // 10000 ms gives 900 mA.
        val observedMa = deltaUah * 3600.0 / dtMs
        // Below 20 mA the scale stays UNKNOWN, and the comparison is tried again after another
        // interval.
        if (observedMa < CALIBRATION_MIN_CURRENT_MA) return

        val rawAbs = abs(rawCurrent.toLong()).toDouble()
        val microErr = abs((rawAbs / 1000.0) - observedMa)
        val milliErr = abs(rawAbs - observedMa)
        // The interpretation closer to the observed rate wins, and a tie favours microamps. For
        // example, a raw value of 900000 against an observed 900 mA gives microErr 0, so MICROAMPS
        // is chosen.
        currentScale = if (microErr <= milliErr) CurrentScale.MICROAMPS else CurrentScale.MILLIAMPS
    }

    private fun readBatteryStatus(): BatteryStatus {
        return try {
            // A null receiver returns the sticky BATTERY_CHANGED intent, which
            // carries voltage and temperature.
            val intent = appContext.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            ) ?: return BatteryStatus(0f, 0f)
            // Voltage is taken as millivolts. Temperature arrives in tenths of a degree, so 285
            // becomes 28.5 °C. A missing extra gives 0.
            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toFloat()
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
            BatteryStatus(voltage, temperature / 10f)
        } catch (e: Exception) {
            BatteryStatus(0f, 0f)
        }
    }

    private fun sampleThermal() {
        var cpuMax = 0f
        var gpuMax = 0f
        // Each kind takes the maximum over its zones. Unreadable zones are ignored, and a kind
        // with no valid zone reports 0.
        for (zone in thermalZones) {
            val tempC = readThermalTemp(zone.tempPath) ?: continue
            when (zone.kind) {
                ZoneKind.CPU -> if (tempC > cpuMax) cpuMax = tempC
                ZoneKind.GPU -> if (tempC > gpuMax) gpuMax = tempC
                ZoneKind.OTHER -> {}
            }
        }
        cpuTempC = cpuMax
        gpuTempC = gpuMax
    }

    private fun readThermalTemp(path: String): Float? {
        return try {
            val raw = File(path).readText().trim().toFloatOrNull() ?: return null
            // Readings are expected in millidegrees. Values under 5000 are rejected, and so are
            // results outside 5–150 °C, so a zone that reports whole degrees, such as 45, is
            // dropped instead of being read as 0.045 °C.
            if (raw < MIN_MILLIDEGREE_READING) return null
            val celsius = raw / 1000f
            if (celsius < MIN_PLAUSIBLE_TEMP_C || celsius > MAX_PLAUSIBLE_TEMP_C) return null
            celsius
        } catch (e: Exception) {
            null
        }
    }

    private data class BatteryStatus(
        val voltageMv: Float,
        val tempC: Float,
    )

    private data class ThermalZone(
        val name: String,
        val tempPath: String,
        val kind: ZoneKind,
    )

    private enum class ZoneKind { CPU, GPU, OTHER }

    private enum class CurrentScale { UNKNOWN, MICROAMPS, MILLIAMPS }

    companion object {
        private const val SAMPLE_INTERVAL_MS = 1000L
        private const val MICROAMP_THRESHOLD = 10_000L
        private const val CALIBRATION_MIN_INTERVAL_MS = 3_000L
        private const val CALIBRATION_MIN_CURRENT_MA = 20.0
        private const val MIN_MILLIDEGREE_READING = 5_000f
        private const val MIN_PLAUSIBLE_TEMP_C = 5f
        private const val MAX_PLAUSIBLE_TEMP_C = 150f
        private const val THERMAL_BASE = "/sys/class/thermal"

        private val CPU_KEYWORDS = listOf("cpu", "soc", "little", "big", "tsens_tz_sensor")
        private val GPU_KEYWORDS = listOf("gpu", "mali", "adreno")

        /**
         * Only directories named thermal_zone* that hold both a type file and a temp file are
         * kept. The type text is trimmed and lowercased before matching.
         */
        private fun discoverThermalZones(): List<ThermalZone> {
            val zones = mutableListOf<ThermalZone>()
            val base = File(THERMAL_BASE)
            if (!base.exists()) return zones

            base.listFiles { f -> f.isDirectory && f.name.startsWith("thermal_zone") }
                ?.forEach { zone ->
                    val typeFile = File(zone, "type")
                    val tempFile = File(zone, "temp")
                    if (!typeFile.exists() || !tempFile.exists()) return@forEach

                    val zoneType = try {
                        typeFile.readText().trim().lowercase(Locale.ROOT)
                    } catch (e: Exception) {
                        return@forEach
                    }

                    val kind = when {
                        // GPU keywords are checked first, so a type containing both "gpu" and
                        // "soc" is classed as GPU. Matching is by substring, so any type
                        // containing "big" or "cpu" counts as CPU.
                        GPU_KEYWORDS.any { it in zoneType } -> ZoneKind.GPU
                        CPU_KEYWORDS.any { it in zoneType } -> ZoneKind.CPU
                        else -> ZoneKind.OTHER
                    }
                    zones.add(ThermalZone(zoneType, tempFile.absolutePath, kind))
                }
            return zones
        }
    }
}
