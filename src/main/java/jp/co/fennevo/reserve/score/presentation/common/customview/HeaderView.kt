/*
 * A header bar made of a title and left and right buttons, inflated from a view binding. The
 * setters write straight to those children: visibility, title text, button backgrounds and click
 * listeners. The binding is public, so callers can also reach the children directly.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import jp.co.fennevo.reserve.score.databinding.ViewHeaderBinding

class HeaderView : LinearLayout {
    /**
     * Inflated in the property initializer, before either constructor body runs, and attached to
     * this layout.
     */
    val viewHeaderBinding: ViewHeaderBinding =
        ViewHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * GONE removes a button's space from the layout, so the title can shift when a button is
     * hidden. VISIBLE restores it.
     */
    fun setVisibleButton(isLeft: Boolean, isRight: Boolean) {
        viewHeaderBinding.btnLeft.visibility = if (isLeft) View.VISIBLE else View.GONE
        viewHeaderBinding.btnRight.visibility = if (isRight) View.VISIBLE else View.GONE
    }

    fun setTextHeader(text: String?) {
        viewHeaderBinding.tvHeader.text = text
    }

    /**
     * Takes a string resource id, not text. A plain Int passed here is looked up as a resource.
     */
    fun setTextHeader(res: Int) {
        viewHeaderBinding.tvHeader.setText(res)
    }

    fun setLeftBackGround(resourceID: Int) {
        viewHeaderBinding.btnLeft.setBackgroundResource(resourceID)
    }

    fun setRightBackGround(resourceID: Int) {
        viewHeaderBinding.btnRight.setBackgroundResource(resourceID)
    }

    fun setLeftButtonOnClick(onClick: View.OnClickListener) {
        viewHeaderBinding.btnLeft.setOnClickListener(onClick)
    }

    fun setRightButtonOnClick(onClick: View.OnClickListener) {
        viewHeaderBinding.btnRight.setOnClickListener(onClick)
    }
}
