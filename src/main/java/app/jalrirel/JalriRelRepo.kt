/*
 * Fetches one work's detail through a GraphQL query and maps it to the app's model. The query
 * takes the configured maximum item count, two paging inputs, a single-value filter on primaryId
 * and the workId. It runs on the IO dispatcher, and missing text fields become empty strings. A
 * null response or null data gives a default JalriRelResult, without touching the stored detail.
 */
package app.jalrirel

import app.api.query.process
import app.config.AppSettings
import app.data.datamodel.ixroRixAPIModel.JalriRelResult
import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.ixrorix.GetJalriRelQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.torlanix.graphql.api.type.WorkFilterType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JalriRelRepo {
    /**
     * Kept between calls; cleared when a response carries data and set again only when it carries a work.
     */
    var detail : app.data.datamodel.ixroRixAPIModel.JalriRel? = null

    suspend fun getJalriRel(workId: String, primaryId: String): JalriRelResult {
        val query = GetJalriRelQuery(
            AppSettings.instance.maxItemCount,
            Input.optional(PagingInput(Input.absent(), 0)),
            Input.optional(PagingInput(Input.optional(6), 0)),
            Input.optional(
                listOf(
                    WorkFilterInput(
                        "primaryId",
                        listOf(primaryId),
                        WorkFilterType.SINGLE
                    )
                )
            ),
            workId
        )

        // process() runs off the caller's thread here, so the fragment's main-thread coroutine is
        // not blocked while waiting.
        val response = withContext(Dispatchers.IO) { query.process() }
        if (response?.data != null) {
            detail = null
            response.data?.let { data ->
                data.work?.apply {
                    detail =
                        app.data.datamodel.ixroRixAPIModel.JalriRel(
                            primaryTitle ?: "",
                            secondaryTitle ?: "",
                            information?.let { "$it cm" }?: "",
                            resizedMainImages?.origin ?: ""
                        )
                }
            }
            // Detail is still null here when the data has no work.
            return JalriRelResult(detail = detail)
        } else {
            return JalriRelResult()
        }
    }
}
