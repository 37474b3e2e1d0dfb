package jp.co.fennevo.reserve.score.customview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.analysis.Rounds.all
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoView
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The custom views where the app uses them: the play-info screen's course spinner, the course map's photo view. */
class CustomViewsTest : AppTest() {

    @Test
    fun courseSpinnerOpensSelectsAndTellsItsScreen() {
        // play info for さくら, as the course search opens it
        val screen = Robolectric.buildActivity(Input2Activity::class.java, Intent(app, Input2Activity::class.java)
            .putExtra("SCORE_BANK_GC_ID_EXTRA", Rounds.SAKURA).putExtra("SCORE_BANK_GC_IDX_EXTRA", 1)
            .putExtra("EXTRAS_GOLF_COURSE_NAME", Rounds.NAMES[Rounds.SAKURA])).setup().get()
        val model = ViewModelProvider(screen)[Input2ViewModel::class.java]
        val front = screen.findViewById<CustomSpinner>(R.id.button9HoleFrontChange)
        val back = screen.findViewById<CustomSpinner>(R.id.button9HoleBackChange)
        Rounds.until { front.adapter != null && front.adapter.count > 1 }
        assertFalse(back.isEnabled)

        front.performClick()
        assertTrue(front.hasBeenOpened())
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // tap OUT in the list; the list closes and the screen's window has the focus again
        val list = popup.contentView.all<ListView>().single()
        val out = model.mList9HoleFront.indexOf("OUT")
        list.performItemClick(list.adapter.getView(out, null, list), out, list.adapter.getItemId(out))
        assertFalse(popup.isShowing)
        screen.window.decorView.dispatchWindowFocusChanged(true)

        assertEquals(out, front.selectedItemPosition)
        assertFalse(front.hasBeenOpened())
        assertTrue(back.isEnabled)  // the screen heard the spinner close
        Rounds.until { model.teeInfoList.value != null }
        assertEquals(listOf(1, 2, 3), model.teeInfoList.value!!.map { it.tee_no }.distinct())  // the tees of OUT
    }

    @Test
    fun photoViewZoomsInStepsOnDoubleTaps() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val map = GdoPhotoView(host)
        host.setContentView(map, ViewGroup.LayoutParams(400, 400))
        shadowOf(Looper.getMainLooper()).idle()
        // as the course map sets up a hole's picture
        map.setImageBitmap(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888))
        map.setMaximumScale(3f)
        map.setZoomable(true)
        map.setDoubleTap(true)
        assertEquals(1f, map.getScale(), 0.001f)

        val scales = (1..3).map { doubleTap(map, 200f, 200f); map.getScale() }
        // medium, maximum, back to the start; the animation's frames follow the real clock, so a step may end a float
        // rounding off its target (the view's own SCALE_TOLERANCE, 0.001, treats those as equal)
        listOf(1.75f, 3f, 1f).zip(scales).forEach { (expected, scale) -> assertEquals(expected, scale, 0.001f) }
    }

    private fun doubleTap(view: GdoPhotoView, x: Float, y: Float) {
        val looper = shadowOf(Looper.getMainLooper())
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
            looper.idleFor(60, TimeUnit.MILLISECONDS)
        }
        looper.idleFor(1, TimeUnit.SECONDS)  // the zoom animation
    }
}
