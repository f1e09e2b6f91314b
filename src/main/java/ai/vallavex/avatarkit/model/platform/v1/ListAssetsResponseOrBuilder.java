package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationResponse;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by the message and its Builder; getPagination returns the default instance when
 * unset, never null, so check hasPagination to tell them apart.
 */
public interface ListAssetsResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse)
    MessageLiteOrBuilder {

  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  List<Asset> 
      getAssetsList();
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  Asset getAssets(int index);
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  int getAssetsCount();

  /**
   * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
   */
  boolean hasPagination();
  /**
   * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
   */
  PaginationResponse getPagination();
}
