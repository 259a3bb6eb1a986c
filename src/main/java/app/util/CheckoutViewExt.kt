package app.util

import android.view.View
import androidx.annotation.IdRes

/**
 * The child view with this id, looked up on first use (after the view's layout is inflated).
 */
fun <T : View> View.findView(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

/** Same as [findView]. */
fun <T : View> View.view(@IdRes id: Int): Lazy<T> = findView(id)

/** True for null, empty or whitespace-only text. */
fun String?.isNullOrBlank(): Boolean = this == null || this.trim().isEmpty()

/** True for null or empty text. */
fun isNullOrEmptyText(text: String?): Boolean = text == null || text.isEmpty()

/** The text trimmed and in lower case, so "PXPay " and "pxpay" compare equal; null gives "". */
fun String?.normalized(): String = this?.trim()?.lowercase() ?: ""
