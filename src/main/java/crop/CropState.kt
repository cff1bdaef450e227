/*
 * The photo editor's crop: the part of the picture kept (cropRect, in the picture's pixels; empty
 * until a picture is set) and its turn in degrees (rotation).
 */
package crop

import android.graphics.RectF

class CropState(
    val cropRect: RectF = RectF(),
    val rotation: Int = 0,
)
