/*
 * Holds a single nullable text value, used for footers and extra text.
 */
package app.core.api.cms.response.module.common

class TextContent(val text: String?)
