package ai.vallavex.avatarkit.avatar

/**
 * Error codes returned by AvatarCore
 */
enum class AvatarErrorCode(val code: Int) {
    /** Success - no error */
    SUCCESS(0),

    /** Invalid parameters passed to the function */
    INVALID_PARAMETER(-1),

    /** Memory allocation failed */
    MEMORY_ALLOCATION(-2),

    /** AvatarCore not properly initialized */
    NOT_INITIALIZED(-3),

    /** Invalid data format in template or character data */
    INVALID_DATA_FORMAT(-4),

    /** Computation failed */
    COMPUTATION_FAILED(-5),

    /** Character not found or not loaded */
    CHARACTER_NOT_FOUND(-6),

    /** Version mismatch */
    VERSION_MISMATCH(-7);

    companion object {
        /**
         * Convert integer error code to enum
         * Unknown codes map to COMPUTATION_FAILED
         */
        fun fromCode(code: Int): AvatarErrorCode {
            // Any code not in this table, including a newly added native one, comes back as
            // COMPUTATION_FAILED. SUCCESS is returned only for 0.
            return values().find { it.code == code } ?: COMPUTATION_FAILED
        }
    }
}
