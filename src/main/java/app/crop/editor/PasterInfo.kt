package app.crop.editor

import android.graphics.Bitmap

/**
 * Groups a bitmap with center, size and rotation values in one immutable record.
 */
data class PasterInfo(
    val bitmap: Bitmap,
    val centerXNorm: Float,
    val centerYNorm: Float,
    val widthNorm: Float,
    val heightNorm: Float,
    val rotation: Float
)
