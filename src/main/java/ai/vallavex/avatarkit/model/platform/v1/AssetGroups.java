/*
 * Offers a static extension-registration hook that leaves the given registry unchanged.
 */
package ai.vallavex.avatarkit.model.platform.v1;

public final class AssetGroups {
  /**
   * Private, so no instance can be created.
   */
  private AssetGroups() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

}
