package app.core.api.cms.response.module.common

/** A module's title setting: its text and whether it is shown. */
class TitleContent(val text: String?, val isTurnOn: Boolean?)
