/*
 * Read-only accessors for the seven repeated float fields of one Flame keyframe, each offered as a
 * list, a count and an indexed getter.
 */
package ai.vallavex.avatarkit.model.driveningress.v2;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface FlameOrBuilder extends
        MessageLiteOrBuilder {

    List<Float> getExpressionList();

    int getExpressionCount();

    /**
     * Valid indices run from zero to getExpressionCount() minus one; each other indexed getter
     * here is bounded by its own count in the same way.
     */
    float getExpression(int index);

    List<Float> getRotationList();

    int getRotationCount();

    float getRotation(int index);

    List<Float> getTranslationList();

    int getTranslationCount();

    float getTranslation(int index);

    List<Float> getEyePoseList();

    int getEyePoseCount();

    float getEyePose(int index);

    List<Float> getEyeLidList();

    int getEyeLidCount();

    float getEyeLid(int index);

    List<Float> getJawPoseList();

    int getJawPoseCount();

    float getJawPose(int index);

    List<Float> getNeckPoseList();

    int getNeckPoseCount();

    float getNeckPose(int index);
}
