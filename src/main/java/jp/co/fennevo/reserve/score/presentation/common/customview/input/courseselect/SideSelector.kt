/*
 * Draws a vertical index strip of section names and scrolls a RecyclerView when the strip is
 * touched. The sections are the gc_name values of the GCGeneral entries whose isListItem is false,
 * recomputed from data on every access. setListView must be called before any touch reaches the
 * data branch, because list is lateinit. onTouchEvent maps the touch height to a section and jumps
 * the list to the first entry with that name. onDraw spaces the names evenly, with a dot between
 * neighbours.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.input.courseselect

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Align
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.utils.Utilities

class SideSelector : View {
    private lateinit var list: RecyclerView
    private val paint: Paint
    private var data: ArrayList<GCGeneral>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        init()
        this.paint = Paint()
        this.paint.color = Color.BLACK
        // Text size scales with screen height, so a 1980-pixel screen gives 20. The context must
        // be an Activity for this cast.
        this.paint.textSize =
            Utilities.getInstance().getScreenHeight(context as Activity).toFloat() / 99F
        this.paint.textAlign = Align.CENTER
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        data?.run dataList@{
            // Splits the height into equal bands. With a 990-pixel view and 10 sections, a touch
            // at y=250 gives 250/990*10 = 2.5, which truncates to section 2.
            val selectedIndex = ((event.y.toInt()
                    .toFloat() / this@SideSelector.height.toFloat()) * this@SideSelector.sections.size).toInt()
            // Touches below the last band are consumed without scrolling.
            if (selectedIndex >= this@SideSelector.sections.size) return true
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    if (selectedIndex != -1) {
                        try {
                            var sectionName = ""
                            val section = this@SideSelector.sections
                            sectionName = section.get(selectedIndex)
                            (this@SideSelector.list.layoutManager as? LinearLayoutManager)?.run {
                                var scheduleListItem: GCGeneral? = null
                                // Only the first item with a matching name is taken, so duplicate
                                // section names scroll to the earliest one.
                                for (scheduleData: GCGeneral in this@dataList) {
                                    if (scheduleData.gc_name == sectionName) {
                                        scheduleListItem = scheduleData
                                        break
                                    }
                                }
                                this.scrollToPositionWithOffset(this@dataList.indexOf(scheduleListItem), 0)
                            }
                        } catch (e: IndexOutOfBoundsException) {
                        }

                    }
                }
            }
        }
        // Returns true even when there is no data, so the strip consumes every touch sequence.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        if (sections.isNotEmpty()) {
            val xPos = this.measuredWidth / 2F
            val height = this.height.toFloat() / this.sections.size.toFloat()
            for (i in this.sections.indices) {
                // Names are drawn only while there are fewer than 55 sections, and empty names are
                // skipped.
                if (!this.sections[i].equals("", ignoreCase = true) && this.sections.size < MAX_DOT_SIZE) {
                    canvas.drawText(
                        this.sections[i],
                        xPos,
                        i.toFloat() * height + height / 2.0f,
                        this.paint
                    )
                    if (i != this.sections.size - 1) {
                        // The dot sits on the boundary between band i and band i+1.
                        canvas.drawText("•", xPos, height * (i + 1).toFloat(), this.paint)
                    }
                }
            }
            super.onDraw(canvas)
        }
    }

    fun setListView(_list: RecyclerView, data: ArrayList<GCGeneral>) {
        this.list = _list
        this.data = data
        invalidate()
    }

    private fun init() {
        this.setBackgroundColor(Color.TRANSPARENT)
        visibility = VISIBLE
    }

    private val sections: List<String>
        get() {
            data?.run {
                val sectionList = mutableListOf<String>()
                // Keeps the data order, so section i is the i-th header entry in the list.
                data?.filter { !it.isListItem }?.let { sectionList.addAll(it.map { it.gc_name }) }
                return sectionList
            }
            return ArrayList()
        }

    companion object {
        private const val MAX_DOT_SIZE = 55
    }
}
