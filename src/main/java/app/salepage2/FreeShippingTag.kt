/*
 * Wraps a free-shipping tag from the extra sale page query, with equality based on whether a tag
 * exists and on the best tag.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

class FreeShippingTag(freeShippingTag: Android_salePage_extraQuery.FreeShippingTypeTag) {
    val hasTag = freeShippingTag.hasFreeShippingTypeTag
    val bestTag = freeShippingTag.bestFreeShippingTypeTag
    override fun equals(other: Any?): Boolean {
        if (other !is FreeShippingTag) {
            return false
        }
        return hasTag == other.hasTag &&
            bestTag == other.bestTag
    }

    override fun hashCode(): Int {
        // Example: field hashes 2 and 5 combine to 31 * 2 + 5 = 67, and a null field counts as 0.
        var result = hasTag.hashCode()
        result = 31 * result + bestTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "FreeShippingTypeTag(hasFreeShippingTypeTag=$hasTag, bestFreeShippingTypeTag=$bestTag)"
    }

}
