/*
 * Read view shared by ModelResourceHolder and its builder over two Resource fields with presence
 * checks.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

public interface ModelResourceHolderOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasResource();
  Resource getResource();

  boolean hasXrResource();
  Resource getXrResource();
}
