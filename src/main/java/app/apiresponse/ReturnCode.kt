package app.apiresponse

/** The web API's return codes the sidebar acts on: API0001 is success. */
enum class ReturnCode {
    API0001
}
