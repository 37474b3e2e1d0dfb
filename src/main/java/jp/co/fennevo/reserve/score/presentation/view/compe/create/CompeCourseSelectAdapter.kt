/*
 * Renders a selectable list of courses and keeps each row's checked state on the CourseHiddenHole
 * items themselves, so getCheckedList reads the selection straight back from courseList. Binding
 * sets the name, colors, check icon and attention label for a row. It also installs a tap handler
 * that runs onClick and then always calls selectCourseItemSelect, even when the tap was refused.
 * When newPeoriaMode is on, a tap on a course lacking newPeoriaAvailable calls
 * selectNotAvailableDialog instead of toggling it.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole

class CompeCourseSelectAdapter(
    private val context: Context,
    val courseList: List<CourseHiddenHole>,
    var newPeoriaMode: Boolean,
    private val selectCourseItemSelect: () -> Unit,
    private val selectNotAvailableDialog: () -> Unit
) : RecyclerView.Adapter<CompeCourseSelectAdapter.CourseNameViewHolder>() {

    companion object {
        /**　コースのチェック最大数　*/
        private const val MAX_CHECK_COUNT = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseNameViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_list_item, parent, false)
        return CourseNameViewHolder(view)
    }

    override fun onBindViewHolder(holder: CourseNameViewHolder, position: Int) {
        val item = courseList[position]
        holder.coursename.text = item.course_name
        setDisplayColor(item, holder)
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the check is toggled.
        holder.checkImage.visibility = if (!item.isChecked) View.INVISIBLE else View.VISIBLE
        // Depends only on newPeoriaAvailable, so the attention label shows for such courses even
        // when newPeoriaMode is off.
        holder.attention.visibility = if (item.newPeoriaAvailable) View.GONE else View.VISIBLE
        // Set again on each bind so that a recycled holder acts on the item it is currently bound
        // to.
        holder.courseListItem.setOnClickListener {
            onClick(item, holder)
            selectCourseItemSelect()
        }

    }

    override fun getItemCount(): Int = courseList.size

    /**
     * Userが選択したコースのリストを取得
     */
    fun getCheckedList(): List<CourseHiddenHole> {
        return courseList.filter {
            it.isChecked
        }
    }

    /**
     * Courses without newPeoriaAvailable are gray when newPeoriaMode is on; every other row is
     * white and black.
     */
    private fun setDisplayColor(item: CourseHiddenHole, holder: CourseNameViewHolder) {
        // Same condition as in onClick, so a grayed row is exactly a row whose tap opens the
        // not-available dialog.
        if (newPeoriaMode && !item.newPeoriaAvailable) {
            holder.courseListItem.setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
            holder.coursename.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
        } else {
            holder.courseListItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.coursename.setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    private fun onClick(item: CourseHiddenHole, holder: CourseNameViewHolder) {
        if (newPeoriaMode && !item.newPeoriaAvailable) {
            selectNotAvailableDialog()
            return
        }

        item.isChecked = !item.isChecked
        // Toggle first, then count: with three already checked, tapping a fourth makes the count 4
        // > 3, so the flag is reverted and the icon left as is; unchecking always passes because
        // the count only drops.
        if (courseList.count { it.isChecked } > MAX_CHECK_COUNT) {
            item.isChecked = false
            return
        }
        // Only this holder's icon is updated directly; no notify call is made for the row.
        holder.checkImage.visibility = if (!item.isChecked) View.INVISIBLE else View.VISIBLE

    }

    inner class CourseNameViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val courseListItem: ConstraintLayout = itemView.findViewById(R.id.courseListItem)
        val checkImage: ImageView = itemView.findViewById(R.id.checkIcon)
        val coursename: TextView = itemView.findViewById(R.id.courseName)
        val attention: TextView = itemView.findViewById(R.id.attention)
    }

}
