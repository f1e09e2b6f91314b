package ai.vallavex.avatarkit.model.realtime.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationRequest;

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
 * <pre>
 * Request used to list available characters.
 * </pre>
 */
public final class RealtimeListCharactersRequest extends
    GeneratedMessageLite<
        RealtimeListCharactersRequest, RealtimeListCharactersRequest.Builder> implements
    RealtimeListCharactersRequestOrBuilder {
  private RealtimeListCharactersRequest() {
    characterStatus_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int PAGINATION_FIELD_NUMBER = 1;
  private PaginationRequest pagination_;
  /**
   * <pre>
   * A Pagination request for listing characters with pagination.
   * </pre>
   */
  @java.lang.Override
  public boolean hasPagination() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * A Pagination request for listing characters with pagination.
   * </pre>
   */
  @java.lang.Override
  public PaginationRequest getPagination() {
    return pagination_ == null ? PaginationRequest.getDefaultInstance() : pagination_;
  }
  /**
   * <pre>
   * A Pagination request for listing characters with pagination.
   * </pre>
   */
  private void setPagination(PaginationRequest value) {
    value.getClass();
  pagination_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * <pre>
   * A Pagination request for listing characters with pagination.
   * </pre>
   */
  @SuppressWarnings({"ReferenceEquality", "UnusedCheckCanBeCalledVsThrown"})
  private void mergePagination(PaginationRequest value) {
    value.getClass();
  if (pagination_ != null &&
        pagination_ != PaginationRequest.getDefaultInstance()) {
      pagination_ =
        PaginationRequest.newBuilder(pagination_).mergeFrom(value).buildPartial();
    } else {
      pagination_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <pre>
   * A Pagination request for listing characters with pagination.
   * </pre>
   */
  private void clearPagination() {  pagination_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int CHARACTER_STATUS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> characterStatus_;
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  @java.lang.Override
  public List<String>
      getCharacterStatusList() {
    return characterStatus_;
  }
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  @java.lang.Override
  public int getCharacterStatusCount() {
    return characterStatus_.size();
  }
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  @java.lang.Override
  public String getCharacterStatus(int index) {
    return characterStatus_.get(index);
  }
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  @java.lang.Override
  public ByteString
      getCharacterStatusBytes(int index) {
    return ByteString.copyFromUtf8(characterStatus_.get(index));
  }
  private void ensureCharacterStatusIsMutable() {
    Internal.ProtobufList<String> tmp = characterStatus_;
    if (!tmp.isModifiable()) {
      characterStatus_ = GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  private void setCharacterStatus(
      int index, String value) {
    value.getClass();
  ensureCharacterStatusIsMutable();
    characterStatus_.set(index, value);
  }
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  private void addCharacterStatus(
      String value) {
    value.getClass();
  ensureCharacterStatusIsMutable();
    characterStatus_.add(value);
  }
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  private void addAllCharacterStatus(
      Iterable<String> values) {
    ensureCharacterStatusIsMutable();
    AbstractMessageLite.addAll(
        values, characterStatus_);
  }
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  private void clearCharacterStatus() {
    characterStatus_ = emptyProtobufList();
  }
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  private void addCharacterStatusBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    ensureCharacterStatusIsMutable();
    characterStatus_.add(value.toStringUtf8());
  }

  public static RealtimeListCharactersRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RealtimeListCharactersRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RealtimeListCharactersRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RealtimeListCharactersRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RealtimeListCharactersRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RealtimeListCharactersRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RealtimeListCharactersRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RealtimeListCharactersRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RealtimeListCharactersRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Request used to list available characters.
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RealtimeListCharactersRequest, Builder> implements
      RealtimeListCharactersRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * A Pagination request for listing characters with pagination.
     * </pre>
     */
    @java.lang.Override
    public boolean hasPagination() {
      return instance.hasPagination();
    }
    /**
     * <pre>
     * A Pagination request for listing characters with pagination.
     * </pre>
     */
    @java.lang.Override
    public PaginationRequest getPagination() {
      return instance.getPagination();
    }
    /**
     * <pre>
     * A Pagination request for listing characters with pagination.
     * </pre>
     */
    public Builder setPagination(PaginationRequest value) {
      copyOnWrite();
      instance.setPagination(value);
      return this;
    }
    /**
     * <pre>
     * A Pagination request for listing characters with pagination.
     * </pre>
     */
    public Builder setPagination(
        PaginationRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setPagination(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * A Pagination request for listing characters with pagination.
     * </pre>
     */
    public Builder mergePagination(PaginationRequest value) {
      copyOnWrite();
      instance.mergePagination(value);
      return this;
    }
    /**
     * <pre>
     * A Pagination request for listing characters with pagination.
     * </pre>
     */
    public Builder clearPagination() {  copyOnWrite();
      instance.clearPagination();
      return this;
    }

    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    @java.lang.Override
    public List<String>
        getCharacterStatusList() {
      return Collections.unmodifiableList(
          instance.getCharacterStatusList());
    }
    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    @java.lang.Override
    public int getCharacterStatusCount() {
      return instance.getCharacterStatusCount();
    }
    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    @java.lang.Override
    public String getCharacterStatus(int index) {
      return instance.getCharacterStatus(index);
    }
    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    @java.lang.Override
    public ByteString
        getCharacterStatusBytes(int index) {
      return instance.getCharacterStatusBytes(index);
    }
    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    public Builder setCharacterStatus(
        int index, String value) {
      copyOnWrite();
      instance.setCharacterStatus(index, value);
      return this;
    }
    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    public Builder addCharacterStatus(
        String value) {
      copyOnWrite();
      instance.addCharacterStatus(value);
      return this;
    }
    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    public Builder addAllCharacterStatus(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllCharacterStatus(values);
      return this;
    }
    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    public Builder clearCharacterStatus() {
      copyOnWrite();
      instance.clearCharacterStatus();
      return this;
    }
    /**
     * <pre>
     * The status of the character. Used to filter the list of available characters.
     * </pre>
     */
    public Builder addCharacterStatusBytes(
        ByteString value) {
      copyOnWrite();
      instance.addCharacterStatusBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RealtimeListCharactersRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "pagination_",
            "characterStatus_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RealtimeListCharactersRequest> parser = PARSER;
        if (parser == null) {
          synchronized (RealtimeListCharactersRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    throw new NullPointerException();
  }


  private static final RealtimeListCharactersRequest DEFAULT_INSTANCE;
  static {
    RealtimeListCharactersRequest defaultInstance = new RealtimeListCharactersRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RealtimeListCharactersRequest.class, defaultInstance);
  }

  public static RealtimeListCharactersRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RealtimeListCharactersRequest> PARSER;

  public static Parser<RealtimeListCharactersRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
