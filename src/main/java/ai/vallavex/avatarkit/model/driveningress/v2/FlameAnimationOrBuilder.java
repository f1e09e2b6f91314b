/*
 * Read-only keyframe access shared by the FlameAnimation message and its Builder, which both
 * implement it.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface FlameAnimationOrBuilder extends
        MessageLiteOrBuilder {

    List<Flame>
    getKeyframesList();

    Flame getKeyframes(int index);

    int getKeyframesCount();
}
