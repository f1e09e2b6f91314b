package ai.vallavex.avatarkit.model.driveningress.v2;

/**
 * Read-only view shared by AvatarAsset and its Builder, so code can read either one. For the
 * message fields, getX never returns null: an unset field yields that type's default instance, so
 * check hasX to tell "absent" from "empty". The string fields are stored as Java strings, and each
 * bytes getter re-encodes to UTF-8 on every call. Builder reads the current state of the message
 * it wraps.
 */
public interface AvatarAssetOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string version = 1;</code>
   * @return The version.
   */
  java.lang.String getVersion();
  /**
   * <code>string version = 1;</code>
   * @return The bytes for version.
   */
  com.google.protobuf.ByteString
      getVersionBytes();

  /**
   * <code>repeated string compatibility_flags = 2;</code>
   */
  java.util.List<java.lang.String>
      getCompatibilityFlagsList();
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   */
  int getCompatibilityFlagsCount();
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   * @param index The index of the element to return.
   * @return The compatibilityFlags at the given index.
   */
  java.lang.String getCompatibilityFlags(int index);
  /**
   * <code>repeated string compatibility_flags = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the compatibilityFlags at the given index.
   */
  com.google.protobuf.ByteString
      getCompatibilityFlagsBytes(int index);

  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
   */
  boolean hasModels();
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels models = 3;</code>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.AvatarModels getModels();

  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
   */
  boolean hasAnimations();
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations animations = 4;</code>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.AvatarAnimations getAnimations();

  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
   */
  boolean hasCamera();
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera camera = 5;</code>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.AvatarCamera getCamera();

  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
   */
  boolean hasTransform();
  /**
   * <code>.ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform transform = 6;</code>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.AvatarTransform getTransform();

  /**
   * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
   */
  boolean hasUpdatedAt();
  /**
   * <code>.google.protobuf.Timestamp updated_at = 1000;</code>
   */
  com.google.protobuf.Timestamp getUpdatedAt();
}
