/*
 * Read accessors of a request that updates the asset group with the given id. Unlike the create
 * request, its name is optional, its assets are PutAssetRequest entries, and it carries no
 * version.
 */
package ai.vallavex.avatarkit.model.platform.v1;

public interface UpdateAssetGroupRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getId();
  com.google.protobuf.ByteString getIdBytes();

  /**
   * hasName separates a name that was never set from one set to the empty string.
   */
  boolean hasName();
  String getName();
  com.google.protobuf.ByteString getNameBytes();

  java.util.List<PutAssetRequest> getAssetsList();
  int getAssetsCount();
  PutAssetRequest getAssets(int index);

  java.util.List<AssetsBinding> getBindingsList();
  int getBindingsCount();
  AssetsBinding getBindings(int index);

  boolean hasMetadata();
  com.google.protobuf.Struct getMetadata();

  boolean hasDebugInfo();
  com.google.protobuf.Struct getDebugInfo();

  boolean hasTaskId();
  String getTaskId();
  com.google.protobuf.ByteString getTaskIdBytes();

  boolean hasShapeNpy();
  com.google.protobuf.ByteString getShapeNpy();

  java.util.List<ai.vallavex.avatarkit.model.common.v1.CustomAnimation> getCustomAnimationsList();
  int getCustomAnimationsCount();
  ai.vallavex.avatarkit.model.common.v1.CustomAnimation getCustomAnimations(int index);
}
