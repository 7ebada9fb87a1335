/*
 * Pages a ViewPager2 forward every interval while the lifecycle is resumed, looping from the last
 * page back to the first.
 */
package sa.eldarel.matajer.utility.nested_recyclerview

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.delay

fun ViewPager2.autoScroll(lifecycleScope: LifecycleCoroutineScope, interval: Long) {
    lifecycleScope.launchWhenResumed {
        scrollIndefinitely(interval)
    }
}

suspend fun ViewPager2.scrollIndefinitely(interval: Long) {
    delay(interval)
    val count = adapter?.itemCount ?: 0
    // An empty adapter gives endIndex 0; with three pages endIndex is 2, so page 2 wraps to 0.
    val endIndex = if (count > 0) count - 1 else 0
    // Wrap back to the first page after the last one
    val nextItem = if (currentItem != endIndex) currentItem + 1 else 0
    setCurrentItem(
        nextItem,
        true
    )
    scrollIndefinitely(interval)
}
