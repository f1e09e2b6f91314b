package ai.vallavex.avatarkit.model.platform.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationResponse;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse}
 */
public final class ListAssetsResponse extends
GeneratedMessageLite<ListAssetsResponse, ListAssetsResponse.Builder> implements
// @@protoc_insertion_point(message_implements:ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse)
ListAssetsResponseOrBuilder {
  private ListAssetsResponse() {
    assets_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int ASSETS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<Asset> assets_;
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  @Override
  public List<Asset> getAssetsList() {
    return assets_;
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  public List<? extends AssetOrBuilder> 
      getAssetsOrBuilderList() {
    return assets_;
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  @Override
  public int getAssetsCount() {
    return assets_.size();
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  @Override
  public Asset getAssets(int index) {
    return assets_.get(index);
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  public AssetOrBuilder getAssetsOrBuilder(
      int index) {
    return assets_.get(index);
  }
  private void ensureAssetsIsMutable() {
    Internal.ProtobufList<Asset> tmp = assets_;
    if (!tmp.isModifiable()) {
      assets_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  private void setAssets(
      int index, Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.set(index, value);
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  private void addAssets(Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.add(value);
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  private void addAssets(
      int index, Asset value) {
    value.getClass();
  ensureAssetsIsMutable();
    assets_.add(index, value);
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  private void addAllAssets(
      Iterable<? extends Asset> values) {
    ensureAssetsIsMutable();
    AbstractMessageLite.addAll(
        values, assets_);
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  private void clearAssets() {
    assets_ = emptyProtobufList();
  }
  /**
   * <code>repeated .platform.v1.Asset assets = 1;</code>
   */
  private void removeAssets(
      int index) {
    ensureAssetsIsMutable();
    assets_.remove(index);
  }

  public static final int PAGINATION_FIELD_NUMBER = 2;
  private PaginationResponse pagination_;
  /**
   * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
   */
  @Override
  public boolean hasPagination() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
   */
  @Override
  public PaginationResponse getPagination() {
    PaginationResponse result = pagination_;
    return result == null ? PaginationResponse.getDefaultInstance() : result;
  }
  /**
   * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
   */
  private void setPagination(PaginationResponse value) {
    value.getClass();
  pagination_ = value;
      bitField0_ |= 0x00000001;
    }
  /**
   * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePagination(PaginationResponse value) {
    value.getClass();
  if (pagination_ != null &&
        pagination_ != PaginationResponse.getDefaultInstance()) {
      pagination_ =
        PaginationResponse.newBuilder(pagination_).mergeFrom(value).buildPartial();
    } else {
      pagination_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
   */
  private void clearPagination() {
    pagination_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static ListAssetsResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListAssetsResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListAssetsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ListAssetsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListAssetsResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListAssetsResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListAssetsResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ListAssetsResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListAssetsResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ListAssetsResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ListAssetsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ListAssetsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse)
      ListAssetsResponseOrBuilder {
    // Construct using ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    @Override
    public List<Asset> getAssetsList() {
      return Collections.unmodifiableList(
          instance.getAssetsList());
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    @Override
    public int getAssetsCount() {
      return instance.getAssetsCount();
    }/**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    @Override
    public Asset getAssets(int index) {
      return instance.getAssets(index);
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder setAssets(
        int index, Asset value) {
      copyOnWrite();
      instance.setAssets(index, value);
      return this;
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder setAssets(
        int index, Asset.Builder builderForValue) {
      copyOnWrite();
      instance.setAssets(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder addAssets(Asset value) {
      copyOnWrite();
      instance.addAssets(value);
      return this;
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder addAssets(
        int index, Asset value) {
      copyOnWrite();
      instance.addAssets(index, value);
      return this;
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder addAssets(
        Asset.Builder builderForValue) {
      copyOnWrite();
      instance.addAssets(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder addAssets(
        int index, Asset.Builder builderForValue) {
      copyOnWrite();
      instance.addAssets(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder addAllAssets(
        Iterable<? extends Asset> values) {
      copyOnWrite();
      instance.addAllAssets(values);
      return this;
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder clearAssets() {
      copyOnWrite();
      instance.clearAssets();
      return this;
    }
    /**
     * <code>repeated .platform.v1.Asset assets = 1;</code>
     */
    public Builder removeAssets(int index) {
      copyOnWrite();
      instance.removeAssets(index);
      return this;
    }

    /**
     * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
     */
    @Override
    public boolean hasPagination() {
      return instance.hasPagination();
    }
    /**
     * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
     */
    @Override
    public PaginationResponse getPagination() {
      return instance.getPagination();
    }
    /**
     * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
     */
    public Builder setPagination(PaginationResponse value) {
      copyOnWrite();
      instance.setPagination(value);
      return this;
      }
    /**
     * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
     */
    public Builder setPagination(
        PaginationResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setPagination(builderForValue.build());
      return this;
    }
    /**
     * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
     */
    public Builder mergePagination(PaginationResponse value) {
      copyOnWrite();
      instance.mergePagination(value);
      return this;
    }
    /**
     * <code>.jsonapi.v1.PaginationResponse pagination = 2;</code>
     */
    public Builder clearPagination() {  copyOnWrite();
      instance.clearPagination();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ListAssetsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "assets_",
            Asset.class,
            "pagination_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002" +
              "\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ListAssetsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ListAssetsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ListAssetsResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw null;
  }


  // @@protoc_insertion_point(class_scope:ai.vallavex.avatarkit.model.platform.v1.ListAssetsResponse)
  private static final ListAssetsResponse DEFAULT_INSTANCE;
  static {
    ListAssetsResponse defaultInstance = new ListAssetsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ListAssetsResponse.class, defaultInstance);
  }

  public static ListAssetsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListAssetsResponse> PARSER;

  public static com.google.protobuf.Parser<ListAssetsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
