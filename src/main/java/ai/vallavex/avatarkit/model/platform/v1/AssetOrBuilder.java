package ai.vallavex.avatarkit.model.platform.v1;

import com.google.protobuf.Timestamp;

/**
 * Read view shared by Asset and Asset.Builder. The string fields have no has-method, so unset and
 * explicitly empty look the same. getType maps numbers it does not know to UNRECOGNIZED, while
 * getTypeValue keeps the raw number, so use getTypeValue to carry the value along unchanged.
 * getUpdatedAt returns a default Timestamp when the field is unset, so check hasUpdatedAt first.
 */
public interface AssetOrBuilder extends
        // @@protoc_insertion_point(interface_extends:ai.vallavex.avatarkit.model.platform.v1.Asset)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * ID 服务器生成
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <pre>
     * ID 服务器生成
     * </pre>
     *
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
    getIdBytes();

    /**
     * <pre>
     * 名称 &#40;带后缀&#41;
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The name.
     */
    String getName();
    /**
     * <pre>
     * 名称 &#40;带后缀&#41;
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>.avatarkit.platform.v1.AssetType type = 3;</code>
     * @return The type.
     */
    AssetType getType();

    /**
     * <pre>
     * 对象存储中的地址 &#40;OSS/S3 等&#41;
     * </pre>
     *
     * <code>string url = 4;</code>
     * @return The url.
     */
    String getUrl();
    /**
     * <pre>
     * 对象存储中的地址 &#40;OSS/S3 等&#41;
     * </pre>
     *
     * <code>string url = 4;</code>
     * @return The bytes for url.
     */
    com.google.protobuf.ByteString
    getUrlBytes();

    /**
     * <pre>
     * 逻辑文件名
     * </pre>
     *
     * <code>string filename = 5;</code>
     * @return The filename.
     */
    String getFilename();
    /**
     * <pre>
     * 逻辑文件名
     * </pre>
     *
     * <code>string filename = 5;</code>
     * @return The bytes for filename.
     */
    com.google.protobuf.ByteString
    getFilenameBytes();

    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
     * @return Whether the updatedAt field is set.
     */
    boolean hasUpdatedAt();
    /**
     * <code>optional .google.protobuf.Timestamp updated_at = 16;</code>
     * @return The updatedAt.
     */
    Timestamp getUpdatedAt();
}
