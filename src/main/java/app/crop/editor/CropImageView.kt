/*
 * Draws a bitmap fitted into a rectangle that CropUtils computes from the view size and the
 * current crop state, then rotates it about the view center. setSourceImage and setCropState only
 * store their value and invalidate. onDraw works out the placement again on every pass, and draws
 * nothing until a bitmap is set or when no rectangle comes back.
 */
package app.crop.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import crop.CropState
import crop.CropUtils

class CropImageView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var bitmap: Bitmap? = null
    private val drawMatrix = Matrix()
    private var cropState = CropState()

    internal fun setCropState(state: CropState) {
        cropState = state
        invalidate()
    }

    internal fun setSourceImage(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val curBitmap = bitmap ?: return
        val viewRect = CropUtils.calculateImageRect(
            width.toFloat(),
            height.toFloat(),
            cropState.cropRect,
            cropState.rotation
        ) ?: return

        // The matrix stretches the whole bitmap into viewRect: a 1080 px wide bitmap in a 540 px
        // rect gives scaleX 0.5, then the translate moves it to the rect's corner.
        val scaleX = viewRect.width() / curBitmap.width
        val scaleY = viewRect.height() / curBitmap.height
        drawMatrix.reset()
        drawMatrix.setScale(scaleX, scaleY)
        drawMatrix.postTranslate(viewRect.left, viewRect.top)

        canvas.save()
        // Normalize the rotation into [0, 360)
        val angle = ((cropState.rotation % 360) + 360) % 360
        // For example, -90 becomes 270 and 360 becomes 0, which skips the rotate call.
        if (angle != 0) {
            canvas.rotate(angle.toFloat(), width / 2f, height / 2f)
        }

        canvas.drawBitmap(curBitmap, drawMatrix, paint)
        canvas.restore()
    }


}
