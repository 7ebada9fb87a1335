/*
 * Kotlin shortcuts for view visibility, colours, logging, name checks, text length and the
 * keyboard, each a thin wrapper over one Android or Timber call.
 */
package sa.eldarel.matajer.utility

import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import timber.log.Timber

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun gone(vararg views: View) = views.forEach { it.gone() }

fun visible(vararg views: View) = views.forEach { it.visible() }

fun color(resources: Resources, id: Int): Int = ResourcesCompat.getColor(resources, id, null)

fun log(message: String) = Timber.d(message)

// at least two names: "first last"
fun String.isFullName(): Boolean = trim().split(Regex("\\s+")).size >= 2

fun TextView.setMaxLength(length: Int) {
    // Replaces every input filter already set, not only an earlier length limit.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

fun Context.showKeyboard(view: View) {
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Truncates and uses the system's display metrics: 10 at density 2.75 gives 27, where
 * Utility.dpToPx rounds to 28.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
