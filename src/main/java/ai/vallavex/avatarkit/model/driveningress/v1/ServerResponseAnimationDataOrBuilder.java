package ai.vallavex.avatarkit.model.driveningress.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder; getAnimation never returns null, so use hasAnimation to
 * tell unset apart.
 */
public interface ServerResponseAnimationDataOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string req_id = 1;</code>
     * @return The reqId.
     */
    String getReqId();
    /**
     * <code>string req_id = 1;</code>
     * @return The bytes for reqId.
     */
    ByteString
    getReqIdBytes();

    /**
     * @return Whether the animation field is set.
     */
    boolean hasAnimation();
    /**
     * @return The animation.
     */
    FlameAnimation getAnimation();
}
