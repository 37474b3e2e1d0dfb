/*
 * Shows photo URIs as a grid with rows of four, one ScorePhotoViewHolder per row, marking the
 * selected photo and passing taps to onClickPhoto.
 */
package jp.co.fennevo.reserve.score.presentation.view.photo

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.LayoutScorePhotoImageBinding

class ScorePhotoAdapter(
    var selectedPhotoPath: Uri?,
    private val dataList: List<Uri>,
    private val onClickPhoto: (Uri) -> Unit,
) : RecyclerView.Adapter<ScorePhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScorePhotoViewHolder {
        val binding = LayoutScorePhotoImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ScorePhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // windowed(4, 4, true) splits the list into rows of up to four and keeps a short last row.
        // For example, 10 photos give rows of 4, 4 and 2, so the count is 3, and an empty list
        // gives 0.
        val imageRowList = dataList.windowed(4, 4, true)
        return imageRowList.size
    }

    override fun onBindViewHolder(holder: ScorePhotoViewHolder, position: Int) {
        // The rows are recomputed on each bind. selectedPhotoPath is read here, so a change to it
        // shows only after the row is rebound.
        val imageRowList = dataList.windowed(4, 4, true)
        holder.bind(selectedPhotoPath, imageRowList[position], onClickPhoto)
    }
}
