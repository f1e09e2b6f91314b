/*
 * Reasons for automatic render-quality changes, each with its telemetry string.
 */
package ai.vallavex.avatarkit

public enum class RenderQualityChangeReason(internal val telemetryValue: String) {
    AUTO_DOWNGRADE("auto_downgrade"),
    AUTO_UPGRADE("auto_upgrade"),
}
