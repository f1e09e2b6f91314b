package ai.vallavex.avatarkit.model.platform.v1;

/**
 * Read view shared by the AssetGroup message and its builder. id, name, version and cover_url have
 * no has-method, so an unset value and an explicitly empty one look the same. material_id,
 * task_id, created_by, metadata, updated_at, debug_info and shape_npy are optional, and their
 * has-methods are the only way to tell unset from a default value. For the Struct and Timestamp
 * fields the getters still return an empty default message when unset, so check hasMetadata,
 * hasUpdatedAt or hasDebugInfo before relying on the contents. shape_npy in particular must be
 * tested with hasShapeNpy. By its own comment, absence means the group has no default and the
 * caller has to supply the value when creating a session, which is a different case from a present
 * but empty byte string. The repeated fields assets, bindings and custom_animations are read by
 * index from 0 to count minus 1. Field number 9 is not used here, so a new field must not reuse a
 * number already listed.
 */
public interface AssetGroupOrBuilder extends
        // @@protoc_insertion_point(interface_extends:avatarkit.platform.v1.AssetGroup)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
    getIdBytes();

    /**
     * <pre>
     * 资源包名
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The name.
     */
    String getName();
    /**
     * <pre>
     * 资源包名
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * <pre>
     * 原始模型 ID
     * </pre>
     *
     * <code>optional string material_id = 3;</code>
     * @return Whether the materialId field is set.
     */
    boolean hasMaterialId();
    /**
     * <pre>
     * 原始模型 ID
     * </pre>
     *
     * <code>optional string material_id = 3;</code>
     * @return The materialId.
     */
    String getMaterialId();
    /**
     * <pre>
     * 原始模型 ID
     * </pre>
     *
     * <code>optional string material_id = 3;</code>
     * @return The bytes for materialId.
     */
    com.google.protobuf.ByteString
    getMaterialIdBytes();

    /**
     * <pre>
     * 当前版本 / 最新版本 ID
     * </pre>
     *
     * <code>string version = 4;</code>
     * @return The version.
     */
    String getVersion();
    /**
     * <pre>
     * 当前版本 / 最新版本 ID
     * </pre>
     *
     * <code>string version = 4;</code>
     * @return The bytes for version.
     */
    com.google.protobuf.ByteString
    getVersionBytes();

    /**
     * <code>optional string task_id = 5;</code>
     * @return Whether the taskId field is set.
     */
    boolean hasTaskId();
    /**
     * <code>optional string task_id = 5;</code>
     * @return The taskId.
     */
    String getTaskId();
    /**
     * <code>optional string task_id = 5;</code>
     * @return The bytes for taskId.
     */
    com.google.protobuf.ByteString
    getTaskIdBytes();

    /**
     * <pre>
     * 封面
     * </pre>
     *
     * <code>string cover_url = 6;</code>
     * @return The coverUrl.
     */
    String getCoverUrl();
    /**
     * <pre>
     * 封面
     * </pre>
     *
     * <code>string cover_url = 6;</code>
     * @return The bytes for coverUrl.
     */
    com.google.protobuf.ByteString
    getCoverUrlBytes();

    /**
     * <pre>
     * 扩展信息
     * </pre>
     *
     * <code>optional .google.protobuf.Struct metadata = 7;</code>
     * @return Whether the metadata field is set.
     */
    boolean hasMetadata();
    /**
     * <pre>
     * 扩展信息
     * </pre>
     *
     * <code>optional .google.protobuf.Struct metadata = 7;</code>
     * @return The metadata.
     */
    com.google.protobuf.Struct getMetadata();

    /**
     * <pre>
     * 关联的资产列表
     * </pre>
     *
     * <code>repeated .avatarkit.platform.v1.Asset assets = 8;</code>
     */
    java.util.List<Asset>
    getAssetsList();
    /**
     * <pre>
     * 关联的资产列表
     * </pre>
     *
     * <code>repeated .avatarkit.platform.v1.Asset assets = 8;</code>
     */
    Asset getAssets(int index);
    /**
     * <pre>
     * 关联的资产列表
     * </pre>
     *
     * <code>repeated .avatarkit.platform.v1.Asset assets = 8;</code>
     */
    int getAssetsCount();

    /**
     * <pre>
     * 元信息更新时间
     * </pre>
     *
     * <code>optional .google.protobuf.Timestamp updated_at = 10;</code>
     * @return Whether the updatedAt field is set.
     */
    boolean hasUpdatedAt();
    /**
     * <pre>
     * 元信息更新时间
     * </pre>
     *
     * <code>optional .google.protobuf.Timestamp updated_at = 10;</code>
     * @return The updatedAt.
     */
    com.google.protobuf.Timestamp getUpdatedAt();

    /**
     * <pre>
     * 绑定上下文列表 (Optional)
     * </pre>
     *
     * <code>repeated .avatarkit.platform.v1.AssetsBinding bindings = 11;</code>
     */
    java.util.List<AssetsBinding>
    getBindingsList();
    /**
     * <pre>
     * 绑定上下文列表 (Optional)
     * </pre>
     *
     * <code>repeated .avatarkit.platform.v1.AssetsBinding bindings = 11;</code>
     */
    AssetsBinding getBindings(int index);
    /**
     * <pre>
     * 绑定上下文列表 (Optional)
     * </pre>
     *
     * <code>repeated .avatarkit.platform.v1.AssetsBinding bindings = 11;</code>
     */
    int getBindingsCount();

    /**
     * <pre>
     * 创建人信息
     * </pre>
     *
     * <code>optional string created_by = 12;</code>
     * @return Whether the createdBy field is set.
     */
    boolean hasCreatedBy();
    /**
     * <pre>
     * 创建人信息
     * </pre>
     *
     * <code>optional string created_by = 12;</code>
     * @return The createdBy.
     */
    String getCreatedBy();
    /**
     * <pre>
     * 创建人信息
     * </pre>
     *
     * <code>optional string created_by = 12;</code>
     * @return The bytes for createdBy.
     */
    com.google.protobuf.ByteString
    getCreatedByBytes();

    /**
     * <pre>
     * 自定义动画
     * </pre>
     *
     * <code>repeated .avatarkit.common.v1.CustomAnimation custom_animations = 13;</code>
     */
    java.util.List<ai.vallavex.avatarkit.model.common.v1.CustomAnimation> 
        getCustomAnimationsList();
    /**
     * <pre>
     * 自定义动画
     * </pre>
     *
     * <code>repeated .avatarkit.common.v1.CustomAnimation custom_animations = 13;</code>
     */
    ai.vallavex.avatarkit.model.common.v1.CustomAnimation getCustomAnimations(int index);
    /**
     * <pre>
     * 自定义动画
     * </pre>
     *
     * <code>repeated .avatarkit.common.v1.CustomAnimation custom_animations = 13;</code>
     */
    int getCustomAnimationsCount();

    /**
     * <pre>
     * 调试信息
     * </pre>
     *
     * <code>optional .google.protobuf.Struct debug_info = 14;</code>
     * @return Whether the debugInfo field is set.
     */
    boolean hasDebugInfo();
    /**
     * <pre>
     * 调试信息
     * </pre>
     *
     * <code>optional .google.protobuf.Struct debug_info = 14;</code>
     * @return The debugInfo.
     */
    com.google.protobuf.Struct getDebugInfo();

    /**
     * <pre>
     * Offline Shape Computation
     * DrivingAssembler 预计算的 identity embedding
     * nil 表示 Group 无默认值，需在创建 Session 时提供 API 参数覆盖
     * </pre>
     *
     * <code>optional bytes shape_npy = 15;</code>
     * @return Whether the shapeNpy field is set.
     */
    boolean hasShapeNpy();
    /**
     * <pre>
     * Offline Shape Computation
     * DrivingAssembler 预计算的 identity embedding
     * nil 表示 Group 无默认值，需在创建 Session 时提供 API 参数覆盖
     * </pre>
     *
     * <code>optional bytes shape_npy = 15;</code>
     * @return The shapeNpy.
     */
    com.google.protobuf.ByteString getShapeNpy();
}
