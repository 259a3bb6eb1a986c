/*
 * Wraps the main image video of the sale page query, with equality and hash based only on its
 * video URL.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery

class MainImageVideo(mainImageVideo: Android_salePageQuery.MainImageVideo) {
    val videoUrl = mainImageVideo.videoUrl
    override fun equals(other: Any?): Boolean {
        if (other !is MainImageVideo) {
            return false
        }
        return videoUrl == other.videoUrl
    }

    override fun hashCode(): Int {
        // A null URL hashes to 0.
        var result = videoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "MainImageVideo(videoUrl=$videoUrl)"
    }


}
