/*
 * Fills one grid row with up to four thumbnail slots from a list of image URIs. On each bind it
 * first clears the image and click listener of all four slots, so a reused holder keeps no picture
 * or handler from an earlier row. It then loads each URI into its slot and wires a click that
 * reports that URI. It also sets the slot's check mark visible only when the URI's path matches
 * the selected one.
 */
package jp.co.fennevo.reserve.score.presentation.view.photo

import android.net.Uri
import android.os.Build
import android.util.Size
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.IOException
import jp.co.fennevo.reserve.score.databinding.LayoutScorePhotoImageBinding

class ScorePhotoViewHolder(private val layoutScorePhotoImageBinding: LayoutScorePhotoImageBinding) :
    RecyclerView.ViewHolder(layoutScorePhotoImageBinding.root) {
    fun bind(selectedPhotoPath: Uri?, imagePathList: List<Uri>, onClickPhoto: (Uri) -> Unit) {
        val viewArray = listOf(
            Pair(layoutScorePhotoImageBinding.thumbnail1, layoutScorePhotoImageBinding.thumbnailCheck1),
            Pair(layoutScorePhotoImageBinding.thumbnail2, layoutScorePhotoImageBinding.thumbnailCheck2),
            Pair(layoutScorePhotoImageBinding.thumbnail3, layoutScorePhotoImageBinding.thumbnailCheck3),
            Pair(layoutScorePhotoImageBinding.thumbnail4, layoutScorePhotoImageBinding.thumbnailCheck4),
        )
        // reset all views
        viewArray.forEach { reset(it.first) }
        // update images
        imagePathList.forEachIndexed { index, uri ->
            try {
                // If loadThumbnail throws IOException, the catch leaves that slot as it was after
                // reset, with no listener, and the loop goes on to the next URI.
                val context = viewArray[index].first.context
                // On Android Q and later, ContentResolver.loadThumbnail builds a bitmap sized from
                // the view's layout params. Earlier versions load through Glide, which shows a
                // preview at one tenth of full size first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewArray[index].first.setImageBitmap(
                        context.contentResolver.loadThumbnail(
                            uri, Size(
                                viewArray[index].first.layoutParams.width,
                                viewArray[index].first.layoutParams.height
                            ), null
                        )
                    )
                } else {
                    Glide.with(context)
                        .load(uri)          //Uri of the picture
                        .thumbnail(0.1f)
                        .into(viewArray[index].first)
                }
                // The listener captures this slot's uri, so a tap reports the photo shown rather
                // than a position.
                viewArray[index].first.setOnClickListener { onClickPhoto(uri) }
                // update check mark
                viewArray[index].second.isVisible = selectedPhotoPath?.path == uri.path
            } catch (e: IOException) {
                // ignore
            }
        }
    }

    /**
     * Clearing both the image and the listener leaves slots past a short last row blank and not
     * clickable.
     */
    private fun reset(view: ImageView) {
        view.setImageDrawable(null)
        view.setOnClickListener(null)
    }
}
