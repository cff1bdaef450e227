/*
 * Placement helpers of the photo editor's crop view.
 */
package crop

import android.graphics.RectF

object CropUtils {

    /**
     * The rectangle, centred in a view of viewWidth x viewHeight, that the cropped picture is drawn
     * into so that, turned by rotation degrees about the view's centre, it fits the view whole:
     * at 90 or 270 degrees its sides are fitted swapped. Null while the view or the crop has no
     * size.
     */
    @JvmStatic
    fun calculateImageRect(viewWidth: Float, viewHeight: Float, cropRect: RectF, rotation: Int): RectF? {
        if (viewWidth <= 0f || viewHeight <= 0f || cropRect.width() <= 0f || cropRect.height() <= 0f) return null
        val turned = ((rotation % 360) + 360) % 180 == 90
        val shownWidth = if (turned) cropRect.height() else cropRect.width()
        val shownHeight = if (turned) cropRect.width() else cropRect.height()
        val scale = minOf(viewWidth / shownWidth, viewHeight / shownHeight)
        val width = cropRect.width() * scale
        val height = cropRect.height() * scale
        val left = (viewWidth - width) / 2f
        val top = (viewHeight - height) / 2f
        return RectF(left, top, left + width, top + height)
    }
}
