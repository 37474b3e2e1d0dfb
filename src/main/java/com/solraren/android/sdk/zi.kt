/*
 * Each invoke builds a tf.a_2 event from the label, the position and the scroller, and passes it
 * to the dispatcher.
 */
package com.solraren.android.sdk

import com.solraren.android.common.communication.ComposeScroller

internal class zi(
    private val label: String,
    private val scroller: ComposeScroller,
    private val dispatcher: aj,
) {
    // Hands the scroll position to the dispatcher.
    suspend fun invoke(position: Int) {
        dispatcher.a.a(
            tf.a_2(label, position, scroller),
        )
    }
}
