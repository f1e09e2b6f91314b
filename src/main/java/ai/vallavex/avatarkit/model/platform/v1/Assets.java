/*
 * Holds no extensions; registerAllExtensions leaves the given registry unchanged.
 */
package ai.vallavex.avatarkit.model.platform.v1;

public final class Assets {
  private Assets() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
