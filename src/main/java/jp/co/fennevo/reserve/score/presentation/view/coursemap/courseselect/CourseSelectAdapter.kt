/*
 * Builds a fixed list with one row per CourseSelectViewHolderType: a course search section and a
 * resume section. The position doubles as the view type, so onCreateViewHolder maps it back to the
 * enum by ordinal and gives each holder its own listener. Binding only lets the holder pass its
 * layout binding to that listener.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectCourseSearchBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectResumeBinding

class CourseSelectAdapter(
    private val layoutInflater: LayoutInflater,
    private val layoutCourseSelectCourseSearchEventListener: (LayoutCourseSelectCourseSearchBinding) -> Unit,
    private val layoutCourseSelectResumeEventListener: (LayoutCourseSelectResumeBinding) -> Unit
) : RecyclerView.Adapter<CourseSelectViewHolder>() {

    // Each position maps to the CourseSelectViewHolderType with the same ordinal.
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseSelectViewHolder {
        // values()[viewType] would throw for a number outside the enum, but the view type is the
        // position and the count is the enum size, so it stays in range; position 1, for example,
        // gives LayoutCourseSelectResumeViewHolder.
        return when (CourseSelectViewHolderType.values()[viewType]) {
            CourseSelectViewHolderType.LayoutCourseSelectCourseSearchViewHolder -> LayoutCourseSelectCourseSearchViewHolder(
                LayoutCourseSelectCourseSearchBinding.inflate(layoutInflater),
                layoutCourseSelectCourseSearchEventListener
            )
            CourseSelectViewHolderType.LayoutCourseSelectResumeViewHolder -> LayoutCourseSelectResumeViewHolder(
                LayoutCourseSelectResumeBinding.inflate(layoutInflater),
                layoutCourseSelectResumeEventListener
            )
        }
    }

    override fun onBindViewHolder(holder: CourseSelectViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Adding an enum constant adds a row here, and the exhaustive when above will not compile
     * until that constant has a branch.
     */
    override fun getItemCount(): Int = CourseSelectViewHolderType.values().size
}
