package app.cms.module.remote.response

/** The banner and activity parsers' name for the same module response. */
typealias CmsResponse = app.core.api.cms.response.CmsResponse
