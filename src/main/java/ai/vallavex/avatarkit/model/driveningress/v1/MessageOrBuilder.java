/*
 * Declares the read accessors that Message and Message.Builder both implement, so the type field
 * and the data oneof can be read from either one.
 */
package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * @return The type.
     */
    ai.vallavex.avatarkit.model.driveningress.v1.MessageType getType();

    /**
     * At most one of the three has-methods is true, and getDataCase reports which; a getter for an
     * unset member returns that type's default instance.
     */
    boolean hasError();
    ai.vallavex.avatarkit.model.driveningress.v1.ErrorInfo getError();

    boolean hasServerResponseAnimation();
    ai.vallavex.avatarkit.model.driveningress.v1.ServerResponseAnimationData getServerResponseAnimation();

    boolean hasClientAudioInput();
    ai.vallavex.avatarkit.model.driveningress.v1.ClientAudioInputData getClientAudioInput();

    public ai.vallavex.avatarkit.model.driveningress.v1.Message.DataCase getDataCase();
}
