/*
 * Prepares the course-map photo view for the hole at this fragment's position. It snapshots the
 * view's geometry into viewModel and works out the usable map area, scale limit and resized hole
 * image, then initializes green-edge data. On the main dispatcher it shows either that image or a
 * fixed placeholder with zoom and double tap turned off. viewModel.isInitialized stays false for
 * the whole run and is set back to true in finally, and every exception is swallowed.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import android.view.View
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoView
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CourseMapFragment.loadCourseMap(v: View) = with(v as GdoPhotoView) {
    try {
        viewModel.isInitialized = false
        // Captures width, height, display rectangle, current scale and maximum scale before the
        // hole-specific limit below replaces the maximum.
        viewModel.golfCourseMapProperty = CourseMapViewModel.GolfCourseMapProperty(
            width,
            height,
            displayRect,
            getScale(),
            maximumScale,
            1.0f
        )
        // This is null when there is no hole at position, which skips all hole setup, or when the
        // hole has no image; both cases take the placeholder path below.
        val drawable = mainViewModel.getHoleOrNull(position)?.let { hole ->
            val mapWidth = (viewModel.golfCourseMapProperty.width
                    - resources.getDimension(R.dimen.gps_map_left_padding)
                    - resources.getDimension(R.dimen.gps_map_right_padding))
            // Height loses only the header and the top padding. For example, a 1920 px view with a
            // 150 px header and 20 px padding gives 1750.
            val mapHeight = (viewModel.golfCourseMapProperty.height
                    - resources.getDimension(R.dimen.gps_header_height)
                    - resources.getDimension(R.dimen.gps_map_top_padding))

            val mapSize = CourseMapViewModel.Size(mapWidth, mapHeight)
            viewModel.setDocumentSizePixel(
                hole.realAspect.toFloat(),
                mapSize,
                resources.getDimension(R.dimen.common_margin_small)
            )
            viewModel.calcMapPadding(mapSize, resources.getDimension(R.dimen.gps_map_left_padding))
            setMaximumScale(
                viewModel.calcMaximumScale(Utilities.getInstance().getScreenWidth(requireActivity()), hole))
            // This is copied back because the snapshot taken above still holds the previous
            // maximum.
            viewModel.golfCourseMapProperty.maximumScale = maximumScale

            val bitmapForDrawable =
                hole.getHoleImage()?.let {
                    viewModel.resizeBitmap(
                        bitmap = it,
                        realAspect = hole.realAspect
                    )
                }
            /** サブグリーンの有無の判定*/
            val hasSubGreen = mainViewModel.existsSubGreen(
                hole
            )

            /** グリーンエッジ走査処理の実行*/
            viewModel.setGreenRadian(hole)
            viewModel.initializeGreenEdgeMaxMin(hole, HoleModel.GreenSide.MAIN)
            if (hasSubGreen) {
                viewModel.initializeGreenEdgeMaxMin(hole, HoleModel.GreenSide.SUB)
            }
            if (hole.disableElevation) {
                mainViewModel.elevationMode.postValue(CourseMapInfoViewModel.ElevationMode.Disable)
            }
            bitmapForDrawable
        }

        withContext(Dispatchers.Main) {
            try {
                if (drawable != null) {
                    setUpView(maximumScale, bitmap = drawable)
                } else {
                    setImageResource(R.drawable.img_defmap)
                    setZoomable(false)
                    setDoubleTap(false)
                }

                setUpObserver()

                binding.layoutCourseMapDebug.mapposition.text =
                    "ポジション：$position"

                // 操作状態の復元
                // ホールデータがFragmentに行き渡っていない場合は実施しない
                if (drawable != null) {
                    // Only a real map is restored, since the placeholder is not zoomable;
                    // observers are registered on both paths.
                    restoreMapOperationStatus()
                }

            } catch (e: Exception) {
            }
        }
    } catch (e: Exception) {
    } finally {
        viewModel.isInitialized = true
    }
}
