package ai.vallavex.avatarkit.model.platform.v1;

/**
 * Read side shared by the message and its Builder. Only fields with a has method record whether
 * they were set. For the rest, an unset field cannot be told apart from its default.
 */
public interface CharacterAssetGroupOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  java.lang.String getId();
  /**
   * @return The bytes for id.
   */
  com.google.protobuf.ByteString
      getIdBytes();

  /**
   * @return The name.
   */
  java.lang.String getName();
  /**
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * @return The coverUrl.
   */
  java.lang.String getCoverUrl();
  /**
   * @return The bytes for coverUrl.
   */
  com.google.protobuf.ByteString
      getCoverUrlBytes();

  /**
   * Assets keep the order in which they were added or parsed.
   */
  java.util.List<Asset> 
      getAssetsList();
  /**
   * index runs from 0 to getAssetsCount() - 1.
   */
  Asset getAssets(int index);
  int getAssetsCount();

  /**
   * @return Whether the updatedAt field is set.
   */
  boolean hasUpdatedAt();
  /**
   * @return The updatedAt.
   */
  com.google.protobuf.Timestamp getUpdatedAt();

  /**
   * @return The version.
   */
  java.lang.String getVersion();
  /**
   * @return The bytes for version.
   */
  com.google.protobuf.ByteString
      getVersionBytes();

  /**
   * @return Whether the shapeNpy field is set.
   */
  boolean hasShapeNpy();
  /**
   * @return The shapeNpy.
   */
  com.google.protobuf.ByteString getShapeNpy();

  /**
   * @return Whether the materialId field is set.
   */
  boolean hasMaterialId();
  /**
   * @return The materialId.
   */
  java.lang.String getMaterialId();
  /**
   * @return The bytes for materialId.
   */
  com.google.protobuf.ByteString
      getMaterialIdBytes();

  /**
   * @return Whether the createdBy field is set.
   */
  boolean hasCreatedBy();
  /**
   * @return The createdBy.
   */
  java.lang.String getCreatedBy();
  /**
   * @return The bytes for createdBy.
   */
  com.google.protobuf.ByteString
      getCreatedByBytes();

  /**
   * @return Whether the taskId field is set.
   */
  boolean hasTaskId();
  /**
   * @return The taskId.
   */
  java.lang.String getTaskId();
  /**
   * @return The bytes for taskId.
   */
  com.google.protobuf.ByteString
      getTaskIdBytes();

  java.util.List<ai.vallavex.avatarkit.model.common.v1.CustomAnimation> 
      getCustomAnimationsList();
  /**
   * index runs from 0 to getCustomAnimationsCount() - 1.
   */
  ai.vallavex.avatarkit.model.common.v1.CustomAnimation getCustomAnimations(int index);
  int getCustomAnimationsCount();

  /**
   * @return Whether the debugInfo field is set.
   */
  boolean hasDebugInfo();
  /**
   * @return The debugInfo.
   */
  com.google.protobuf.Struct getDebugInfo();
}
