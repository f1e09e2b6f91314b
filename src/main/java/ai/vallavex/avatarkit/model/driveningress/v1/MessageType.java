/*
 * Maps the numbers in Message's type field to named kinds. UNRECOGNIZED stands for any number
 * outside the known set, while the raw int stays in the message, so an unknown value read off the
 * wire is kept rather than lost. forNumber is the one lookup, and both the value map and the
 * verifier go through it for the protobuf runtime.
 */
package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.Internal;

public enum MessageType
        implements Internal.EnumLite {
    /**
     * <code>MESSAGE_UNSPECIFIED = 0;</code>
     */
    MESSAGE_UNSPECIFIED(0),
    /**
     * <code>MESSAGE_ERROR = 2;</code>
     */
    MESSAGE_ERROR(2),
    /**
     * <code>MESSAGE_SERVER_RESPONSE_ANIMATION = 1004;</code>
     */
    MESSAGE_SERVER_RESPONSE_ANIMATION(1004),
    /**
     * <code>MESSAGE_CLIENT_AUDIO_INPUT = 2003;</code>
     */
    MESSAGE_CLIENT_AUDIO_INPUT(2003),
    /**
     * forNumber never returns this constant; Message.getType substitutes it when the lookup gives
     * null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MESSAGE_UNSPECIFIED = 0;</code>
     */
    public static final int MESSAGE_UNSPECIFIED_VALUE = 0;
    /**
     * <code>MESSAGE_ERROR = 2;</code>
     */
    public static final int MESSAGE_ERROR_VALUE = 2;
    /**
     * <code>MESSAGE_SERVER_RESPONSE_ANIMATION = 1004;</code>
     */
    public static final int MESSAGE_SERVER_RESPONSE_ANIMATION_VALUE = 1004;
    /**
     * <code>MESSAGE_CLIENT_AUDIO_INPUT = 2003;</code>
     */
    public static final int MESSAGE_CLIENT_AUDIO_INPUT_VALUE = 2003;


    @Override
    public final int getNumber() {
        // Throws instead of exposing -1, so code that holds UNRECOGNIZED must read the raw int,
        // for example through Message.getTypeValue.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MessageType valueOf(int value) {
        return forNumber(value);
    }

    public static MessageType forNumber(int value) {
        switch (value) {
            case 0: return MESSAGE_UNSPECIFIED;
            case 2: return MESSAGE_ERROR;
            case 1004: return MESSAGE_SERVER_RESPONSE_ANIMATION;
            case 2003: return MESSAGE_CLIENT_AUDIO_INPUT;
            // Any unlisted number, such as 1 or 1005, gives null, and callers choose the fallback.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<MessageType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * This single stateless instance is shared by every caller of internalGetValueMap.
     */
    private static final Internal.EnumLiteMap<
            MessageType> internalValueMap =
            new Internal.EnumLiteMap<MessageType>() {
                @Override
                public MessageType findValueByNumber(int number) {
                    return MessageType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return MessageTypeVerifier.INSTANCE;
    }

    private static final class MessageTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new MessageTypeVerifier();
        @Override
        public boolean isInRange(int number) {
            // True for exactly the four listed numbers: 2003 is in range, while -1 is not, even
            // though UNRECOGNIZED carries it.
            return MessageType.forNumber(number) != null;
        }
    };

    private final int value;

    private MessageType(int value) {
        this.value = value;
    }
}
