/*
 * Shows a horizontal range selector over a graph. Two grip views are positioned only through
 * translationX, and a filled bar between them is drawn by the slider's DrawListener; every
 * position rule uses the grips' visible edges, which gripLeft and gripRight get by stripping the
 * touch padding. Dragging a grip resizes the range, dragging the bar between the grips moves it,
 * and onScale or updateSliderPosition move it from outside. Every grip move goes through
 * translateGrip, which clamps to the slider bounds and to a minimum width. After a change the
 * slider is invalidated and the width-change listener gets the width fraction and the scroll
 * ratio.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewGraphScrollSliderBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel
import kotlin.math.abs

/**
 * グラフのスクロールスライダー
 */
class GraphScrollSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, and public; every grip, slider and
     * container reference below goes through it.
     */
    val viewGraphScrollSliderBinding: ViewGraphScrollSliderBinding =
        ViewGraphScrollSliderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives scrollRatio only after a bar drag in the container listener; grip drags, onScale
     * and updateSliderPosition do not call it.
     */
    private var onSliderMove: ((scrollRatio: Float) -> Unit)? = null

    // スライダー横幅変更監視メソッド(スライダー横幅, スクロール位置)
    private var sliderWidthChange: ((Float, Float) -> Unit)? = null
    // グリップタッチ領域を含んだグリップ横幅
    private val gripWidthWithTouchArea =
        resources.getDimension(R.dimen.home_scroll_slider_grip_touch_area)
    // グリップ横幅
    private val gripWidth = resources.getDimension(R.dimen.home_scroll_slider_grip)
    // グリップタッチ領域の左右padding
    private val gripTouchAreaPadding = (gripWidthWithTouchArea - gripWidth) / 2f
    // スライダーの背景ペイント
    private val sliderPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.C_43B1FF)
    }

    // スライダーのリング画像のボーダー横幅
    private val sliderBorderWidth =
        resources.getDimension(R.dimen.home_scroll_slider_thumb_line_width)
    // スライダーのリング画像のボーダー縦幅
    private val sliderBorderHeight =
        resources.getDimension(R.dimen.home_scroll_slider_thumb_line_height)
    // スライダーのリング画像のボーダー左右 margin
    private val sliderBorderMargin =
        resources.getDimension(R.dimen.home_scroll_slider_thumb_line_horizontal_margin)

    /**
     * drawLine uses strokeWidth as the line thickness, so each of the three centre lines is
     * sliderBorderWidth wide.
     */
    private val sliderBorderPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.white)
        strokeWidth = sliderBorderWidth
    }

    /**
     * Starts from the thumb dimension and is replaced by setSliderWidth. It is the minimum width
     * that grip drags and onScale are clamped to, the base of scaleRange, and the width at which
     * barGraphVisibility is set true.
     */
    private var initialSliderWidth =
        resources.getDimension(R.dimen.home_scroll_slider_thumb_width)

    init {
        viewGraphScrollSliderBinding.slider.setListener(object : DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                // スライダー背景の描画
                val left =
                    viewGraphScrollSliderBinding.leftGrip.x + gripWidthWithTouchArea / 2
                val right =
                    viewGraphScrollSliderBinding.rightGrip.x + gripWidthWithTouchArea / 2
                // The bar runs from the centre of the left grip view to the centre of the right
                // grip view, so it reaches under half of each grip.
                canvas.drawRect(
                    left, 0f, right, viewGraphScrollSliderBinding.slider.bottom.toFloat(),
                    sliderPaint
                )
                // スライダー丸描画
                val centerBaseX = left + (right - left) / 2 - sliderBorderWidth / 2

                // The lines sit sliderBorderWidth + sliderBorderMargin apart; e.g. left 100, right
                // 300, width 2 and margin 4 give x = 199, 193 and 205.
                val centerLeftX = centerBaseX - sliderBorderMargin - sliderBorderWidth
                val centerRightX = centerBaseX + sliderBorderWidth + sliderBorderMargin

                val centerTop = (viewGraphScrollSliderBinding.slider.height - sliderBorderHeight) / 2
                val centerBottom = centerTop + sliderBorderHeight
                canvas.drawLine(
                    centerBaseX,
                    centerTop,
                    centerBaseX,
                    centerBottom,
                    sliderBorderPaint
                )
                canvas.drawLine(
                    centerLeftX,
                    centerTop,
                    centerLeftX,
                    centerBottom,
                    sliderBorderPaint
                )
                canvas.drawLine(
                    centerRightX,
                    centerTop,
                    centerRightX,
                    centerBottom,
                    sliderBorderPaint
                )
            }
        })

        // Last finger x in container coordinates. It is updated after every handled move, so each
        // move shifts the bar only by the new delta; it keeps its old value while the finger is
        // outside the grips.
        var touchX = 0f
        viewGraphScrollSliderBinding.container.setOnTouchListener { v, event ->
            parent.requestDisallowInterceptTouchEvent(true)
            when {
                // Checked on every event against the current grip edges, so down and move events
                // outside the span are ignored.
                isInsideSliderTouchPoint(event.x) -> {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touchX = event.x
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // The delta is applied to the left grip and turned into a ratio, and
                            // updateSliderPosition keeps the current width, so this drag moves the
                            // range without resizing it.
                            val translationX =
                                viewGraphScrollSliderBinding.leftGrip.translationX + (event.x - touchX)
                            updateSliderPosition(scrollRatio(gripLeft(translationX)))

                            // コールバック
                            onSliderMove?.invoke(scrollRatio())
                            touchX = event.x
                        }
                    }
                }
                else -> {
                    // スクロールバーの範囲外
                }
            }
            // Consumes every event, including those outside the span.
            true
        }

        viewGraphScrollSliderBinding.leftGrip.setOnTouchListener(gripTouchListener(true))
        viewGraphScrollSliderBinding.rightGrip.setOnTouchListener(gripTouchListener(false))
    }

    /**
     * スライダー横幅設定
     * @param sliderWidth：スライダー横幅
     */
    fun setSliderWidth(sliderWidth: Float) {
        viewGraphScrollSliderBinding.viewModel?.run {
            // After a reset the width equals initialSliderWidth, which is the state where onScale
            // and the grip listener also show the bar graph.
            barGraphVisibility?.value = true
        }
        initialSliderWidth = sliderWidth
        // Both grips are placed relative to root.right, which is zero before layout. The left
        // grip's visible left edge lands initialSliderWidth left of root.right, which puts the
        // range at the far right.
        viewGraphScrollSliderBinding.rightGrip.translationX =
            viewGraphScrollSliderBinding.root.right - viewGraphScrollSliderBinding.rightGrip.width + gripTouchAreaPadding
        viewGraphScrollSliderBinding.leftGrip.translationX =
            viewGraphScrollSliderBinding.root.right - initialSliderWidth - gripTouchAreaPadding

        // 再描画
        viewGraphScrollSliderBinding.slider.invalidate()

        // スライダー横幅変化監視
        sliderWidthChange()
    }

    /**
     * スクロール位置更新
     * @param ratio：スクロール位置の比率(rangeに対して)
     */
    fun updateSliderPosition(ratio: Float) {
        // Width and ratio are read before any grip moves. The grip on the side the ratio moves
        // toward is placed first, because translateGrip keeps a grip at least sliderWidth from the
        // other one; moving the trailing grip first would leave it clamped in place.
        val sliderWidth = sliderWidth()
        val centerRatio = scrollRatio()
        when {
            ratio < centerRatio -> {
                // gripLeft of this translation is scrollRange * ratio; e.g. slider 1000, width 200
                // and ratio 0.25 give a visible left edge at 200, and the right grip then goes
                // sliderWidth further right.
                var leftGripX = scrollRange() * ratio - gripTouchAreaPadding;
                leftGripX = translateGrip(leftGripX, true, sliderWidth)
                translateGrip(leftGripX + sliderWidth - gripWidth - gripTouchAreaPadding, false, sliderWidth)
            }
            centerRatio < ratio -> {
                // The right grip's visible right edge goes to scrollRange * ratio + sliderWidth,
                // and the left grip follows sliderWidth to its left; an equal ratio moves nothing.
                var rightGripX = scrollRange() * ratio + sliderWidth - gripWidth - gripTouchAreaPadding
                rightGripX = translateGrip(rightGripX, false, sliderWidth)
                translateGrip(gripRight(rightGripX) - sliderWidth - gripTouchAreaPadding, true, sliderWidth)
            }
        }

        // 再描画
        viewGraphScrollSliderBinding.slider.invalidate()
    }

    /**
     * スクロールバー移動時の処理
     * @param sliderMoveCallBack：スクロールバー移動時処理
     */
    fun setSliderMoveListener(sliderMoveCallBack: (scrollRatio: Float) -> Unit) {
        onSliderMove = sliderMoveCallBack
    }

    /**
     * スライダー横幅変更監視
     * @param sliderWidthChange：スライダー横幅変更監視処理(スライダー横幅, スクロール位置)
     */
    fun setSliderWidthChangeListener(sliderWidthChange: (Float, Float) -> Unit) {
        this.sliderWidthChange = sliderWidthChange
    }

    /**
     * ViewModel設定
     * @param viewModel：ViewModel
     */
    fun setViewModel(viewModel: HomeViewModel) {
        viewGraphScrollSliderBinding.viewModel = viewModel
    }

    /**
     * グリップ移動
     * @param tmpX：移動X位置
     * @param isLeft：左グリップ移動フラグ
     * @param sliderWidth：相手Grip位置から表示可能最大位置との差
     * @return 移動位置
     */
    fun translateGrip(
        tmpX: Float,
        isLeft: Boolean,
        sliderWidth: Float = initialSliderWidth
    ): Float {

        val grip = if (isLeft)
            viewGraphScrollSliderBinding.leftGrip
        else viewGraphScrollSliderBinding.rightGrip

        // The clamped translation is applied and returned, and onScale compares it with the
        // requested value to detect that a bound or the minimum width stopped the grip.
        val translationX = getTranslationX(isLeft, tmpX, sliderWidth)

        if (grip.translationX != translationX) {
            grip.translationX = translationX
        }

        return translationX
    }

    /**
     * スケーリング
     * @param scaleFactor：スケールファクタ
     * @param leftGripX：左Grip位置
     * @param rightGripX：右Grip位置
     */
    fun onScale(scaleFactor: Float, leftGripX: Float, rightGripX: Float) {
        // leftGripX and rightGripX are translations used as the base, not read from the grips. The
        // step is half of scaleFactor's distance from 1 times the space beyond initialSliderWidth;
        // e.g. slider 1000, initial 200 and factor 1.1 move each grip 40.
        val lengthDiff = scaleRange() * abs(1.0f - scaleFactor) / 2
        when {
            // Above 1 the grips move toward each other and narrow the range, until the
            // minimum-width clamp stops them.
            scaleFactor > 1.0 -> {
                // 左右方向に広げる
                translateGrip(leftGripX + lengthDiff, true);
                translateGrip(rightGripX - lengthDiff, false);
            }
            scaleFactor < 1.0 -> {
                // 左右から狭くする
                var targetX = leftGripX - lengthDiff;
                // Below 1 the grips move apart. If the left grip hit the left bound, its shortfall
                // (changedLeftGripX - targetX) is added to the right grip's move, so the total
                // width gain stays the same.
                var changedLeftGripX = translateGrip(targetX, true);
                var changedRightGripX =
                    if (changedLeftGripX == targetX) rightGripX + lengthDiff else rightGripX + lengthDiff - (targetX - changedLeftGripX);
                targetX = changedRightGripX;
                changedRightGripX = translateGrip(targetX, false);
                // If the right grip then hit the right bound, its shortfall goes to the left grip,
                // but only when the left grip moved its full step; if both bounds were hit,
                // nothing more moves.
                if (targetX != changedRightGripX) {
                    // 右方向にこれ以上移動できないので、左方向に調整
                    if (changedLeftGripX == leftGripX - lengthDiff) {
                        // 2段階でスライダー横幅の調整をする
                        translateGrip(changedLeftGripX - (targetX - changedRightGripX), true);
                    }
                }
            }
        }
        // 再描画
        viewGraphScrollSliderBinding.slider.invalidate()
        // Exact float comparison: the bar graph is shown only while the width equals
        // initialSliderWidth, which the minimum-width clamp produces.
        viewGraphScrollSliderBinding.viewModel?.let { viewModel ->
            viewModel.barGraphVisibility?.value =
                sliderWidth() == initialSliderWidth
        }

        // スライダー横幅変化監視
        sliderWidthChange()
    }

    /**
     * グリップタッチ移動イベント
     * @param isLeft：左グリップ移動フラグ
     * @return タッチリスナー
     */
    private fun gripTouchListener(
        isLeft: Boolean
    ) = object : OnTouchListener {
        // Each grip listener keeps its own down position, in the grip's own coordinates.
        private var touchDownX = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {

            parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchDownX = event.x
                MotionEvent.ACTION_MOVE -> {
                    // event.x is relative to the grip, which moves with its translation, so the
                    // offset from the down point is added to the current translation and
                    // touchDownX needs no update. The default sliderWidth makes initialSliderWidth
                    // the minimum width.
                    val targetX = v.translationX + event.x - touchDownX
                    translateGrip(targetX, isLeft)
                }
            }
            // 再描画
            viewGraphScrollSliderBinding.slider.invalidate()
            // Runs on every event, including down and up, not only on moves.
            viewGraphScrollSliderBinding.viewModel?.let { viewModel ->
                viewModel.barGraphVisibility?.value =
                    sliderWidth() == initialSliderWidth
            }

            // スライダー横幅変化監視
            sliderWidthChange()
            return true;
        }
    }

    /**
     * スクロール位置の比率(rangeに対して)を取得
     */
    private fun scrollRatio(leftGripLeft: Float = gripLeft(viewGraphScrollSliderBinding.leftGrip.translationX)): Float {
        // Visible left edge divided by free travel; e.g. left edge 400 with slider 1000 and width
        // 200 gives 0.5. With no free travel the ratio is 1.0.
        return if (scrollRange() == 0f) 1.0f else leftGripLeft / scrollRange()
    }

    /**
     * グリップ要素
     */
    private fun gripLeft(translationX: Float): Float {
        // translationX positions the grip view including its touch padding, so adding the padding
        // gives the visible grip's left edge.
        return translationX + gripTouchAreaPadding
    }

    private fun gripRight(translationX: Float): Float {
        return gripLeft(translationX) + gripWidth
    }

    /**
     * グリップで作られるスライダー幅
     */
    private fun sliderWidth(): Float {
        // Distance from the left grip's visible left edge to the right grip's visible right edge,
        // which is the span the grips enclose.
        return gripRight(viewGraphScrollSliderBinding.rightGrip.translationX) - gripLeft(
            viewGraphScrollSliderBinding.leftGrip.translationX
        )
    }

    private fun isOverLeft(touchX: Float): Boolean {
        // True when a translation would put the visible left edge before 0.
        return touchX < gripTouchAreaPadding * -1f
    }

    private fun isOverRight(touchX: Float): Boolean {
        // True when a translation would put the visible right edge past slider.width, since
        // gripWidthWithTouchArea equals gripWidth + 2 * gripTouchAreaPadding.
        return viewGraphScrollSliderBinding.slider.width + gripTouchAreaPadding - gripWidthWithTouchArea < touchX
    }

    /**
     * タッチ位置が左右グリップの間にあるか
     */
    private fun isInsideSliderTouchPoint(touchX: Float): Boolean {
        // Inclusive span between the visible grip edges, compared with the container-relative
        // touch x.
        return touchX in gripLeft(viewGraphScrollSliderBinding.leftGrip.translationX)..gripRight(
            viewGraphScrollSliderBinding.rightGrip.translationX
        )
    }

    /**
     * スライダーの移動可能位置を計算
     * @param tmpX：移動X位置
     * @param isLeft：左グリップ移動フラグ
     * @param sliderWidth：相手Grip位置から表示可能最大位置との差
     * @return 移動位置
     */
    private fun getTranslationX(
        isLeft: Boolean,
        tmpX: Float,
        sliderWidth: Float
    ): Float {
        // The width check comes before the bounds. A move that would leave less than sliderWidth
        // puts the grip exactly sliderWidth from the other grip's far edge; otherwise the left
        // bound gives a visible left edge of 0 and the right bound a visible right edge of
        // slider.width.
        return when {
            isBetweenInside(isLeft, tmpX, sliderWidth) -> {
                if (isLeft) gripRight(viewGraphScrollSliderBinding.rightGrip.translationX) - sliderWidth - gripTouchAreaPadding
                else gripLeft(viewGraphScrollSliderBinding.leftGrip.translationX) + sliderWidth - gripWidthWithTouchArea + gripTouchAreaPadding
            }
            isOverLeft(tmpX) -> -1 * gripTouchAreaPadding
            isOverRight(tmpX) -> gripTouchAreaPadding + viewGraphScrollSliderBinding.slider.width - gripWidthWithTouchArea
            else -> tmpX
        }
    }

    /**
     * そのままグリップを移動するとスライダー幅以下になるか
     * @param isLeft：左グリップ移動フラグ
     * @param tmpX：移動X位置
     * @param sliderWidth：相手Grip位置から表示可能最大位置との差
     * @return true：スライダー幅以下になる
     */
    private fun isBetweenInside(
        isLeft: Boolean,
        tmpX: Float,
        sliderWidth: Float
    ) = if (isLeft) {
        // Measured against the other grip's current position, so that grip must already be where
        // it should be.
        gripRight(viewGraphScrollSliderBinding.rightGrip.translationX) - gripLeft(
            tmpX
        ) <= sliderWidth
    } else {
        gripRight(tmpX) - gripLeft(
            viewGraphScrollSliderBinding.leftGrip.translationX
        ) <= sliderWidth
    }

    /**
     * スクロールが可能な領域
     */
    private fun scrollRange(): Float {
        // Free travel for the range; it is zero when the grips span the whole slider.
        return viewGraphScrollSliderBinding.slider.width - sliderWidth()
    }

    /**
     * スケーリングが可能な領域
     */
    private fun scaleRange(): Float {
        // Uses initialSliderWidth rather than the current width, so the step for a given
        // scaleFactor does not depend on the current zoom.
        return viewGraphScrollSliderBinding.slider.width - initialSliderWidth
    }

    /**
     * スライダー横幅変更監視処理
     */
    private fun sliderWidthChange() {
        // Reports the width as a fraction of the slider (200 of 1000 gives 0.2) together with
        // scrollRatio; a slider width of zero makes the fraction non-finite.
        sliderWidthChange?.invoke(
            sliderWidth() / viewGraphScrollSliderBinding.slider.width,
            scrollRatio()
        )
    }

}
