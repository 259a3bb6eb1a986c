/*
 * An image's width and height; both values are required and non-null.
 */
package app.core.api.cms.response.module.common

class ImageSize(val width: Int, val height: Int)
