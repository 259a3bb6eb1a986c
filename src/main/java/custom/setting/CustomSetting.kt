/*
 * Holds an optional image scale type and ratio; both are null until set.
 */
package custom.setting

import android.widget.ImageView

class CustomSetting {
    var scaleType: ImageView.ScaleType? = null
    var ratio: Double? = null
}
