/*
 * Builds a tree of ViewLight snapshots from an Android view hierarchy for session replay. convert
 * starts at a root view and uses its window position and size as the first clip rectangle.
 * convertWithClipping records each view's clipped bounds, visibility, alpha, masking and text,
 * then recurses into visible children that overlap the current clip. It reaches those children
 * either through a ViewGroup's children or through the Android views hosted inside a Compose root.
 * Masking and the clip rectangle pass from parent to child, and every call reuses one position
 * array.
 */
package com.solraren.android.sdk

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import com.solraren.android.common.communication.ComposeInterface
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.sessionreplay.ViewLight

internal class ViewLightConverter(
    private val systemInstantiable: SystemInstantiable,
    private val maskingParameter: MaskingParameters,
    private val composeInterface: ComposeInterface?,
) {

    /**
     * Scratch buffer for getLocationInWindow, shared by every call and overwritten by each child
     * lookup. Coordinates are therefore copied into locals or arguments before the next lookup,
     * and calls on one instance must not overlap.
     */
    private val locationInWindow: IntArray = IntArray(2)
    private val rectangleMaths = RectangleMaths()

    /**
     * The starting clip rectangle is the root's window position plus its width and height, not its
     * right and bottom edges. For a root at (10, 20) sized 300x400, the child tests treat the clip
     * as x 10 to 310 and y 20 to 420.
     */
    fun convert(view: View): ViewLight {
        view.getLocationInWindow(locationInWindow)
        val viewLeft = locationInWindow.first()
        val viewTop = locationInWindow.last()
        val viewRight = view.width
        val viewBottom = view.height
        // Masking defaults to on when the preference is absent. This value only seeds the root;
        // each child inherits its parent's result instead.
        val defaultMasking = maskingParameter.preferencesStore.getBoolean(
            PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING, true,
        )
        return convertWithClipping(
            clippingRectLeft = viewLeft,
            clippingRectTop = viewTop,
            clippingRectRight = viewRight,
            clippingRectBottom = viewBottom,
            view = view,
            viewLeft = locationInWindow.first(),
            viewTop = locationInWindow.last(),
            defaultMasking = defaultMasking,
        )
    }

    @Suppress("NestedBlockDepth", "NestedIfDepth")
    fun convertWithClipping(
        clippingRectLeft: Int,
        clippingRectTop: Int,
        clippingRectRight: Int,
        clippingRectBottom: Int,
        view: View,
        viewLeft: Int,
        viewTop: Int,
        defaultMasking: Boolean,
    ): ViewLight {
        val viewLight = ViewLight.obtain()

        // Identity hash serves as the id that children store in parentId.
        viewLight.recordingId = System.identityHashCode(view)
        viewLight.isWebView = WebView::class.isInstance(view)
        // Positions and sizes below come from the part of the view inside the clip rectangle, not
        // from the full view.
        val clippedPart = rectangleMaths.clip(
            viewLeft,
            viewTop,
            view.width,
            view.height,
            clippingRectLeft,
            clippingRectTop,
            clippingRectRight,
            clippingRectBottom,
        )
        viewLight.posX = clippedPart.rect.left
        viewLight.posY = clippedPart.rect.top
        viewLight.width = clippedPart.rect.width()
        viewLight.height = clippedPart.rect.height()
        viewLight.clippedPercentage = clippedPart.clippedPercentage

        viewLight.isVisible = view.visibility == View.VISIBLE

        // Only keep alpha if view is Background == ColorDrawable (uniform colored background)
        // Meaning it is (relatively) safe to assume that the view renders to what the user sees
        val asViewGroup = view as? ViewGroup
        val isBackgroundUniformColoredView = asViewGroup?.background is ColorDrawable
        // Only ViewGroups are checked. A ViewGroup with a ColorDrawable background and alpha 0.5
        // records 0.5, while a TextView, or a layout with any other background, records 1.
        viewLight.viewAlpha = if (isBackgroundUniformColoredView) view.alpha else 1f

        asViewGroup?.apply {
            viewLight.clipChildren = this.clipChildren
        }

        // An explicit entry in maskedViews overrides the computed value. The result then becomes
        // the default passed to every recursed child.
        viewLight.isMasked = maskingParameter.maskedViews[view] ?: maskingParameter.computeMasked(view, defaultMasking)

        // Compose roots are described by processComposeTree. Only the hosted Android views under
        // the first child accepted by isAndroidViewsHandler are recursed, and they use the
        // incoming clip rectangle unchanged.
        if (composeInterface != null && composeInterface.isComposeRootView(view)) {

            composeInterface.processComposeTree(view, viewLight)

            // search and parse children recursively
            val androidViewsHandlerViewGroup =
                (view as? ViewGroup)?.children?.firstOrNull(composeInterface::isAndroidViewsHandler) as? ViewGroup
            androidViewsHandlerViewGroup?.let { androidViewsGroup ->
                val children = androidViewsGroup.children
                children.forEach { child ->
                    child.getLocationInWindow(locationInWindow)
                    val childInVisible: Boolean = child.visibility == View.VISIBLE
                    val childRight = locationInWindow.first() + child.width
                    val childBottom = locationInWindow.last() + child.height

                    // Same overlap test as the ViewGroup branch. The clip's right and bottom
                    // values are a width and a height, so its far edges are left plus right and
                    // top plus bottom.
                    if (childInVisible &&
                        // Right & bottom need to be larger
                        childRight > clippingRectLeft &&
                        childBottom > clippingRectTop &&
                        // Left & top need to be smaller
                        locationInWindow.first() < clippingRectRight + clippingRectLeft &&
                        locationInWindow.last() < clippingRectBottom + clippingRectTop
                    ) {
                        convertWithClipping(
                            clippingRectLeft = clippingRectLeft,
                            clippingRectTop = clippingRectTop,
                            clippingRectRight = clippingRectRight,
                            clippingRectBottom = clippingRectBottom,
                            view = child,
                            viewLeft = locationInWindow.first(),
                            viewTop = locationInWindow.last(),
                            defaultMasking = viewLight.isMasked,
                        ).also { childViewLight ->
                            // z order inside the compose tree is handled by ComposeInterface
                            // we have to make a list of view children inside compose tree
                            childViewLight.parentId = viewLight.recordingId
                            // The index is the list size before adding, so accepted children are
                            // numbered 0, 1, 2 in traversal order, and skipped children take no
                            // index.
                            childViewLight.indexInParent = viewLight.children.size
                            viewLight.children.add(childViewLight)
                        }
                    }
                }
            }
        } else if (view is ViewGroup) {
            // Store in local variable to avoid locking and fast access
            var localClipLeft = clippingRectLeft
            var localClipTop = clippingRectTop
            var localClipRight = clippingRectRight
            var localClipBottom = clippingRectBottom

            // With clipChildren, children are tested against this view's clipped bounds instead of
            // the inherited rectangle. A null field falls back to 0.
            if (view.clipChildren) {
                localClipLeft = viewLight.posX ?: 0
                localClipTop = viewLight.posY ?: 0
                localClipRight = viewLight.width ?: 0
                localClipBottom = viewLight.height ?: 0
            }

            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                child.getLocationInWindow(locationInWindow)

                val childInVisible: Boolean = child.visibility == View.VISIBLE
                val childRight = locationInWindow.first() + child.width
                val childBottom = locationInWindow.last() + child.height

                // Example with clip (0, 0, 1080, 1920): a child starting at x 1100 fails because
                // 1100 is not below 1080. A child whose right edge is exactly 0 also fails,
                // because that edge must exceed 0.
                if (childInVisible &&
                    // Right & bottom need to be larger
                    childRight > localClipLeft &&
                    childBottom > localClipTop &&
                    // Left & top need to be smaller
                    locationInWindow.first() < localClipLeft + localClipRight &&
                    locationInWindow.last() < localClipTop + localClipBottom
                ) {
                    convertWithClipping(
                        clippingRectLeft = localClipLeft,
                        clippingRectTop = localClipTop,
                        clippingRectRight = localClipRight,
                        clippingRectBottom = localClipBottom,
                        view = child,
                        viewLeft = locationInWindow.first(),
                        viewTop = locationInWindow.last(),
                        defaultMasking = viewLight.isMasked,
                    ).also { childViewLight ->
                        childViewLight.parentId = viewLight.recordingId
                        childViewLight.indexInParent = viewLight.children.size
                        viewLight.children.add(childViewLight)
                    }
                }
            }
        } else if (view is TextView) {
            // Only views that are neither ViewGroups nor Compose roots reach here. editableText is
            // kept only when the TextView has an editable buffer, and is null otherwise.
            viewLight.text = view.text
            viewLight.errorText = view.error
            viewLight.hintText = view.hint
            viewLight.editableText = view.editableText?.toString()
        }

        return viewLight
    }

    private companion object {
        val TAG = Logger("ViewLightConverter")
    }
}
