/*
 * Read view shared by Models and its builder over four ResourceHolder fields.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

public interface ModelsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasShape();
  /**
   * An unset field reads as the default instance, not null.
   */
  ResourceHolder getShape();

  boolean hasGsStandard();
  ResourceHolder getGsStandard();

  boolean hasGsHigh();
  ResourceHolder getGsHigh();

  boolean hasGsUltra();
  ResourceHolder getGsUltra();
}
