/*
 * Defines a GraphQL query that sends a shop id and a keyword and reads back a nested search result
 * holding a list of suggested terms, using the Apollo runtime. The variables object exposes the
 * two constructor values both as a map and through VariablesMarshaller, and every
 * composeRequestBody overload hands the query to OperationRequestBodyComposer. Responses flow the
 * other way: every parse overload ends in SimpleOperationResponseParser, which drives
 * responseFieldMapper. Each nested type's companion invoke then reads its fields in
 * RESPONSE_FIELDS order, from Data through Search and SuggestKeyword down to SuggestKeyword1, and
 * each marshaller writes the same fields back in the same order.
 */
package com.torlanix.graphql.api.search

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING")
data class Android_searchSuggestKeywordsQuery(val shopId: Int, val keyword: String): Query<Android_searchSuggestKeywordsQuery.Data, Android_searchSuggestKeywordsQuery.Data, Operation.Variables> {
	
	  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
	    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@Android_searchSuggestKeywordsQuery)

	    // These keys must match the shopId and keyword variable names in QUERY_DOCUMENT and the
	    // variableName entries in Search.RESPONSE_FIELDS.
	    override fun valueMap(): Map<String, Any?> = mapOf(
	      "shopId" to this@Android_searchSuggestKeywordsQuery.shopId,
	      "keyword" to this@Android_searchSuggestKeywordsQuery.keyword
	    )
	  }

	  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
	    // Passes omitNulls false and autoPersistQueries true, the same flags as the no-argument
	    // overload, so only the adapters differ.
	    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	  }

	  override fun name(): OperationName {
	    return OPERATION_NAME
	  }

	  @Throws(IOException::class)
	  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
	    // This two-argument BufferedSource overload is the one that every other parse overload
	    // finally reaches.
	    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	  }

	  override fun queryDocument(): String {
	    return QUERY_DOCUMENT;
	  }

	  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
	    // Data(reader) takes a ResponseReader, so it resolves to the companion operator invoke and
	    // not to the constructor, which takes a Search.
	    return ResponseFieldMapper { reader ->
	      Data(reader)
	    }
	  }

	  override fun variables(): Operation.Variables {
	    return variables
	  }

	  /**
	   * Composes the request body with the default scalar type adapters.
	   */
	  override fun composeRequestBody(): ByteString {
	    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	  }

	  @Throws(IOException::class)
	  override fun parse(byteString: ByteString,
	      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
	    // Copies the bytes into an okio Buffer so that the ByteString overload can reuse the
	    // BufferedSource path.
	    val buffer = Buffer()
	    buffer.write(byteString)
	    return parse(buffer, scalarTypeAdapters)
	  }

	  override fun composeRequestBody(omitNulls: Boolean, autoPersistQueries: Boolean,
	      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
	    return OperationRequestBodyComposer.compose(this, omitNulls, autoPersistQueries, scalarTypeAdapters)
	  }

	  @Throws(IOException::class)
	  override fun parse(source: BufferedSource): Response<Data> {
	    return parse(source, ScalarTypeAdapters.DEFAULT)
	  }

	  @Throws(IOException::class)
	  override fun parse(byteString: ByteString): Response<Data> {
	    return parse(byteString, ScalarTypeAdapters.DEFAULT)
	  }


    override fun operationId(): String {
        // Returns the fixed hex constant as it is; nothing here derives it from QUERY_DOCUMENT.
        return OPERATION_ID;
    }

    /**
     * Returns the parsed data unchanged, because the query's data type and its wrapped type are
     * both Data.
     */
    override fun wrapData(data: Android_searchSuggestKeywordsQuery.Data?): Android_searchSuggestKeywordsQuery.Data?
       = data
	  
	  /**
	   * When read through invoke, __typename takes the response value and the default is not used.
	   */
	  data class SuggestKeyword1 (
    /*__typename*/
    val __typename: String = "SuggestKeyword",
    val termText: String) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Index 0 is __typename and index 1 is termText, matching invoke, so reordering
          // RESPONSE_FIELDS means changing both the reader and this writer.
          writer.writeString(RESPONSE_FIELDS[1], termText)
		}
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("termText", "termText", null, false, emptyList())
        )

        operator fun invoke(reader: ResponseReader): Android_searchSuggestKeywordsQuery.SuggestKeyword1 {
          // Both fields are declared with optional set to false, so !! throws a
          // NullPointerException if the response lacks either, and the whole parse fails.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val termText = reader.readString(RESPONSE_FIELDS[1])!!

		  return SuggestKeyword1(
            __typename = __typename,
            termText = termText
          )
		}
        
		
		 fun Mapper(): ResponseFieldMapper<SuggestKeyword1> {
          return  ResponseFieldMapper { reader -> 
            Android_searchSuggestKeywordsQuery.SuggestKeyword1.invoke(reader)
          }
		}
      
      }
    }
	  
	  
	  data class SuggestKeyword (
    /*__typename*/
    val __typename: String = "SuggestKeywordResponse",
    val suggestKeywords: List<SuggestKeyword1>) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The writer's callback takes a nullable list, so ?. skips a null one; each element
          // writes its own nested object through its marshaller.
          writer.writeList(RESPONSE_FIELDS[1], suggestKeywords) { v, 
              listItemWriter ->
            v?.forEach { 
               listItemWriter.writeObject(it.marshaller())
            }
		  }
		}
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forList("suggestKeywords", "suggestKeywords", null, false, emptyList())
        )

        operator fun invoke(reader: ResponseReader): Android_searchSuggestKeywordsQuery.SuggestKeyword {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // Each element is read as an object through SuggestKeyword1.invoke, and the reader types
          // both the list and its elements as nullable.
          val suggestKeywords = reader.readList<Android_searchSuggestKeywordsQuery.SuggestKeyword1>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Android_searchSuggestKeywordsQuery.SuggestKeyword1> { reader ->
              Android_searchSuggestKeywordsQuery.SuggestKeyword1.invoke(reader)
            }
          }

          return SuggestKeyword(
            __typename = __typename,
            suggestKeywords = suggestKeywords!!.map { it!! }
          )
		}
        
		
		
		 fun Mapper(): ResponseFieldMapper<SuggestKeyword> {
          return  ResponseFieldMapper { reader -> 
            Android_searchSuggestKeywordsQuery.SuggestKeyword.invoke(reader)
          }
		}
      
      }
    }
	  
	  
	  data class Search (
    /*__typename*/
    val __typename: String = "SearchModule",
    val suggestKeyword: SuggestKeyword) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], suggestKeyword.marshaller())
		}
      }

      companion object {
        /**
         * The suggestKeyword arguments are Variable references by variableName, tying this field
         * to the query's shopId and keyword rather than to fixed values.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forObject("suggestKeyword", "suggestKeyword", mapOf("shopId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "shopId"), "keyword" to mapOf("kind" to "Variable", 
              "variableName" to "keyword")), false, emptyList())
        )

        operator fun invoke(reader: ResponseReader): Android_searchSuggestKeywordsQuery.Search {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val suggestKeyword = reader.readObject<Android_searchSuggestKeywordsQuery.SuggestKeyword>(RESPONSE_FIELDS[1]) { reader ->
            Android_searchSuggestKeywordsQuery.SuggestKeyword.invoke(reader)
          }

          return Search(
            __typename = __typename,
            suggestKeyword = suggestKeyword!!
          )
		}
        
		
		
		 fun Mapper(): ResponseFieldMapper<Search> {
          return  ResponseFieldMapper { reader -> 
            Android_searchSuggestKeywordsQuery.Search.invoke(reader)
          }
		}
      
      }
    }
	  
	  
	/**
	 * Only this top level is nullable: search is declared optional, so a null search yields
	 * Data(search = null) instead of an exception.
	 */
	data class Data (
    val search: Search?) : Operation.Data {

      override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
		}
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("search", "search", null, true, emptyList())
        )

        operator fun invoke(reader: ResponseReader): Android_searchSuggestKeywordsQuery.Data {
          val search = reader.readObject<Android_searchSuggestKeywordsQuery.Search>(RESPONSE_FIELDS[0]) { reader ->
            Android_searchSuggestKeywordsQuery.Search.invoke(reader)
          }

          return Data(
            search = search
          )
		}
        
		
		 fun Mapper(): ResponseFieldMapper<Data> {
          return  ResponseFieldMapper { reader -> 
            Android_searchSuggestKeywordsQuery.Data.invoke(reader)
          }
		}
      
      }
    }


	companion object {
	
	    const val OPERATION_ID = "bfaf9da93295e3eca718405410c2aedfea10950c62d4f42f6eaab10651b93b4a"
 
		
		/**
		 * trimMargin strips the leading | margins before the minifier compacts the text; ${'$'}
		 * produces a literal dollar sign so Kotlin does not read $shopId as a string template.
		 */
		val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
    |query android_searchSuggestKeywords(${'$'}shopId: Int!, ${'$'}keyword: String!) {
    |  search {
    |    __typename
    |    suggestKeyword(shopId: ${'$'}shopId, keyword: ${'$'}keyword) {
    |      __typename
    |      suggestKeywords {
    |        __typename
    |        termText
    |      }
    |    }
    |  }
    |}
    """.trimMargin())
		 
		
		val OPERATION_NAME: OperationName = object: OperationName {
			
		      // Must match the operation name declared in QUERY_DOCUMENT.
		      override fun name(): String = "android_searchSuggestKeywords"
			
			
			
		}
        

       
	}
  
}
