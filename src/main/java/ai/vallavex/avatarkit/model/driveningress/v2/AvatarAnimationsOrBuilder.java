package ai.vallavex.avatarkit.model.driveningress.v2;

/**
 * Read view shared by AvatarAnimations and its Builder; unset frame getters return the default
 * ResourceHolder, so only hasFrameIdle or hasFrameFallback tells absence apart.
 */
public interface AvatarAnimationsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * 待机动画配置 (可选)
   * </pre>
   */
  boolean hasFrameIdle();
  /**
   * <pre>
   * 待机动画配置 (可选)
   * </pre>
   */
  ResourceHolder getFrameIdle();

  /**
   * <pre>
   * 兜底动画配置 (可选)
   * </pre>
   */
  boolean hasFrameFallback();
  /**
   * <pre>
   * 兜底动画配置 (可选)
   * </pre>
   */
  ResourceHolder getFrameFallback();

  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  java.util.List<AvatarCustomAnimation> 
      getCustomAnimationsList();
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  AvatarCustomAnimation getCustomAnimations(int index);
  /**
   * <pre>
   * 自定义动画配置列表 (可选)
   * </pre>
   */
  int getCustomAnimationsCount();
}
