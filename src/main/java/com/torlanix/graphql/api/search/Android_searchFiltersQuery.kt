/*
 * Builds a GraphQL query that takes a shop id, a keyword and optional search options, and fetches
 * a category result together with the shop's pay and shipping types. The query object hands its
 * variables, minified document, name and id to the Apollo runtime. That runtime composes request
 * bodies and parses responses through the parse overloads. Parsing runs top-down: Data reads the
 * optional search object, Search reads its two required children, and each child reads its
 * __typename and then its fragment from the same reader. The marshaller methods walk the same tree
 * to write a parsed result back out.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.fragment.PayTypeAndShippingTypeListResponse
import com.torlanix.graphql.api.fragment.SearchCategoryResultResponse
import com.torlanix.graphql.api.type.SearchQueryOptions
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Collections

/**
 * Data-class equality, hashCode and copy use only shopId, keyword and queryOpts, because the
 * variables object below is a body property and not a constructor parameter.
 */
data class Android_searchFiltersQuery(
        val shopId: Int,
        val keyword: String,
        val queryOpts: Input<SearchQueryOptions?> = Input.absent()
) : Query<Android_searchFiltersQuery.Data, Android_searchFiltersQuery.Data, Operation.Variables> {

  // Request variables; queryOpts is only sent when it was explicitly defined.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, Android_searchFiltersQuery(5, "shoes") yields {shopId=5, keyword=shoes} with no
    // queryOpts key.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("shopId", this@Android_searchFiltersQuery.shopId)
      put("keyword", this@Android_searchFiltersQuery.keyword)
      // An absent Input leaves the key out, while an Input defined with a null value puts
      // queryOpts=null, so the server can tell "not given" from "explicitly null".
      if (this@Android_searchFiltersQuery.queryOpts.defined) {
        put("queryOpts", this@Android_searchFiltersQuery.queryOpts.value)
      }
    }

    // Writes the same keys as valueMap into the request's variables, following the same presence
    // rule for queryOpts.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("shopId", this@Android_searchFiltersQuery.shopId)
      writer.writeString("keyword", this@Android_searchFiltersQuery.keyword)
      // A defined but null queryOpts reaches writeObject with a null marshaller, so the key is
      // still written, as null.
      if (this@Android_searchFiltersQuery.queryOpts.defined) {
        writer.writeObject("queryOpts", this@Android_searchFiltersQuery.queryOpts.value?.marshaller())
      }
    }
  }

  /**
   * Returns the minified string built once in the companion, so each call returns the same
   * document text.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun wrapData(data: Data?): Data? = data
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Holds the search category result, with __typename and the SearchCategoryResultResponse
   * fragment both read from the same response object.
   */
  data class Category(
          val __typename: String = "SearchCategoryResultResponse",
          val fragments: Fragments
  ) {
    /**
     * The fragment writes into the same writer right after __typename, so its fields sit flat
     * beside __typename rather than in a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(val searchCategoryResultResponse: SearchCategoryResultResponse) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(searchCategoryResultResponse.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf()))
        /**
         * readFragment hands the current reader to the fragment constructor, and the !! turns a
         * null fragment result into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val searchCategoryResultResponse = reader.readFragment(RESPONSE_FIELDS[0]) {
            SearchCategoryResultResponse(it)
          }!!
          return Fragments(searchCategoryResultResponse)
        }
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      /**
       * __typename is a required string, so a missing value throws here before the fragment is
       * read from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Category {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Category(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper.invoke { invoke(it) }
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, listOf()),
              ResponseField.forString("__typename", "__typename", null, false, listOf())
      )
    }
  }

  /**
   * Mirrors Category, but carries the PayTypeAndShippingTypeListResponse fragment for the
   * payTypeAndShippingType field.
   */
  data class PayTypeAndShippingType(
          val __typename: String = "PayTypeAndShippingTypeListResponse",
          val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(val payTypeAndShippingTypeListResponse: PayTypeAndShippingTypeListResponse) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(payTypeAndShippingTypeListResponse.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf()))
        operator fun invoke(reader: ResponseReader): Fragments {
          // As in Category.Fragments, the reader is passed to the fragment constructor and a null
          // result fails the !! assertion.
          val payTypeAndShippingTypeListResponse = reader.readFragment(RESPONSE_FIELDS[0]) {
            PayTypeAndShippingTypeListResponse(it)
          }!!
          return Fragments(payTypeAndShippingTypeListResponse)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      /**
       * The same order as Category: first the required __typename, then the fragment from the same
       * reader.
       */
      operator fun invoke(reader: ResponseReader): PayTypeAndShippingType {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return PayTypeAndShippingType(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PayTypeAndShippingType> = ResponseFieldMapper.invoke { invoke(it) }
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, listOf()),
              ResponseField.forString("__typename", "__typename", null, false, listOf())
      )
    }
  }

  /**
   * Holds the search object, whose two child fields are both non-nullable in this model.
   */
  data class Search(
          val __typename: String = "SearchModule",
          val category: Category,
          val payTypeAndShippingType: PayTypeAndShippingType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], category.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], payTypeAndShippingType.marshaller())
    }

    companion object {
      /**
       * Reads __typename, then category, then payTypeAndShippingType, and each read is asserted
       * non-null, so a null child fails the whole parse instead of yielding a partial Search.
       */
      operator fun invoke(reader: ResponseReader): Search {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val category = reader.readObject<Category>(RESPONSE_FIELDS[1]) {
          Category(it)
        }!!
        val payTypeAndShippingType = reader.readObject<PayTypeAndShippingType>(RESPONSE_FIELDS[2]) {
          PayTypeAndShippingType(it)
        }!!
        return Search(__typename, category, payTypeAndShippingType)
      }

      fun Mapper(): ResponseFieldMapper<Search> = ResponseFieldMapper.invoke { invoke(it) }
      /**
       * Each argument map binds a field argument to an operation variable, as the query document
       * does; category's queryOption argument takes the queryOpts variable, and
       * payTypeAndShippingType takes only shopId.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, listOf()),
              ResponseField.forObject("category", "category", mapOf(
                      "shopId" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "shopId"
                      ),
                      "keyword" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "keyword"
                      ),
                      "queryOption" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "queryOpts"
                      )
              ), false, listOf()),
              ResponseField.forObject("payTypeAndShippingType", "payTypeAndShippingType", Collections.singletonMap("shopId", mapOf(
                      "kind" to "Variable",
                      "variableName" to "shopId"
              )), false, listOf())
      )
    }
  }

  /**
   * The root of the response; search may be null, because its field is declared optional below.
   */
  data class Data(val search: Search?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
    }

    companion object {
      /**
       * Unlike Search, this read has no !! assertion, so a null search becomes Data(null) instead
       * of an exception.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val search = reader.readObject<Search>(RESPONSE_FIELDS[0]) {
          Search(it)
        }
        return Data(search)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("search", "search", null, true, listOf()))
    }
  }

  /**
   * Returns the fixed OPERATION_ID string from the companion, which the request-body composer can
   * use through this operation.
   */
  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  /**
   * The parser uses this mapper to turn the response's data object into Data through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * Every parse overload ends here; the parser reads from the source and maps the data with
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that they can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
          parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when no custom scalar adapters are supplied.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Calls compose with autoPersistQueries false and withQueryDocument true, so the request body
   * includes the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
          OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether to use persisted queries and whether to include the document,
   * instead of the defaults above.
   */
  override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String = "23d5e3cadebd72fb71670c869f2b5e69dab26195dc537e3059d605509cdbf957"
    // The document is minified once, when the companion is initialized; its operation name,
    // variables and fragment spreads must match the variables object and the RESPONSE_FIELDS
    // arrays above.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query android_searchFilters(${'$'}shopId: Int!, ${'$'}keyword: String!, ${'$'}queryOpts: SearchQueryOptions) {
          search {
            __typename
            category(shopId: ${'$'}shopId, keyword: ${'$'}keyword, queryOption: ${'$'}queryOpts) {
              __typename
              ...SearchCategoryResultResponse
            }
            payTypeAndShippingType(shopId: ${'$'}shopId) {
              __typename
              ...PayTypeAndShippingTypeListResponse
            }
          }
        }
        fragment SearchCategoryResultResponse on SearchCategoryResultResponse {
          __typename
          categories {
            __typename
            id
            name
            childCategories {
              __typename
              id
              name
            }
          }
          totalSize
        }
        fragment PayTypeAndShippingTypeListResponse on PayTypeAndShippingTypeListResponse {
          __typename
          payTypes {
            __typename
            typeDef
            typeDesc
          }
          shippingTypes {
            __typename
            typeDef
            typeDesc
          }
        }
      """.trimIndent())
    // Returns the same name that the query document declares after the query keyword.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_searchFilters"
    }
  }
}
