package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by Message and Message.Builder, so callers can inspect either one without
 * building.
 */
public interface MessageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The type of message.
   * </pre>
   *
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <pre>
   * The type of message.
   * </pre>
   *
   * @return The type.
   */
  ai.vallavex.avatarkit.model.driveningress.v2.MessageType getType();

  /**
   * <pre>
   * Configure the session settings.
   * </pre>
   */
  boolean hasClientConfigureSession();
  /**
   * <pre>
   * Configure the session settings.
   * </pre>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession getClientConfigureSession();

  /**
   * <pre>
   * Confirm session settings.
   * </pre>
   */
  boolean hasServerConfirmSession();
  /**
   * <pre>
   * Confirm session settings.
   * </pre>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession getServerConfirmSession();

  /**
   * <pre>
   * Audio input.
   * </pre>
   */
  boolean hasClientAudioInput();
  /**
   * <pre>
   * Audio input.
   * </pre>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput getClientAudioInput();

  /**
   * <pre>
   * Server error.
   * </pre>
   */
  boolean hasServerError();
  /**
   * <pre>
   * Server error.
   * </pre>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.ServerError getServerError();

  /**
   * <pre>
   * Server response animation.
   * </pre>
   */
  boolean hasServerResponseAnimation();
  /**
   * <pre>
   * Server response animation.
   * </pre>
   */
  ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation getServerResponseAnimation();

  /**
   * Only one payload can be set at a time, so setting or merging one drops any other. This reports
   * which one is set, or DATA_NOT_SET. Getters for an unset payload return its default instance,
   * never null.
   */
  public ai.vallavex.avatarkit.model.driveningress.v2.Message.DataCase getDataCase();
}
