package jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import jp.co.fennevo.reserve.score.utils.PointConverter

/**
 * Pull-to-refresh container around one content view. Pulling the content down while it is
 * scrolled to its top reveals a [MaterialHeaderView]; releasing past the header height starts a
 * refresh (listener.onRefresh) that lasts until [finishRefresh]. While disabled it never pulls.
 */
class MaterialRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private var listener: MaterialRefreshListener? = null
    private val headerView = MaterialHeaderView(context)
    private val headerHeight = PointConverter.dp2Px(HEADER_HEIGHT)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var content: View? = null
    private var downY = 0f
    private var isRefreshing = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        content = getChildAt(0)
        // Behind the content, so pulling the content down uncovers it.
        addView(headerView, 0, LayoutParams(LayoutParams.MATCH_PARENT, headerHeight.toInt(), Gravity.TOP))
    }

    fun setMaterialRefreshListener(listener: MaterialRefreshListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || isRefreshing || content == null) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop && content?.canScrollVertically(-1) == false) {
                headerView.onBegin()
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = content
        if (!isEnabled || isRefreshing || content == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                headerView.onBegin()
            }
            MotionEvent.ACTION_MOVE -> {
                // The content follows half the finger distance, up to twice the header height.
                val pull = ((event.y - downY) / 2f).coerceIn(0f, headerHeight * 2f)
                content.translationY = pull
                headerView.onPull(pull / headerHeight)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (content.translationY >= headerHeight) {
                    isRefreshing = true
                    content.animate().translationY(headerHeight).setDuration(ANIMATION_DURATION).start()
                    headerView.onRefreshing()
                    listener?.onRefresh(this)
                } else {
                    content.animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
                    headerView.onComplete()
                }
            }
        }
        return true
    }

    /**
     * Ends a running refresh: the content slides back and listener.onFinish is called. Does nothing
     * when no refresh is running.
     */
    fun finishRefresh() {
        if (!isRefreshing) return
        isRefreshing = false
        content?.animate()?.translationY(0f)?.setDuration(ANIMATION_DURATION)?.start()
        headerView.onComplete()
        listener?.onFinish()
    }

    /**
     * This layout has no load-more footer (pulling up does nothing), so there is never a load-more
     * to finish.
     */
    fun finishRefreshLoadMore() {
    }

    companion object {
        private const val HEADER_HEIGHT = 70f
        private const val ANIMATION_DURATION = 250L
    }
}
