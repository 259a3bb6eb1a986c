/*
 * Wraps the description-section video from the extra sale page query; two instances are equal
 * exactly when their video URLs are equal, with two nulls counting as equal.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

class MoreInfoVideo(moreInfoVideo: Android_salePage_extraQuery.MoreInfoVideo) {
    val videoUrl = moreInfoVideo.videoUrl

    override fun equals(other: Any?): Boolean {
        if (other !is MoreInfoVideo) {
            return false
        }
        return videoUrl == other.videoUrl
    }

    override fun hashCode(): Int {
        var result = videoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoreInfoVideo(videoUrl=$videoUrl)"
    }

}
