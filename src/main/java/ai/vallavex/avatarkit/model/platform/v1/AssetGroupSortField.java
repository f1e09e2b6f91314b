package ai.vallavex.avatarkit.model.platform.v1;

/**
 * <pre>
 * AssetGroup 排序字段
 * </pre>
 *
 * Protobuf enum {@code ai.vallavex.avatarkit.model.platform.v1.AssetGroupSortField}
 */
public enum AssetGroupSortField
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未指定
     * </pre>
     *
     * <code>ASSET_GROUP_SORT_FIELD_UNSPECIFIED = 0;</code>
     */
    ASSET_GROUP_SORT_FIELD_UNSPECIFIED(0),
    /**
     * <pre>
     * 更新时间
     * </pre>
     *
     * <code>ASSET_GROUP_SORT_FIELD_UPDATED_AT = 1;</code>
     */
    ASSET_GROUP_SORT_FIELD_UPDATED_AT(1),
    /**
     * UNRECOGNIZED has no wire number of its own. It stands in Java for any number that forNumber
     * does not know.
     */
    UNRECOGNIZED(-1),

    ;

    /**
     * <pre>
     * 未指定
     * </pre>
     *
     * <code>ASSET_GROUP_SORT_FIELD_UNSPECIFIED = 0;</code>
     */
    public static final int ASSET_GROUP_SORT_FIELD_UNSPECIFIED_VALUE = 0;
    /**
     * <pre>
     * 更新时间
     * </pre>
     *
     * <code>ASSET_GROUP_SORT_FIELD_UPDATED_AT = 1;</code>
     */
    public static final int ASSET_GROUP_SORT_FIELD_UPDATED_AT_VALUE = 1;


    /**
     * Throws for UNRECOGNIZED, so a sort field read from unknown input cannot be sent back through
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
    public static AssetGroupSortField valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static AssetGroupSortField forNumber(int value) {
        // Only 0 and 1 map to a constant. Every other number gives null, and callers must turn
        // that into UNRECOGNIZED or a fallback themselves.
        switch (value) {
            case 0: return ASSET_GROUP_SORT_FIELD_UNSPECIFIED;
            case 1: return ASSET_GROUP_SORT_FIELD_UPDATED_AT;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AssetGroupSortField>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            AssetGroupSortField> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<AssetGroupSortField>() {
                @Override
                public AssetGroupSortField findValueByNumber(int number) {
                    // Same lookup as forNumber, so unknown numbers also give null here.
                    return AssetGroupSortField.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return AssetGroupSortFieldVerifier.INSTANCE;
    }

    private static final class AssetGroupSortFieldVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new AssetGroupSortFieldVerifier();
        @Override
        public boolean isInRange(int number) {
            // True only for 0 and 1, so -1 is out of range even though UNRECOGNIZED carries it.
            return AssetGroupSortField.forNumber(number) != null;
        }
    };

    private final int value;

    private AssetGroupSortField(int value) {
        this.value = value;
    }

}
