/*
 * Read accessors of a character asset message: id and version as a String or as UTF-8 bytes,
 * message fields with presence checks, and a repeated list of custom animations.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;

import com.google.protobuf.ByteString;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;

import java.util.List;

public interface CharacterAssetOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    String getCharacterId();
    ByteString getCharacterIdBytes();

    String getVersion();
    ByteString getVersionBytes();

    /**
     * In protobuf, getting an unset message field returns its default instance, so hasCreatedAt is
     * what tells unset apart from empty.
     */
    boolean hasCreatedAt();
    Timestamp getCreatedAt();

    boolean hasUpdatedAt();
    Timestamp getUpdatedAt();

    boolean hasCamera();
    ResourceHolder getCamera();

    boolean hasModels();
    Models getModels();

    boolean hasAnimations();
    Animations getAnimations();

    boolean hasBackground();
    ResourceHolder getBackground();

    boolean hasCharacterSettings();
    Struct getCharacterSettings();

    List<CustomAnimation> getCustomAnimationsList();
    int getCustomAnimationsCount();
    CustomAnimation getCustomAnimations(int index);
}
