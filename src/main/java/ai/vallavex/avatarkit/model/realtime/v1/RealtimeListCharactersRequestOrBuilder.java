package ai.vallavex.avatarkit.model.realtime.v1;

import ai.vallavex.avatarkit.model.jsonapi.v1.PaginationRequest;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Implemented by both the request and its Builder. getPagination never returns null: when unset it
 * returns the default instance, so use hasPagination to tell. getCharacterStatusBytes builds a new
 * UTF-8 copy on every call.
 */
public interface RealtimeListCharactersRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * A Pagination request for listing characters with pagination.
   * </pre>
   */
  boolean hasPagination();
  /**
   * <pre>
   * A Pagination request for listing characters with pagination.
   * </pre>
   */
  PaginationRequest getPagination();

  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  List<String>
      getCharacterStatusList();
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  int getCharacterStatusCount();
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  String getCharacterStatus(int index);
  /**
   * <pre>
   * The status of the character. Used to filter the list of available characters.
   * </pre>
   */
  ByteString
      getCharacterStatusBytes(int index);
}
