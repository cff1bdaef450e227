/*
 * Forwards pinch gestures to ZoomImageView. A new pinch stops any running zoom animation and keeps
 * the parent from intercepting touches. Each scale step goes to handleScale, and the end of the
 * pinch goes to handleScaleEnd.
 */
package video.preview

import android.view.ScaleGestureDetector

internal class ZoomScaleListener(private val zoomView: ZoomImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return zoomView.handleScale(detector)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        zoomView.cancelAnimation()
        zoomView.parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        zoomView.handleScaleEnd(detector)
    }
}
