package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.Internal;

/**
 * <p>
 * enumerate audio formats
 * </p>
 */
public enum AudioFormat
        implements Internal.EnumLite {
    /**
     * <p>
     * PCM signed 16-bit little-endian
     * </p>
     *
     * <code>AUDIO_FORMAT_PCM_S16LE = 0;</code>
     */
    AUDIO_FORMAT_PCM_S16LE(0),
    /**
     * <p>
     * OGG OPUS
     * </p>
     *
     * <code>AUDIO_FORMAT_OGG_OPUS = 1;</code>
     */
    AUDIO_FORMAT_OGG_OPUS(1),
    /**
     * Stands for wire numbers this enum doesn't list; it has no real number, so getNumber throws
     * for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <p>
     * PCM signed 16-bit little-endian
     * </p>
     *
     * <code>AUDIO_FORMAT_PCM_S16LE = 0;</code>
     */
    public static final int AUDIO_FORMAT_PCM_S16LE_VALUE = 0;
    /**
     * <p>
     * OGG OPUS
     * </p>
     *
     * <code>AUDIO_FORMAT_OGG_OPUS = 1;</code>
     */
    public static final int AUDIO_FORMAT_OGG_OPUS_VALUE = 1;


    @Override
    public final int getNumber() {
        // The -1 given to UNRECOGNIZED is never returned; asking for it throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static AudioFormat valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static AudioFormat forNumber(int value) {
        switch (value) {
            case 0: return AUDIO_FORMAT_PCM_S16LE;
            case 1: return AUDIO_FORMAT_OGG_OPUS;
            // Unknown numbers give null, not UNRECOGNIZED; the verifier below relies on this to
            // reject them.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<AudioFormat>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Number-to-entry lookup; it delegates to forNumber so both always agree.
     */
    private static final Internal.EnumLiteMap<
            AudioFormat> internalValueMap =
            new Internal.EnumLiteMap<AudioFormat>() {
                @Override
                public AudioFormat findValueByNumber(int number) {
                    return AudioFormat.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return AudioFormatVerifier.INSTANCE;
    }

    private static final class AudioFormatVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new AudioFormatVerifier();
        @Override
        public boolean isInRange(int number) {
            // Accepts exactly the numbers forNumber maps, so 0 and 1 pass and 2 fails.
            return AudioFormat.forNumber(number) != null;
        }
    };

    private final int value;

    AudioFormat(int value) {
        this.value = value;
    }
}
