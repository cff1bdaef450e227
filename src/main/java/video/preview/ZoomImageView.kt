/*
 * Shows one image that can be pinched, double-tapped, dragged and snapped back, all by editing a
 * private Matrix that is then assigned to imageMatrix. fitImage computes the base fit scale and
 * derives the min, mid and max limits from it. onTouchEvent feeds a ScaleGestureDetector, whose
 * listener calls handleScale and handleScaleEnd, while single-finger moves pan the image and
 * double taps cycle zoom levels through animateScale. After every change, fixTranslation centres
 * the image or clamps it against the view edges. Parent interception is switched so that an
 * enclosing pager only receives swipes once the image is at an edge.
 */
package video.preview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import io.trtc.tuikit.albumpickercore.api.ElneTiaPreviewPagerView

class ZoomImageView(context: Context) : AppCompatImageView(context) {

    /**
     * Built in init with a ZoomScaleListener, which calls back into handleScale and
     * handleScaleEnd.
     */
    private val scaleDetector: ScaleGestureDetector

    init {
        // 开启矩阵渲染以支持手势缩放
        scaleType = ImageView.ScaleType.MATRIX
        // 背景设置为黑色
        setBackgroundColor(Color.BLACK)
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
        // 关闭快速缩放
        scaleDetector.isQuickScaleEnabled = false
    }

    private fun getCurrentScale(): Float {
        matrix.getValues(matrixValues)
        // Only MSCALE_X is read; every scale applied here is uniform, so it stands for both axes.
        return matrixValues[Matrix.MSCALE_X]
    }

    private fun getImageRect(): RectF? {
        val drawable = drawable ?: return null
        // The drawable's intrinsic bounds, mapped through the current matrix, give its on-screen
        // rectangle in view coordinates.
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        matrix.mapRect(rect)
        return rect
    }

    fun handleScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // NaN or infinite factors are rejected and the matrix is left untouched for this event.
        if (java.lang.Float.isNaN(scaleFactor) || java.lang.Float.isInfinite(scaleFactor)) {
            return false
        }

        // 使用更灵敏的平滑缩放（差分因子 1.5 倍放大）
        val factor = 1 + (scaleFactor - 1) * 1.5f

        val scale = getCurrentScale()
        val minScaleLimit = minScale * 0.4f
        val maxScaleLimit = maxScale * 1.5f
        val desiredScale = scale * factor
        // Example with minScale 1 and maxScale 5: the hard limits are 0.4 and 7.5. At scale 7, a
        // factor of 1.15 would give 8.05, so the factor applied becomes 7.5 / 7 ≈ 1.071.
        val appliedFactor = when {
            desiredScale < minScaleLimit -> minScaleLimit / scale
            desiredScale > maxScaleLimit -> maxScaleLimit / scale
            else -> factor
        }

        var effectiveFactor = appliedFactor
        // Beyond the soft limits the step is halved around 1, for a rubber-band feel; a factor of
        // 1.071 becomes about 1.036.
        if (desiredScale < minScale || desiredScale > maxScale) {
            effectiveFactor = 1 + (effectiveFactor - 1) * 0.5f
        }

