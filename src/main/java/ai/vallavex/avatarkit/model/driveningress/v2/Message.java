package ai.vallavex.avatarkit.model.driveningress.v2;

import java.nio.ByteBuffer;

public final class Message extends
    com.google.protobuf.GeneratedMessageLite<
        Message, Message.Builder> implements
    MessageOrBuilder {
  private Message() {
  }
  private int dataCase_ = 0;
  private Object data_;
  public enum DataCase {
    CLIENT_CONFIGURE_SESSION(2),
    SERVER_CONFIRM_SESSION(3),
    CLIENT_AUDIO_INPUT(4),
    SERVER_ERROR(5),
    SERVER_RESPONSE_ANIMATION(6),
    DATA_NOT_SET(0);
    private final int value;
    private DataCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DataCase valueOf(int value) {
      return forNumber(value);
    }

    public static DataCase forNumber(int value) {
      switch (value) {
        case 2: return CLIENT_CONFIGURE_SESSION;
        case 3: return SERVER_CONFIRM_SESSION;
        case 4: return CLIENT_AUDIO_INPUT;
        case 5: return SERVER_ERROR;
        case 6: return SERVER_RESPONSE_ANIMATION;
        case 0: return DATA_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public DataCase
  getDataCase() {
    return DataCase.forNumber(
        dataCase_);
  }

  private void clearData() {
    dataCase_ = 0;
    data_ = null;
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * <pre>
   * The type of message.
   * </pre>
   *
   * @return The enum numeric value on the wire for type.
   */
  @Override @SuppressWarnings("deprecation")
  public int getTypeValue() {
    return type_;
  }
  /**
   * <pre>
   * The type of message.
   * </pre>
   *
   * @return The type.
   */
  @Override @SuppressWarnings("deprecation")
  public ai.vallavex.avatarkit.model.driveningress.v2.MessageType getType() {
    ai.vallavex.avatarkit.model.driveningress.v2.MessageType result = ai.vallavex.avatarkit.model.driveningress.v2.MessageType.forNumber(type_);
    return result == null ? ai.vallavex.avatarkit.model.driveningress.v2.MessageType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * The type of message.
   * </pre>
   *
   * @param value The enum numeric value on the wire for type to set.
   */
  @SuppressWarnings("deprecation")
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * <pre>
   * The type of message.
   * </pre>
   *
   * @param value The type to set.
   */
  @SuppressWarnings("deprecation")
  private void setType(ai.vallavex.avatarkit.model.driveningress.v2.MessageType value) {
    type_ = value.getNumber();

  }
  /**
   * <pre>
   * The type of message.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void clearType() {

    type_ = 0;
  }

  public static final int CLIENT_CONFIGURE_SESSION_FIELD_NUMBER = 2;
  /**
   * <pre>
   * Configure the session settings.
   * </pre>
   */
  @Override
  public boolean hasClientConfigureSession() {
    return dataCase_ == 2;
  }
  /**
   * <pre>
   * Configure the session settings.
   * </pre>
   */
  @Override
  public ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession getClientConfigureSession() {
    if (dataCase_ == 2) {
       return (ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession) data_;
    }
    return ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession.getDefaultInstance();
  }
  /**
   * <pre>
   * Configure the session settings.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void setClientConfigureSession(ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession value) {
    value.getClass(); // for java-lite-proto runtime nullability check
  data_ = value;
    dataCase_ = 2;
  }
  /**
   * <pre>
   * Configure the session settings.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void mergeClientConfigureSession(ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession value) {
    value.getClass(); // for java-lite-proto runtime nullability check
    if (dataCase_ == 2
        && data_ != ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession.getDefaultInstance()) {
      data_ = ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession.newBuilder((ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 2;
  }
  /**
   * <pre>
   * Configure the session settings.
   * </pre>
   */
  private void clearClientConfigureSession() {
    if (dataCase_ == 2) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int SERVER_CONFIRM_SESSION_FIELD_NUMBER = 3;
  /**
   * <pre>
   * Confirm session settings.
   * </pre>
   */
  @Override
  public boolean hasServerConfirmSession() {
    return dataCase_ == 3;
  }
  /**
   * <pre>
   * Confirm session settings.
   * </pre>
   */
  @Override
  public ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession getServerConfirmSession() {
    if (dataCase_ == 3) {
       return (ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession) data_;
    }
    return ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession.getDefaultInstance();
  }
  /**
   * <pre>
   * Confirm session settings.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void setServerConfirmSession(ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession value) {
    value.getClass(); // for java-lite-proto runtime nullability check
  data_ = value;
    dataCase_ = 3;
  }
  /**
   * <pre>
   * Confirm session settings.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void mergeServerConfirmSession(ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession value) {
    value.getClass(); // for java-lite-proto runtime nullability check
    if (dataCase_ == 3
        && data_ != ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession.getDefaultInstance()) {
      data_ = ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession.newBuilder((ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 3;
  }
  /**
   * <pre>
   * Confirm session settings.
   * </pre>
   */
  private void clearServerConfirmSession() {
    if (dataCase_ == 3) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int CLIENT_AUDIO_INPUT_FIELD_NUMBER = 4;
  /**
   * <pre>
   * Audio input.
   * </pre>
   */
  @Override
  public boolean hasClientAudioInput() {
    return dataCase_ == 4;
  }
  /**
   * <pre>
   * Audio input.
   * </pre>
   */
  @Override
  public ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput getClientAudioInput() {
    if (dataCase_ == 4) {
       return (ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput) data_;
    }
    return ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput.getDefaultInstance();
  }
  /**
   * <pre>
   * Audio input.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void setClientAudioInput(ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput value) {
    value.getClass(); // for java-lite-proto runtime nullability check
  data_ = value;
    dataCase_ = 4;
  }
  /**
   * <pre>
   * Audio input.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void mergeClientAudioInput(ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput value) {
    value.getClass(); // for java-lite-proto runtime nullability check
    if (dataCase_ == 4
        && data_ != ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput.getDefaultInstance()) {
      data_ = ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput.newBuilder((ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 4;
  }
  /**
   * <pre>
   * Audio input.
   * </pre>
   */
  private void clearClientAudioInput() {
    if (dataCase_ == 4) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int SERVER_ERROR_FIELD_NUMBER = 5;
  /**
   * <pre>
   * Server error.
   * </pre>
   */
  @Override
  public boolean hasServerError() {
    return dataCase_ == 5;
  }
  /**
   * <pre>
   * Server error.
   * </pre>
   */
  @Override
  public ai.vallavex.avatarkit.model.driveningress.v2.ServerError getServerError() {
    if (dataCase_ == 5) {
       return (ai.vallavex.avatarkit.model.driveningress.v2.ServerError) data_;
    }
    return ai.vallavex.avatarkit.model.driveningress.v2.ServerError.getDefaultInstance();
  }
  /**
   * <pre>
   * Server error.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void setServerError(ai.vallavex.avatarkit.model.driveningress.v2.ServerError value) {
    value.getClass(); // for java-lite-proto runtime nullability check
  data_ = value;
    dataCase_ = 5;
  }
  /**
   * <pre>
   * Server error.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void mergeServerError(ai.vallavex.avatarkit.model.driveningress.v2.ServerError value) {
    value.getClass(); // for java-lite-proto runtime nullability check
    if (dataCase_ == 5
        && data_ != ai.vallavex.avatarkit.model.driveningress.v2.ServerError.getDefaultInstance()) {
      data_ = ai.vallavex.avatarkit.model.driveningress.v2.ServerError.newBuilder((ai.vallavex.avatarkit.model.driveningress.v2.ServerError) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 5;
  }
  /**
   * <pre>
   * Server error.
   * </pre>
   */
  private void clearServerError() {
    if (dataCase_ == 5) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static final int SERVER_RESPONSE_ANIMATION_FIELD_NUMBER = 6;
  /**
   * <pre>
   * Server response animation.
   * </pre>
   */
  @Override
  public boolean hasServerResponseAnimation() {
    return dataCase_ == 6;
  }
  /**
   * <pre>
   * Server response animation.
   * </pre>
   */
  @Override
  public ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation getServerResponseAnimation() {
    if (dataCase_ == 6) {
       return (ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation) data_;
    }
    return ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation.getDefaultInstance();
  }
  /**
   * <pre>
   * Server response animation.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void setServerResponseAnimation(ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation value) {
    value.getClass(); // for java-lite-proto runtime nullability check
  data_ = value;
    dataCase_ = 6;
  }
  /**
   * <pre>
   * Server response animation.
   * </pre>
   */
  @SuppressWarnings("deprecation")
  private void mergeServerResponseAnimation(ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation value) {
    value.getClass(); // for java-lite-proto runtime nullability check
    if (dataCase_ == 6
        && data_ != ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation.getDefaultInstance()) {
      data_ = ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation.newBuilder((ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation) data_)
          .mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    dataCase_ = 6;
  }
  /**
   * <pre>
   * Server response animation.
   * </pre>
   */
  private void clearServerResponseAnimation() {
    if (dataCase_ == 6) {
      dataCase_ = 0;
      data_ = null;
    }
  }

  public static Message parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Message parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Message parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Message parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Message parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Message parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Message parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Message parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Message parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Message parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Message parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Message parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Message prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Message, Builder> implements
      MessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public DataCase getDataCase() {
      return instance.getDataCase();
    }

    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }


    /**
     * <pre>
     * The type of message.
     * </pre>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <pre>
     * The type of message.
     * </pre>
     *
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * The type of message.
     * </pre>
     *
     * @return The type.
     */
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v2.MessageType getType() {
      return instance.getType();
    }
    /**
     * <pre>
     * The type of message.
     * </pre>
     *
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(ai.vallavex.avatarkit.model.driveningress.v2.MessageType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <pre>
     * The type of message.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }


    /**
     * <pre>
     * Configure the session settings.
     * </pre>
     */
    @Override
    public boolean hasClientConfigureSession() {
      return instance.hasClientConfigureSession();
    }
    /**
     * <pre>
     * Configure the session settings.
     * </pre>
     */
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession getClientConfigureSession() {
      return instance.getClientConfigureSession();
    }
    /**
     * <pre>
     * Configure the session settings.
     * </pre>
     */
    public Builder setClientConfigureSession(ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession value) {
      copyOnWrite();
      instance.setClientConfigureSession(value);
      return this;
      }
    /**
     * <pre>
     * Configure the session settings.
     * </pre>
     */
    public Builder setClientConfigureSession(
        ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession.Builder builderForValue) {
      copyOnWrite();
      instance.setClientConfigureSession(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Configure the session settings.
     * </pre>
     */
    public Builder mergeClientConfigureSession(ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession value) {
      copyOnWrite();
      instance.mergeClientConfigureSession(value);
      return this;
    }
    /**
     * <pre>
     * Configure the session settings.
     * </pre>
     */
    public Builder clearClientConfigureSession() {  copyOnWrite();
      instance.clearClientConfigureSession();
      return this;
    }

    /**
     * <pre>
     * Confirm session settings.
     * </pre>
     */
    @Override
    public boolean hasServerConfirmSession() {
      return instance.hasServerConfirmSession();
    }
    /**
     * <pre>
     * Confirm session settings.
     * </pre>
     */
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession getServerConfirmSession() {
      return instance.getServerConfirmSession();
    }
    /**
     * <pre>
     * Confirm session settings.
     * </pre>
     */
    public Builder setServerConfirmSession(ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession value) {
      copyOnWrite();
      instance.setServerConfirmSession(value);
      return this;
      }
    /**
     * <pre>
     * Confirm session settings.
     * </pre>
     */
    public Builder setServerConfirmSession(
        ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession.Builder builderForValue) {
      copyOnWrite();
      instance.setServerConfirmSession(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Confirm session settings.
     * </pre>
     */
    public Builder mergeServerConfirmSession(ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession value) {
      copyOnWrite();
      instance.mergeServerConfirmSession(value);
      return this;
    }
    /**
     * <pre>
     * Confirm session settings.
     * </pre>
     */
    public Builder clearServerConfirmSession() {  copyOnWrite();
      instance.clearServerConfirmSession();
      return this;
    }

    /**
     * <pre>
     * Audio input.
     * </pre>
     */
    @Override
    public boolean hasClientAudioInput() {
      return instance.hasClientAudioInput();
    }
    /**
     * <pre>
     * Audio input.
     * </pre>
     */
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput getClientAudioInput() {
      return instance.getClientAudioInput();
    }
    /**
     * <pre>
     * Audio input.
     * </pre>
     */
    public Builder setClientAudioInput(ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput value) {
      copyOnWrite();
      instance.setClientAudioInput(value);
      return this;
      }
    /**
     * <pre>
     * Audio input.
     * </pre>
     */
    public Builder setClientAudioInput(
        ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput.Builder builderForValue) {
      copyOnWrite();
      instance.setClientAudioInput(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Audio input.
     * </pre>
     */
    public Builder mergeClientAudioInput(ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput value) {
      copyOnWrite();
      instance.mergeClientAudioInput(value);
      return this;
    }
    /**
     * <pre>
     * Audio input.
     * </pre>
     */
    public Builder clearClientAudioInput() {  copyOnWrite();
      instance.clearClientAudioInput();
      return this;
    }

    /**
     * <pre>
     * Server error.
     * </pre>
     */
    @Override
    public boolean hasServerError() {
      return instance.hasServerError();
    }
    /**
     * <pre>
     * Server error.
     * </pre>
     */
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v2.ServerError getServerError() {
      return instance.getServerError();
    }
    /**
     * <pre>
     * Server error.
     * </pre>
     */
    public Builder setServerError(ai.vallavex.avatarkit.model.driveningress.v2.ServerError value) {
      copyOnWrite();
      instance.setServerError(value);
      return this;
      }
    /**
     * <pre>
     * Server error.
     * </pre>
     */
    public Builder setServerError(
        ai.vallavex.avatarkit.model.driveningress.v2.ServerError.Builder builderForValue) {
      copyOnWrite();
      instance.setServerError(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Server error.
     * </pre>
     */
    public Builder mergeServerError(ai.vallavex.avatarkit.model.driveningress.v2.ServerError value) {
      copyOnWrite();
      instance.mergeServerError(value);
      return this;
    }
    /**
     * <pre>
     * Server error.
     * </pre>
     */
    public Builder clearServerError() {  copyOnWrite();
      instance.clearServerError();
      return this;
    }

    /**
     * <pre>
     * Server response animation.
     * </pre>
     */
    @Override
    public boolean hasServerResponseAnimation() {
      return instance.hasServerResponseAnimation();
    }
    /**
     * <pre>
     * Server response animation.
     * </pre>
     */
    @Override
    public ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation getServerResponseAnimation() {
      return instance.getServerResponseAnimation();
    }
    /**
     * <pre>
     * Server response animation.
     * </pre>
     */
    public Builder setServerResponseAnimation(ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation value) {
      copyOnWrite();
      instance.setServerResponseAnimation(value);
      return this;
      }
    /**
     * <pre>
     * Server response animation.
     * </pre>
     */
    public Builder setServerResponseAnimation(
        ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation.Builder builderForValue) {
      copyOnWrite();
      instance.setServerResponseAnimation(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Server response animation.
     * </pre>
     */
    public Builder mergeServerResponseAnimation(ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation value) {
      copyOnWrite();
      instance.mergeServerResponseAnimation(value);
      return this;
    }
    /**
     * <pre>
     * Server response animation.
     * </pre>
     */
    public Builder clearServerResponseAnimation() {  copyOnWrite();
      instance.clearServerResponseAnimation();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Message();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "data_",
            "dataCase_",
            "type_",
            ai.vallavex.avatarkit.model.driveningress.v2.ClientConfigureSession.class,
            ai.vallavex.avatarkit.model.driveningress.v2.ServerConfirmSession.class,
            ai.vallavex.avatarkit.model.driveningress.v2.ClientAudioInput.class,
            ai.vallavex.avatarkit.model.driveningress.v2.ServerError.class,
            ai.vallavex.avatarkit.model.driveningress.v2.ServerResponseAnimation.class,
          };
          String info =
              "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002<\u0000" +
              "\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Message> parser = PARSER;
        if (parser == null) {
          synchronized (Message.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Message>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw null;
  }


  private static final Message DEFAULT_INSTANCE;
  static {
    Message defaultInstance = new Message();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Message.class, defaultInstance);
  }

  public static Message getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Message> PARSER;

  public static com.google.protobuf.Parser<Message> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
