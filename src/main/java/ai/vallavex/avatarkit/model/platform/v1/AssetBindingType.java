package ai.vallavex.avatarkit.model.platform.v1;

/**
 * Binding kind for an asset. UNRECOGNIZED has no wire number of its own: it stands in Java for any
 * number that forNumber does not know.
 */
public enum AssetBindingType
        implements com.google.protobuf.Internal.EnumLite {
    ASSET_BINDING_TYPE_UNSPECIFIED(0),
    ASSET_BINDING_TYPE_CHARACTER(1),
    UNRECOGNIZED(-1),

    ;

    /**
     * <code>ASSET_BINDING_TYPE_UNSPECIFIED = 0;</code>
     */
    public static final int ASSET_BINDING_TYPE_UNSPECIFIED_VALUE = 0;
    /**
     * <code>ASSET_BINDING_TYPE_CHARACTER = 1;</code>
     */
    public static final int ASSET_BINDING_TYPE_CHARACTER_VALUE = 1;


    /**
     * Throws for UNRECOGNIZED, so a value read from unknown input cannot be written back through
     * this method. The -1 is never returned.
     */
    public final int getNumber() {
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
    public static AssetBindingType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static AssetBindingType forNumber(int value) {
        // Only 0 and 1 are known. Any other number, including -1, gives null, and callers must map
        // that to UNRECOGNIZED themselves.
        switch (value) {
            case 0: return ASSET_BINDING_TYPE_UNSPECIFIED;
            case 1: return ASSET_BINDING_TYPE_CHARACTER;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AssetBindingType>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            AssetBindingType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<AssetBindingType>() {
                public AssetBindingType findValueByNumber(int value) {
                    return AssetBindingType.forNumber(value);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return AssetBindingTypeVerifier.INSTANCE;
    }

    private static final class AssetBindingTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new AssetBindingTypeVerifier();
        @Override
        public boolean isInRange(int number) {
            // True only for 0 and 1, so -1 is out of range even though UNRECOGNIZED carries it.
            return AssetBindingType.forNumber(number) != null;
        }
    };

    private final int value;

    private AssetBindingType(int value) {
        this.value = value;
    }

}
