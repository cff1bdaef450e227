/*
 * Clears the owning ZoomImageView's animator reference when a zoom animation finishes, so
 * cancelAnimation has nothing stale to stop.
 */
package video.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class ZoomAnimatorEndListener(private val zoomView: ZoomImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        zoomView.animator = null
    }
}