        matrix.postScale(effectiveFactor, effectiveFactor, detector.focusX, detector.focusY)
        fixTranslation()
        // Reassigning imageMatrix is what makes the view draw the new transform.
        imageMatrix = matrix
        return true
    }

    fun handleScaleEnd(detector: ScaleGestureDetector) {
        // Marks a pinch so the coming ACTION_UP is not treated as a tap and single-finger panning
        // stays off; onActionUp resets it.
        scaling = true
        val currentScale = getCurrentScale()
        if (currentScale < minScale) {
            // A shrunken image springs back around the view centre, while an over-zoomed one
            // settles toward the pinch focus.
            animateScale(currentScale, minScale, width / 2f, height / 2f)
        } else if (currentScale > maxScale) {
            animateScale(currentScale, maxScale, detector.focusX, detector.focusY)
        }
    }

    // 单击图片时触发父级点击事件
    fun performParentClick() {
        // Fires only while lastTapTime is still set; a second tap within 300 ms zeroes it, so a
        // double tap cancels the pending single-tap click.
        if (lastTapTime != 0L) {
            var parentView: View? = null
            var tempView: View? = this
            // Walks up the view tree to the nearest ElneTiaPreviewPagerView ancestor and
            // clicks it; nothing happens if there is none.
            while (tempView != null) {
                val parent = tempView.parent
                if (parent is ElneTiaPreviewPagerView) {
                    parentView = parent
                    break
                }
                tempView = parent as? View
            }
            parentView?.performClick()
        }
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * The empty override means calls to cancelLongPress on this view do nothing.
     */
    override fun cancelLongPress() {
        // 禁止取消长按事件
    }

    fun animateScale(startScale: Float, endScale: Float, focusX: Float, focusY: Float) {
        cancelAnimation()
        val scaleAnimator = ValueAnimator.ofFloat(startScale, endScale)
        scaleAnimator.duration = 250
        scaleAnimator.interpolator = AccelerateDecelerateInterpolator()

        // Tracks the last scale applied so each frame posts only the ratio to the previous frame.
        // Example, 1 → 2: frames at 1.5 and 2 post factors 1.5 and 1.333, whose product is 2.
        var lastAppliedScale = startScale

        scaleAnimator.addUpdateListener { animation ->
            val animatedScale = animation.animatedValue as Float
            // Skips the division when the previous scale is 0.
            if (lastAppliedScale != 0f) {
                val factor = animatedScale / lastAppliedScale
                lastAppliedScale = animatedScale
                matrix.postScale(factor, factor, focusX, focusY)
                fixTranslation()
                imageMatrix = matrix
            }
        }

        scaleAnimator.addListener(ZoomAnimatorEndListener(this))
        // Stored so cancelAnimation can stop it; ZoomAnimatorEndListener nulls it when the
        // animation ends.
        animator = scaleAnimator
        scaleAnimator.start()
    }

    fun onActionUp(event: MotionEvent) {
        // 处理点击事件
        if (event.actionMasked == MotionEvent.ACTION_UP &&
            pointerCount <= 1 &&
            !moved &&
            !scaling
        ) {
            if (lastTapTime != 0L) {
                // The 300 ms delay matches the double-tap window, so performParentClick can see
                // whether a second tap zeroed lastTapTime.
                postDelayed({
                    performParentClick()
                }, 300L)
            }
        }

        // Reset on both UP and CANCEL so the next gesture starts clean.
        pointerCount = 0
        activePointerId = MotionEvent.INVALID_POINTER_ID
        scaling = false

        val currentScale = getCurrentScale()
        // 如果当前缩放小于最小缩放，启动回弹动画
        if (currentScale < minScale) {
            animateScale(currentScale, minScale, width / 2f, height / 2f)
        }
    }

    fun fixTranslation() {
        val rect = getImageRect() ?: return

        val width = width.toFloat()
        val height = height.toFloat()

        var deltaX = 0f
        var deltaY = 0f

        // 水平方向
        if (rect.width() <= width) {
            // 图片宽度小于等于视图宽度，则居中
            deltaX = (width - rect.width()) / 2f - rect.left
        } else {
            // 图片宽度大于视图宽度，则避免左右留白
            if (rect.left > 0) {
                deltaX = -rect.left
            }
            // At most one of these two gaps can exist, because an image wider than the view cannot
            // leave room on both sides.
            if (rect.right < width) {
                deltaX = width - rect.right
            }
        }

        // 垂直方向
        if (rect.height() <= height) {
            deltaY = (height - rect.height()) / 2f - rect.top
        } else {
            if (rect.top > 0) {
                deltaY = -rect.top
            }
            if (rect.bottom < height) {
                deltaY = height - rect.bottom
            }
        }

        // Only the matrix changes here; callers assign imageMatrix afterwards.
        matrix.postTranslate(deltaX, deltaY)
    }

    fun fitImage() {
        val drawable = drawable ?: return
        // Before layout the size is zero, so fitting is retried after the next layout pass through
        // post.
        if (width == 0 || height == 0) {
            post { fitImageAfterLayout() }
            return
        }

        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val widthScale = viewWidth / drawableWidth
        val heightScale = viewHeight / drawableHeight
        // The fit scale is the smaller of the two ratios; min, mid and max are then 1×, 5× and
        // 2.5× of it.
        val fitScale = widthScale.coerceAtMost(heightScale)

        minScale = fitScale
        maxScale = fitScale * 5f
        midScale = fitScale * 2.5f

        matrix.reset()
        matrix.postScale(fitScale, fitScale)

        // Centres the scaled image. Example: view 1080×1920, image 540×540, fitScale 2: dx = 0, dy
        // = (1920 − 1080) / 2 = 420.
        val dx = (viewWidth - drawableWidth * fitScale) / 2f
        val dy = (viewHeight - drawableHeight * fitScale) / 2f
        matrix.postTranslate(dx, dy)

        imageMatrix = matrix
    }

    private fun fitImageAfterLayout() {
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change refits the image, so any current zoom is discarded.
        fitImage()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first; the branches below then handle taps and panning.
        scaleDetector.onTouchEvent(event)

        val action = event.actionMasked

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                cancelAnimation()
                pointerCount = 1
                scaling = false
                moved = false
                activePointerId = event.getPointerId(0)
                lastX = event.x
                lastY = event.y
                downX = event.x
                downY = event.y
                val currentTime = System.currentTimeMillis()
                // Two downs within 300 ms form a double tap, which cycles the zoom: below mid goes
                // to mid, below max goes to max, and at max it returns to min. The 0.01 margins
                // absorb float error left by animation. Example with min 1, mid 2.5, max 5: 1 →
                // 2.5 → 5 → 1.
                if (currentTime - lastTapTime < 300L) {
                    val scale = getCurrentScale()
                    var targetScale = maxScale
                    if (scale < midScale - 0.01f) {
                        targetScale = midScale
                    } else if (scale < maxScale - 0.01f) {
                        targetScale = maxScale
                    } else {
                        targetScale = minScale
                    }
                    animateScale(scale, targetScale, event.x, event.y)
                    // Zeroing lastTapTime cancels the delayed single-tap click and makes a third
                    // tap start a new pair.
                    lastTapTime = 0L
                } else {
                    lastTapTime = currentTime
                }
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                pointerCount = event.pointerCount
                scaling = false
                val pointerIndex = event.actionIndex
                activePointerId = event.getPointerId(pointerIndex)
                lastX = event.getX(pointerIndex)
                lastY = event.getY(pointerIndex)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Panning runs only with one finger and no pinch underway, so the finger left down
                // after a pinch does not jerk the image.
                if (!scaleDetector.isInProgress && !scaling && pointerCount == 1 && event.pointerCount == 1) {
                    val index = event.findPointerIndex(activePointerId)
                    // Stops here if the tracked pointer is not in this event.
                    if (index < 0) return true
                    val x = event.getX(index)
                    val y = event.getY(index)
                    val dx = x - lastX
                    val dy = y - lastY
                    lastX = x
                    lastY = y

                    val totalDx = x - downX
                    val totalDy = y - downY
                    val distance = totalDx * totalDx + totalDy * totalDy
                    // 400 is a squared distance, so moving more than 20 px from the down point
                    // stops the touch from counting as a tap.
                    if (distance > 400f) {
                        moved = true
                    }

                    val scale = getCurrentScale()
                    // Panning applies only when zoomed more than 1% past the fit scale.
                    if (scale > minScale * 1.01f) {
                        matrix.postTranslate(dx, dy)
                        fixTranslation()
                        imageMatrix = matrix
                    }

                    val rect = getImageRect()
                    if (rect != null) {
                        val overflowHorizontally = rect.width() > width + 1f
                        val atLeftEdge = rect.left >= -1f
                        val atRightEdge = rect.right <= width + 1f
                        // The parent is blocked only while the image overflows and can still pan
                        // both ways. At either edge, with 1 px of slack, a swipe can pass to the
                        // parent.
                        val disallowIntercept = overflowHorizontally && !atLeftEdge && !atRightEdge
                        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // event.pointerCount still includes the finger being lifted, hence the minus one.
                pointerCount = event.pointerCount - 1
                val pointerIndex = event.actionIndex
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking moves to a remaining pointer and
                    // lastX/lastY reset to it, so the next move does not jump.
                    val newIndex = if (pointerIndex == 0) 1 else 0
                    if (newIndex < event.pointerCount) {
                        activePointerId = event.getPointerId(newIndex)
                        lastX = event.getX(newIndex)
                        lastY = event.getY(newIndex)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onActionUp(event)
            }
        }

        // Touches are always consumed so the rest of the gesture keeps arriving here.
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Every new drawable is refit to the view.
        fitImage()
    }

    internal var animator: ValueAnimator? = null
    private val matrix = Matrix()
    private val matrixValues = FloatArray(9)
    /**
     * Defaults used until fitImage derives the real limits from the drawable and the view size.
     */
    private var minScale = 1f
    private var maxScale = 5f
    private var midScale = 2.5f
    private var lastX = 0f
    private var lastY = 0f
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private var pointerCount = 0
    private var scaling = false
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    /**
     * Time of a first tap still waiting for a possible second; 0 means none is pending.
     */
    private var lastTapTime = 0L
}
