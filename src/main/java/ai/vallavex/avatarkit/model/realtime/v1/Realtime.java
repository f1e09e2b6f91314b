/*
 * Offers an extension-registration hook that adds nothing, in an uninstantiable class.
 */
package ai.vallavex.avatarkit.model.realtime.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class Realtime {
  private Realtime() {}

  /**
   * Leaves any registry passed in unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
