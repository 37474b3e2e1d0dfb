/*
 * Static data-binding adapters let layout XML bind float dimensions, visibility flags, fonts and
 * score-card row state straight onto views. Dimension and padding adapters round the bound float
 * to whole pixels and keep the other sides as they are. The translation adapters skip the
 * animation call when the target is unchanged. The TapLinearLayout adapters only copy the bound
 * value into that view's property.
 */
package jp.co.fennevo.reserve.score.extension

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.FontRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import jp.co.fennevo.reserve.score.presentation.common.customview.home.TranslateAnimation
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.LineView
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.ScaleView
import jp.co.fennevo.reserve.score.presentation.common.customview.scorecard.TapLinearLayout
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity
import jp.co.fennevo.reserve.score.utils.RoundType

import kotlin.math.roundToInt

internal object DataBindingHandler {
	
	@BindingAdapter("layout_height")
	@JvmStatic
	fun setHeight(view: View, height: Float) {
		val layoutParams = view.layoutParams
		// roundToInt rounds ties upward, so a bound 12.5f gives a height of 13 px and -0.5f gives
		// 0.
		layoutParams.height = height.roundToInt()
		// Assigning layoutParams back, rather than only changing the field, is what makes the view
		// request a new layout.
		view.layoutParams = layoutParams
	}
	
	@BindingAdapter("width")
	@JvmStatic
	fun View.setWidth(width: Float) {
		val layoutParams = this.layoutParams
		layoutParams.width = width.roundToInt()
		this.layoutParams = layoutParams
	}
	
	@BindingAdapter("layout_marginTop")
	@JvmStatic
	fun setMarginTop(view: View, margin: Float) {
		// The cast throws ClassCastException when the view's params are not MarginLayoutParams.
		// setMargins rewrites all four sides, so the current values of the other three are read
		// back in.
		val params = view.layoutParams as ViewGroup.MarginLayoutParams
		params.setMargins(params.leftMargin, margin.roundToInt(), params.rightMargin, params.bottomMargin)
		view.layoutParams = params
	}
	
	@BindingAdapter("layout_marginLeft")
	@JvmStatic
	fun setMarginLeft(view: View, margin: Float) {
		val params = view.layoutParams as ViewGroup.MarginLayoutParams
		params.setMargins(margin.roundToInt(), params.topMargin, params.rightMargin, params.bottomMargin)
		view.layoutParams = params
	}
	
	@BindingAdapter("layout_marginRight")
	@JvmStatic
	fun setMarginRight(view: View, margin: Float) {
		val params = view.layoutParams as ViewGroup.MarginLayoutParams
		params.setMargins(params.leftMargin, params.topMargin, margin.roundToInt(), params.bottomMargin)
		view.layoutParams = params
	}
	
