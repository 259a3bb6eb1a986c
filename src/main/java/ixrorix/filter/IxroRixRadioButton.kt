/*
 * A radio button for a filter list that carries one IxroRixFilterItem. The init block makes it
 * full width and 48dp tall inside a RadioGroup, centers its content vertically, and tints both its
 * button drawable and its checked text color with the themer's accent color, with black as the
 * base text color. getData returns null until setData has stored an item.
 */
package ixrorix.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.ixrorix.model.IxroRixFilterItem
import app.startup.AppResources
import app.ui.navigation.ButtonThemer
import app.ui.navigation.ThemeUtils
import app.util.Helpers
import app.util.TextViewUtils

class IxroRixRadioButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatRadioButton(context, attrs, defStyleAttr) {


    private var ixroRixFilter: IxroRixFilterItem? = null

    init {
        layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            Helpers.dpToPx(48f)
        )
        gravity = Gravity.CENTER_VERTICAL
        buttonDrawable = TextViewUtils.tintDrawable(
            context.resources.getDrawable(AppResources.salepage_order_radio_btn),
            ButtonThemer.getInstance().getAccentColor(ThemeUtils.getDefaultAccentColor()),
            0
        )
        TextViewUtils.setCheckedTextColor(
            this@IxroRixRadioButton,
            ButtonThemer.getInstance().getAccentColor(ThemeUtils.getDefaultAccentColor()),
            ButtonThemer.getInstance().getTextColor(Color.BLACK)
        )
    }

    fun getData(): IxroRixFilterItem? {
        return ixroRixFilter
    }

    /**
     * The two spaces are part of the shown text, so passing "Price" displays "  Price".
     */
    fun setButtonText(text: String) {
        this@IxroRixRadioButton.text =
            "  $text"
    }

    fun setData(ixroRixFilter: IxroRixFilterItem) {
        this.ixroRixFilter = ixroRixFilter
    }
}
