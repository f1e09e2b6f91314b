package ai.vallavex.avatarkit.model.platform.v1;

/**
 * Read side shared by the message and its Builder. getTypeValue keeps numbers the enum lacks,
 * while getType turns them into UNRECOGNIZED.
 */
public interface AssetsBindingOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ai.vallavex.avatarkit.model.platform.v1.AssetsBinding)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <code>.ai.vallavex.avatarkit.model.platform.v1.AssetBindingType type = 1;</code>
   * @return The type.
   */
  AssetBindingType getType();

  /**
   * <code>string binding_id = 2;</code>
   * @return The bindingId.
   */
  java.lang.String getBindingId();
  /**
   * <code>string binding_id = 2;</code>
   * @return The bytes for bindingId.
   */
  com.google.protobuf.ByteString
      getBindingIdBytes();
}
