/*
 * Shows golf course search results in a RecyclerView, one row per GCGeneral in searchResult. Every
 * row holder gets the same view model and click callback, so a row can ask whether its course is
 * supported and report taps back to the caller.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.LayoutCourseSelectResultBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.viewmodel.coursemap.courseselect.CourseSelectViewModel

class CourseSearchResultAdapter(
    private val layoutInflater: LayoutInflater,
    private val viewModel: CourseSelectViewModel,
    var searchResult: List<GCGeneral>,
    private val courseClickEvent: (GCGeneral) -> Unit,
) : RecyclerView.Adapter<CourseSearchResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseSearchResultViewHolder {
        return CourseSearchResultViewHolder(
            LayoutCourseSelectResultBinding.inflate(layoutInflater),
            viewModel,
            courseClickEvent
        )
    }

    override fun getItemCount(): Int {
        // searchResult is a public var, and assigning it does not refresh the list by itself; the
        // caller must also call a notify method so the count and rows match the new list.
        return searchResult.size
    }

    override fun onBindViewHolder(holder: CourseSearchResultViewHolder, position: Int) {
        holder.bind(searchResult[position])
    }
}
