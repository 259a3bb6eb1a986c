/*
 * Holds a module title's text, which may be null, and its isTurnOn flag.
 */
package app.cms.module.remote.response.data

class TitleData(val title: String?, val isTurnOn: Boolean)
