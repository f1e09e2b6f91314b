/*
 * Read accessors of a request that names one avatar by id, as String or bytes.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;

public interface GetAvatarInfoRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    String getAvatarId();
    ByteString getAvatarIdBytes();
}
