/*
 * Scrolls a view to the offset at once, then starts a ScrollAnimation with the listener.
 */
package com.solraren.android.sdk

import android.view.View

internal class ViewScroller : ScrollCommand {

    override fun scrollAndNotify(view: View, x: Int, y: Int, targetListener: TargetListener) {
        view.scrollTo(x, y)
        ScrollAnimation(view, x, y, targetListener)
    }
}
