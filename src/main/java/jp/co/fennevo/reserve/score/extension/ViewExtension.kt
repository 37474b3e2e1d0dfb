/*
 * Renders a view into a new ARGB_8888 bitmap sized to its current width and height.
 */
package jp.co.fennevo.reserve.score.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

val View.capture: Bitmap
    get() {
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).also { this.draw(it) }
        return bitmap
    }
