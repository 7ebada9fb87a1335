/*
 * Animates a search bar between a collapsed width and the full width of its parent, then switches
 * its icon, background, input state and keyboard to match. The expanded flag in the companion
 * records the state. init overwrites that flag with the caller's value and picks the target width
 * from it. The flag flips when the animation ends, and the new state then goes to onEnd. setLogo
 * decides whether the top bar logo shows while the bar collapses.
 */
package sa.eldarel.matajer.fragments

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import io.intercom.android.sdk.utilities.KeyboardUtils
import sa.eldarel.matajer.R
import sa.eldarel.matajer.utility.gone
import sa.eldarel.matajer.utility.invisible
import sa.eldarel.matajer.utility.log
import sa.eldarel.matajer.utility.showKeyboard
import sa.eldarel.matajer.utility.toPx
import sa.eldarel.matajer.utility.visible

class SearchViewManager {
    companion object {
        /**
         * This flag lives in the companion, so every caller shares it. It holds the state from
         * before an animation until onAnimationEnd flips it.
         */
        var expanded: Boolean = false
        fun init(
            is_expanded: Boolean = false,
            context: Context,
            searchView: ConstraintLayout,
            searchIcon: ImageView,
            logoPic: ImageView,
            searchInput: EditText,
            onEnd: (Boolean) -> Unit
        ) {
            log("is_expanded : $is_expanded")

            // is_expanded must describe the bar's current state, because the direction of the
            // animation below follows from it.
            expanded = is_expanded

            val start: Int = searchView.width
            // A collapsed bar grows to its parent's width and an expanded one shrinks to 40.toPx.
            // Starting from the current width keeps the motion continuous. For example, a
            // collapsed bar grows from 40.toPx up to a parent 360 pixels wide.
            val end: Int = if (!expanded) (searchView.parent as View).width else 40.toPx

            val myAnimUp: ValueAnimator = ValueAnimator.ofInt(start, end)
            myAnimUp.duration = 500
            myAnimUp.interpolator = DecelerateInterpolator()
            myAnimUp.addUpdateListener {
                val params: ViewGroup.LayoutParams = searchView.layoutParams
                // Each frame writes the animated width into the layout params and requests a new
                // layout so the bar resizes.
                params.width = it.animatedValue as Int
                searchView.requestLayout()
            }
            myAnimUp.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    // expanded still holds the old state here, so true means the bar is collapsing
                    // and the logo may reappear. While expanding, the logo is removed from the
                    // layout.
                    if (expanded) {
                        logoPic.visible()
                        setLogo(logoPic)
                    } else logoPic.gone()
                }

                override fun onAnimationEnd(p0: Animator) {
                    // The flip happens here rather than at start, so expanded holds the finished
                    // state when onEnd reads it and when a later init call replaces it.
                    expanded = !expanded
                    if (expanded) {
                        searchIcon.setImageResource(R.drawable.ic_baseline_close_24)
                        searchIcon.setTint(R.color.gray4)
                        searchView.setBackgroundResource(R.drawable.shape_15)
                        searchInput.isEnabled = true
                        // Input is enabled only while the bar is expanded, and the keyboard opens
                        // with it. Collapsing disables input and hides the keyboard.
                        context.showKeyboard(searchInput)
                    } else {
                        searchIcon.setImageResource(R.drawable.ic_search)
                        searchIcon.setTint(R.color.white)
                        searchView.setBackgroundResource(R.drawable.shape_15_trans)
                        searchInput.isEnabled = false
                        KeyboardUtils.hideKeyboard(searchInput)
                    }
                    onEnd(expanded)
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }
            })
            myAnimUp.start()

        }

        fun setLogo(logoPic: ImageView) {
            val currentAppId= "APP_ID_PLACEHOLDER"
            Log.e(">>>> ","currentAppId: $currentAppId")
            // The logo shows only when currentAppId equals one of the three listed ids. Otherwise
            // it is made invisible, which keeps its space in the layout.
            val showLogo =
                currentAppId == "APP_ID_PLACEHOLDER_1"||
            currentAppId =="APP_ID_PLACEHOLDER_2"||
            currentAppId =="APP_ID_PLACEHOLDER_3"
            Log.e(">>>> ","showLogo: $showLogo")

            if (showLogo) {
                logoPic.visible()
                logoPic.setImageResource(R.drawable.ic_logo_topbar)
            }else logoPic.invisible()
        }
    }
}
