/*
 * Maps each asset kind to the integer number it carries on the protobuf wire, with UNRECOGNIZED
 * standing in for numbers outside the known set. forNumber turns a number back into a constant
 * through a switch and returns null for any number other than 0 to 16. valueOf, the value map and
 * the verifier all go through forNumber. getNumber returns the stored number but throws for
 * UNRECOGNIZED, so an unknown wire number cannot be recovered from that constant.
 */
package ai.vallavex.avatarkit.model.platform.v1;

public enum AssetType
    implements com.google.protobuf.Internal.EnumLite {
  ASSET_TYPE_UNSPECIFIED(0),
  ASSET_TYPE_COMPRESS_ANIMATION(1),
  ASSET_TYPE_COMPRESS_MODEL(2),
  ASSET_TYPE_COVER(3),
  ASSET_TYPE_CHARACTER_AUDIO(4),
  ASSET_TYPE_SHAPE(5),
  ASSET_TYPE_ANIMATION_IDLE(6),
  ASSET_TYPE_ANIMATION_MONO(7),
  ASSET_TYPE_AUDIO_MONO(8),
  ASSET_TYPE_BACKGROUND(9),
  ASSET_TYPE_CAMERA(10),
  ASSET_TYPE_POINT_CLOUD_STANDARD(11),
  ASSET_TYPE_POINT_CLOUD_HIGH(12),
  ASSET_TYPE_POINT_CLOUD_ULTRA(13),
  ASSET_TYPE_SHAPE_NPY(14),
  ASSET_TYPE_MODEL_SETTINGS(15),
  ASSET_TYPE_ANIMATION_DATA(16),
  /**
   * Holds -1, but forNumber never returns this constant and getNumber throws for it, so -1 is
   * never read back from it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * Each _VALUE constant must equal the number passed to the matching constant's constructor
   * above; nothing here checks that they agree.
   */
  public static final int ASSET_TYPE_UNSPECIFIED_VALUE = 0;
  public static final int ASSET_TYPE_COMPRESS_ANIMATION_VALUE = 1;
  public static final int ASSET_TYPE_COMPRESS_MODEL_VALUE = 2;
  public static final int ASSET_TYPE_COVER_VALUE = 3;
  public static final int ASSET_TYPE_CHARACTER_AUDIO_VALUE = 4;
  public static final int ASSET_TYPE_SHAPE_VALUE = 5;
  public static final int ASSET_TYPE_ANIMATION_IDLE_VALUE = 6;
  public static final int ASSET_TYPE_ANIMATION_MONO_VALUE = 7;
  public static final int ASSET_TYPE_AUDIO_MONO_VALUE = 8;
  public static final int ASSET_TYPE_BACKGROUND_VALUE = 9;
  public static final int ASSET_TYPE_CAMERA_VALUE = 10;
  public static final int ASSET_TYPE_POINT_CLOUD_STANDARD_VALUE = 11;
  public static final int ASSET_TYPE_POINT_CLOUD_HIGH_VALUE = 12;
  public static final int ASSET_TYPE_POINT_CLOUD_ULTRA_VALUE = 13;
  public static final int ASSET_TYPE_SHAPE_NPY_VALUE = 14;
  public static final int ASSET_TYPE_MODEL_SETTINGS_VALUE = 15;
  public static final int ASSET_TYPE_ANIMATION_DATA_VALUE = 16;


  public final int getNumber() {
    // Checking UNRECOGNIZED first stops its -1 from being written out as if it were a real number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static AssetType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AssetType forNumber(int value) {
    // Example: forNumber(11) gives ASSET_TYPE_POINT_CLOUD_STANDARD, while forNumber(17) or
    // forNumber(-1) falls to default and gives null, so callers must handle null; a new constant
    // also needs its own case here.
    switch (value) {
      case 0: return ASSET_TYPE_UNSPECIFIED;
      case 1: return ASSET_TYPE_COMPRESS_ANIMATION;
      case 2: return ASSET_TYPE_COMPRESS_MODEL;
      case 3: return ASSET_TYPE_COVER;
      case 4: return ASSET_TYPE_CHARACTER_AUDIO;
      case 5: return ASSET_TYPE_SHAPE;
      case 6: return ASSET_TYPE_ANIMATION_IDLE;
      case 7: return ASSET_TYPE_ANIMATION_MONO;
      case 8: return ASSET_TYPE_AUDIO_MONO;
      case 9: return ASSET_TYPE_BACKGROUND;
      case 10: return ASSET_TYPE_CAMERA;
      case 11: return ASSET_TYPE_POINT_CLOUD_STANDARD;
      case 12: return ASSET_TYPE_POINT_CLOUD_HIGH;
      case 13: return ASSET_TYPE_POINT_CLOUD_ULTRA;
      case 14: return ASSET_TYPE_SHAPE_NPY;
      case 15: return ASSET_TYPE_MODEL_SETTINGS;
      case 16: return ASSET_TYPE_ANIMATION_DATA;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AssetType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The protobuf runtime uses this object to find constants by number; like forNumber, it returns
   * null for unknown numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      AssetType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AssetType>() {
          public AssetType findValueByNumber(int number) {
            return AssetType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return AssetTypeVerifier.INSTANCE;
  }

  private static final class AssetTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AssetTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // A number is in range exactly when forNumber has a case for it, so 0 to 16 pass and
            // every other value, including -1, fails.
            return AssetType.forNumber(number) != null;
          }
        };

  /**
   * Number given to the constructor; -1 only for UNRECOGNIZED.
   */
  private final int value;

  private AssetType(int value) {
    this.value = value;
  }

}
