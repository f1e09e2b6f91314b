/*
 * Read accessors of a request that names one character by id, as String or bytes.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;

public interface GetCharacterInfoRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    String getCharacterId();
    ByteString getCharacterIdBytes();
}
