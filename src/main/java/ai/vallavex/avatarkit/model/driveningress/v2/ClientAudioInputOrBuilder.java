/*
 * Read-only accessors shared by the audio message and its builder, so callers can read either one.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientAudioInputOrBuilder extends MessageLiteOrBuilder {
    ByteString getAudio();

    boolean getEnd();

    String getReqId();

    ByteString getReqIdBytes();

    /**
     * Returns the default instance when unset; use hasTraceContext to tell.
     */
    TraceContext getTraceContext();

    boolean hasTraceContext();
}
