package ai.vallavex.avatarkit.model.realtime.v1;

import ai.vallavex.avatarkit.model.platform.v1.CharacterAssetGroup;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;

import java.util.List;

/**
 * Read-only view of a character, shared by a message and its builder. Only characterSettings,
 * modelSettings and updatedAt have has methods. For the string fields, presence is not tracked, so
 * an unset value looks the same as an empty one. Each Bytes getter returns the same text as its
 * String partner, encoded as UTF-8. getScene and getAssetGroups take an index from 0 up to one
 * less than the matching count. The matching list getters hold the same elements in the same
 * order. The settings fields are free-form Struct values, so this type does not check their keys
 * or shape.
 */
public interface RealtimeCharacterOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * ID of the character
   * </pre>
   *
   * @return The id.
   */
  String getId();
  /**
   * <pre>
   * ID of the character
   * </pre>
   *
   * @return The bytes for id.
   */
  ByteString
      getIdBytes();

  /**
   * <pre>
   * Name of the character
   * </pre>
   *
   * @return The name.
   */
  String getName();
  /**
   * <pre>
   * Name of the character
   * </pre>
   *
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * Short summary of the character
   * </pre>
   *
   * @return The description.
   */
  String getDescription();
  /**
   * <pre>
   * Short summary of the character
   * </pre>
   *
   * @return The bytes for description.
   */
  ByteString
      getDescriptionBytes();

  /**
   * <pre>
   * Current status of the character
   * </pre>
   *
   * @return The status.
   */
  String getStatus();
  /**
   * <pre>
   * Current status of the character
   * </pre>
   *
   * @return The bytes for status.
   */
  ByteString
      getStatusBytes();

  /**
   * <pre>
   * Configuration details related to the runtime environment or rendering settings
   * </pre>
   *
   * @return Whether the characterSettings field is set.
   */
  boolean hasCharacterSettings();
  /**
   * <pre>
   * Configuration details related to the runtime environment or rendering settings
   * </pre>
   *
   * @return The characterSettings.
   */
  Struct getCharacterSettings();

  /**
   * <pre>
   * Configuration details related to the model&#39;s underlying architecture or parameters
   * </pre>
   *
   * @return Whether the modelSettings field is set.
   */
  boolean hasModelSettings();
  /**
   * <pre>
   * Configuration details related to the model&#39;s underlying architecture or parameters
   * </pre>
   *
   * @return The modelSettings.
   */
  Struct getModelSettings();

  /**
   * <pre>
   * Semantic version of the character
   * </pre>
   *
   * @return The version.
   */
  String getVersion();
  /**
   * <pre>
   * Semantic version of the character
   * </pre>
   *
   * @return The bytes for version.
   */
  ByteString
      getVersionBytes();

  /**
   * <pre>
   * Scenes associated with the character
   * </pre>
   *
   * @return A list containing the scene.
   */
  List<String>
      getSceneList();
  /**
   * <pre>
   * Scenes associated with the character
   * </pre>
   *
   * @return The count of scene.
   */
  int getSceneCount();
  /**
   * <pre>
   * Scenes associated with the character
   * </pre>
   *
   * @param index The index of the element to return.
   * @return The scene at the given index.
   */
  String getScene(int index);
  /**
   * <pre>
   * Scenes associated with the character
   * </pre>
   *
   * @param index The index of the value to return.
   * @return The bytes of the scene at the given index.
   */
  ByteString
      getSceneBytes(int index);

  /**
   * <pre>
   * Information retrieved from inference server of the model
   * </pre>
   *
   * @return The modelInfo.
   */
  String getModelInfo();
  /**
   * <pre>
   * Information retrieved from inference server of the model
   * </pre>
   *
   * @return The bytes for modelInfo.
   */
  ByteString
      getModelInfoBytes();

  /**
   * <pre>
   * Asset groups of the character
   * </pre>
   */
  List<CharacterAssetGroup> 
      getAssetGroupsList();
  /**
   * <pre>
   * Asset groups of the character
   * </pre>
   */
  CharacterAssetGroup getAssetGroups(int index);
  /**
   * <pre>
   * Asset groups of the character
   * </pre>
   */
  int getAssetGroupsCount();

  /**
   * <pre>
   * Last update status of the character
   * </pre>
   *
   * @return Whether the updatedAt field is set.
   */
  boolean hasUpdatedAt();
  /**
   * <pre>
   * Last update status of the character
   * </pre>
   *
   * @return The updatedAt.
   */
  Timestamp getUpdatedAt();
}
