/*
 * Switches the checksum fragment between its disabled button and its next button as the checksum
 * text changes, hiding whichever one is not in use.
 */
package app.login.model

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ChecksumTextWatcher(val fragment: LoginChecksumFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // Do nothing
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The next button is shown only while the checksum has 4 characters
        if (s.length != 4) {
            fragment.mBtnDisable.visibility = View.VISIBLE
            fragment.mBtnNext.visibility = View.GONE
        } else {
            fragment.mBtnDisable.visibility = View.GONE
            fragment.mBtnNext.visibility = View.VISIBLE
        }
    }
}
