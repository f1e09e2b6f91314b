package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by Animations and its Builder; each getter returns ResourceHolder's default instance when
 * unset, so presence needs the matching has method.
 */
public interface AnimationsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>ResourceHolder frame_idle = 1;</code>
     */
    boolean hasFrameIdle();
    /**
     * <code>ResourceHolder frame_idle = 1;</code>
     */
    ResourceHolder getFrameIdle();

    /**
     * <code>ResourceHolder frame_mono = 2;</code>
     */
    boolean hasFrameMono();
    /**
     * <code>ResourceHolder frame_mono = 2;</code>
     */
    ResourceHolder getFrameMono();

    /**
     * <code>ResourceHolder audio_mono = 3;</code>
     */
    boolean hasAudioMono();
    /**
     * <code>ResourceHolder audio_mono = 3;</code>
     */
    ResourceHolder getAudioMono();
}
