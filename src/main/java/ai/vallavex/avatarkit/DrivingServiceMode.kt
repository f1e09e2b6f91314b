package ai.vallavex.avatarkit

/**
 * Selects how driving data is delivered.
 */
enum class DrivingServiceMode {
    /**
     * DIRECT is the value Configuration uses when none is given.
     */
    DIRECT,
    BACKEND,
    RTC,
}
