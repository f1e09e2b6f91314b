/*
 * Read accessors of a request that creates an asset group: a name and a version, repeated
 * bindings, assets and custom animations, optional metadata and debug structs, and an optional
 * task id and shape bytes.
 */
package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.common.v1.CustomAnimation;

import com.google.protobuf.ByteString;
import com.google.protobuf.Struct;

import java.util.List;

public interface CreateAssetGroupRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    String getName();
    ByteString getNameBytes();

    List<AssetsBinding> getBindingsList();
    int getBindingsCount();
    AssetsBinding getBindings(int index);

    List<CreateAssetRequest> getAssetsList();
    int getAssetsCount();
    CreateAssetRequest getAssets(int index);

    boolean hasMetadata();
    Struct getMetadata();

    String getVersion();
    ByteString getVersionBytes();

    boolean hasDebugInfo();
    Struct getDebugInfo();

    /**
     * taskId is an optional scalar, so hasTaskId separates an unset id from an empty one; name and
     * version have no such check.
     */
    boolean hasTaskId();
    String getTaskId();
    ByteString getTaskIdBytes();

    boolean hasShapeNpy();
    ByteString getShapeNpy();

    List<CustomAnimation> getCustomAnimationsList();
    int getCustomAnimationsCount();
    CustomAnimation getCustomAnimations(int index);
}
