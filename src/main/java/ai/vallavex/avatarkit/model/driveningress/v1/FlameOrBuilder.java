/*
 * Read-only accessors of a FLAME pose message in generated protobuf-lite form. There are seven
 * repeated float fields, each readable as a whole list, as a count or by index.
 */
package ai.vallavex.avatarkit.model.driveningress.v1;

public interface FlameOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * As in generated protobuf code, the index getter needs 0 <= index < getTranslationCount(); the
   * same holds for the other six fields.
   */
  java.util.List<java.lang.Float> getTranslationList();
  int getTranslationCount();
  float getTranslation(int index);

  java.util.List<java.lang.Float> getRotationList();
  int getRotationCount();
  float getRotation(int index);

  java.util.List<java.lang.Float> getNeckPoseList();
  int getNeckPoseCount();
  float getNeckPose(int index);

  java.util.List<java.lang.Float> getJawPoseList();
  int getJawPoseCount();
  float getJawPose(int index);

  java.util.List<java.lang.Float> getEyePoseList();
  int getEyePoseCount();
  float getEyePose(int index);

  java.util.List<java.lang.Float> getEyeLidList();
  int getEyeLidCount();
  float getEyeLid(int index);

  java.util.List<java.lang.Float> getExpressionList();
  int getExpressionCount();
  float getExpression(int index);
}
