/*
 * Binds one nearby golf course row: a distance label before the course name, an unsupported flag,
 * and a click listener that passes the course to the supplied callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ItemSimpleListBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchGolfCourseNearByViewModel

class Input1SearchGolfCourseNearByViewHolder(
    private val itemSimpleListBinding: ItemSimpleListBinding
) : RecyclerView.ViewHolder(itemSimpleListBinding.root) {

    fun bind(
        data: Input1SearchGolfCourseNearByViewModel.SearchedGC,
        fromCourseMap: Boolean,
        rowClick: (GCGeneral) -> Unit) {
        // The distance is divided by 1000 and formatted with one decimal in the default locale;
        // for example, 2340 becomes "2.3" and is wrapped with the unit string as "(2.3<unit>)".
        val dist = (String.format("%.1f", data.distance / 1000)).let {
            "($it${itemSimpleListBinding.root.context.getString(R.string.gps_geo_points_distance_measure)})"
        }
        itemSimpleListBinding.courseName = "$dist ${data.gc.gc_name}"
        // This is true only in course-map mode for a course that GCMappingModel reports as
        // unavailable, which is the same case where rowClick shows an error instead of navigating.
        itemSimpleListBinding.unsupported =
            fromCourseMap && !GCMappingModel(data.gc.gc_id).isAvailableGc
        itemSimpleListBinding.click = View.OnClickListener { rowClick(data.gc) }
    }
}
