/*
 * Holds one recorded stroke's points together with its drawing settings.
 */
package app.brush

import android.graphics.PointF

data class BrushPathToken(
    val points: ArrayList<PointF>,
    val color: Int,
    val strokeWidthRatio: Float,
    val mode: BrushMode,
    val mosaicShape: MosaicShape,
)