	@BindingAdapter("layout_marginBottom")
	@JvmStatic
	fun setMarginBottom(view: View, margin: Float) {
		val params = view.layoutParams as ViewGroup.MarginLayoutParams
		params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin.roundToInt())
		view.layoutParams = params
	}
	
	@BindingAdapter("paddingLeft")
	@JvmStatic
	fun setPaddingLeft(view: View, padding: Float) {
		// setPadding replaces all four sides, so the three sides not being bound are passed
		// through unchanged.
		view.setPadding(padding.roundToInt(), view.paddingTop, view.paddingRight, view.paddingBottom)
	}
	
	@BindingAdapter("paddingTop")
	@JvmStatic
	fun setPaddingTop(view: View, padding: Float) {
		view.setPadding(view.paddingLeft, padding.roundToInt(), view.paddingRight, view.paddingBottom)
	}
	
	@BindingAdapter("paddingRight")
	@JvmStatic
	fun setPaddingRight(view: View, padding: Float) {
		view.setPadding(view.paddingLeft, view.paddingTop, padding.roundToInt(), view.paddingBottom)
	}
	
	@BindingAdapter("paddingBottom")
	@JvmStatic
	fun setPaddingBottom(view: View, padding: Float) {
		view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding.roundToInt())
	}
	
	@Suppress("UNUSED")
	@BindingAdapter("image_thumbnail")
	@JvmStatic
	fun ImageView.imageURI(uri: String?) {
		// A null or empty URI skips the load entirely, so the image view keeps whatever drawable
		// it already shows.
		if (!uri.isNullOrEmpty()) {
			Glide.with(this).load(uri).into(this)
		}
	}
	
	@BindingAdapter("isEnabled")
	@JvmStatic
	fun View.isEnabled(isActive: Boolean) {
		this.isEnabled = isActive
	}
	
	@BindingAdapter("isSelected")
	@JvmStatic
	fun View.isSelected(isSelected: Boolean) {
		this.isSelected = isSelected
	}
	
	@BindingAdapter("visibleOrGone")
	@JvmStatic
	fun View.visibleOrGone(isVisible: Boolean) {
		// GONE removes the view from layout, so neighbours move into its space, unlike
		// visibleOrInvisible below.
		visibility = when (isVisible) {
			true -> {
				View.VISIBLE
			}
			false -> {
				View.GONE
			}
		}
	}
	
	@BindingAdapter("updateTranslationY")
	@JvmStatic
	fun ScaleView.updateTranslationY(to: Float) {
		// Returns early when the bound value equals the view's to, so rebinding the same target
		// does not call translationY again.
		if (this.to == to) {
			return
		}
		
		translationY(y, to)
	}
	
	@BindingAdapter("updateTranslationY")
	@JvmStatic
	fun LineView.updateTranslationY(to: Float) {
		// Same early return as the ScaleView variant, so an unchanged binding starts no new
		// translation.
		if (this.to == to) {
			return
		}
		translationY(y, to)
	}
	
	@BindingAdapter("visibleOrInvisible")
	@JvmStatic
	fun View.visibleOrInvisible(isVisible: Boolean) {
		// INVISIBLE hides the view but keeps its space in the layout, so the surrounding views do
		// not shift.
		visibility = when (isVisible) {
			true -> {
				View.VISIBLE
			}
			false -> {
				View.INVISIBLE
			}
		}
	}
	
	@BindingAdapter("dynamicTextStyle")
	@JvmStatic
	fun TextView.setDynamicTextStyle(isBold: Boolean) {
		// defaultFromStyle returns the system default family, so any custom font set earlier on
		// this view is replaced.
		typeface = when (isBold) {
			true -> Typeface.defaultFromStyle(Typeface.BOLD)
			false -> Typeface.defaultFromStyle(Typeface.NORMAL)
		}
	}
	
	/**
	 * This adapter and the two below it only assign the bound value to the layout property of the
	 * same name.
	 */
	@BindingAdapter("rowTapListener")
	@JvmStatic
	fun TapLinearLayout.setRowTapListener(listener: ScoreCardActivity.ScoreCardRowClickListener?) {
		apply {
			rowTapListener = listener
		}
	}
	
	@BindingAdapter("roundType")
	@JvmStatic
	fun TapLinearLayout.setRoundType(roundType: RoundType) {
		apply {
			this.roundType = roundType
		}
	}
	
	@BindingAdapter("holeIndex")
	@JvmStatic
	fun TapLinearLayout.setHoleIndex(holeIndex: Int) {
		apply {
			this.holeIndex = holeIndex
		}
	}
	
	@BindingAdapter("symbolScoreFontFace")
	@JvmStatic
	fun TextView.setSymbolScoreCustomFont(@FontRes fontRes: Int) {
		// Zero is never a valid resource id, so it is treated as no font and the current typeface
		// is left in place.
		if (fontRes == 0) return
		
		typeface = resources.getFont(fontRes)
	}
	
	@BindingAdapter("symbolScoreFontStyle")
	@JvmStatic
	fun TextView.setSymbolScoreCustomStyle(isBold: Boolean) {
		// The current typeface, including a font set through symbolScoreFontFace, keeps its family
		// and only its bold or normal style changes.
		setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
	}
}
