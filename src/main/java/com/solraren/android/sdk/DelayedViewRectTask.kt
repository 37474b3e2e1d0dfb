package com.solraren.android.sdk

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.delay

/**
 * Waits a short delay, then computes the visible rect of the view and publishes it as a scroll zone.
 */
internal class DelayedViewRectTask(
    val view: View,
    val name: String,
    val position: Point,
    val left: Int,
    val top: Int,
    val zoneForScroll: ScrollableChildrenInfo,
    val dispatcher: ScrollEventDispatcher,
) {
    /**
     * The rect is read only after the 100 ms delay. It reflects the view as it is then, not as it
     * was when the task was built.
     */
    suspend fun execute() {
        delay(ZONE_POSITION_COMPUTATION_DELAY)
        val visibleRect = Rect()
        view.getGlobalVisibleRect(visibleRect)
        val scrollZone = ScrollEvent.ScrollZone(
            name = name,
            position = position,
            viewRect = visibleRect,
            left = left,
            top = top,
            scrollableChildren = zoneForScroll,
        )
        dispatcher.publisher.publish(scrollZone)
    }

    companion object {
        private const val ZONE_POSITION_COMPUTATION_DELAY = 100L
    }
}
