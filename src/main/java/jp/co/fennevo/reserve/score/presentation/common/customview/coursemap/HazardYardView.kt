/*
 * A container that inflates the ViewHazardBinding layout into itself and exposes the binding so
 * callers can fill its child views. viewArea and prevIndex are mutable fields kept for callers,
 * and this class never reads them.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.fennevo.reserve.score.databinding.ViewHazardBinding

/**
 * ハザードとのヤードを表示するビュー
 */
class HazardYardView : ConstraintLayout {
    val viewHazardBinding: ViewHazardBinding
    enum class ViewArea {
        Left, Right
    }
    var viewArea = ViewArea.Left
    /**
     * Starts at -1, and only outside code changes it.
     */
    var prevIndex = -1

    constructor(context: Context) : super(context) {
        viewHazardBinding = ViewHazardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewHazardBinding = ViewHazardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewHazardBinding = ViewHazardBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
