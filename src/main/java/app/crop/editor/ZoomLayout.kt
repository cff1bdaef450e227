/*
 * Lays all child views out to one shared rectangle and lets the user pinch and drag to zoom and
 * move it. Each touch goes through handleTouch, which feeds a ScaleGestureDetector and a
 * GestureDetector. Their listeners edit the float contentBounds, and updateContentRect rounds that
 * into contentRect and lays every child out there. On release the content is snapped or animated
 * back into range. It is checked against initContentLayout when limitRect equals it, and otherwise
 * grown until it covers limitRect. Snapping and layout restores both need initContentLayout, so
 * they do nothing until setInitContent has run.
 */
package app.crop.editor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import kotlin.math.roundToInt

class ZoomLayout : RelativeLayout, View.OnTouchListener {

    /**
     * Zoom relative to initContentLayout, where 1 is the initial size. Pinches multiply it, and
     * the release rules compare it against 1 and 3.
     */
    private var scale = 1.0f
    /**
     * Unrounded content position that gestures and animations edit. contentRect is its rounded
     * copy, so small moves add up instead of being lost to rounding.
     */
    private val contentBounds = RectF()
    private val gestureDetector: GestureDetector
    private val scaleDetector: ScaleGestureDetector
    private var touchEnabled = true
    /**
     * Set when two pointers are down during a gesture and cleared on ACTION_DOWN. It keeps such a
     * gesture from ending in performClick.
     */
    private var multiTouchSeen = false
    /**
     * When false, the GestureDetector gets no events, so one-finger drags stop moving the content
     * while pinching still works.
     */
    internal var allowSingleFingerPan = true
    /**
     * True between onScaleBegin and onScaleEnd. onScroll checks it so a pinch is not also applied
     * as a drag.
     */
    private var isScaling = false
    /**
     * Whether a multi-finger transform is running. Each change is reported once through
     * onLiveTransformingChanged.
     */
    private var liveTransforming = false
    /**
     * Last focus point, written by both gesture listeners. It turns the focus movement during a
     * pinch into a pan offset.
     */
    private var lastFocusX = 0f
    private var lastFocusY = 0f
    /**
     * Area the content must cover after release. While it equals initContentLayout the 1x to 3x
     * rules apply; any other rect switches to the covering rule.
     */
    private var limitRect: Rect? = null
    /**
     * Running snap animation, or null. handleTouch only starts a new snap while this is null.
     */
    private var animator: ValueAnimator? = null
    /**
     * Layout given by setInitContent. Scale 1, resets, release limits and onLayout restores are
     * all measured from it.
     */
    internal var initContentLayout: Rect? = null
        private set
    /**
     * Rounded rectangle the children are laid out to now; null until a layout has been set.
     */
    internal var contentRect: Rect? = null
        private set
    /**
     * Gets true when a second pointer arrives and false when the multi-finger gesture ends.
     */
    internal var onLiveTransformingChanged: ((Boolean) -> Unit)? = null

    /**
     * Applies pinch steps directly to the layout's fields; all state stays in the layout.
     */
    private class ScaleGestureListener(val layout: ZoomLayout) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            layout.isScaling = true
            layout.lastFocusX = detector.focusX
            layout.lastFocusY = detector.focusY
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = detector.scaleFactor
            val startScale = layout.scale
            val bounds = layout.contentBounds
            // The bounds grow or shrink about their own center by factor. A 200 px wide rect with
            // factor 1.5 gets an inset of -50 per side and becomes 300 px wide. Focus movement
            // since the last step is then added as a pan.
            val halfWidth = bounds.width() * (1f - factor) / 2f
            val halfHeight = bounds.height() * (1f - factor) / 2f
            bounds.inset(halfWidth, halfHeight)
            bounds.offset(
                detector.focusX - layout.lastFocusX,
                detector.focusY - layout.lastFocusY
            )
            layout.lastFocusX = detector.focusX
            layout.lastFocusY = detector.focusY
            // scale builds up the product of the step factors, e.g. 1.2 then 1.1 gives 1.32.
            layout.scale = startScale * factor
            layout.updateContentRect()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            layout.isScaling = false
        }
    }

    /**
     * Handles one-finger drags. It only sees events while allowSingleFingerPan is true.
     */
    private class GestureListener(val layout: ZoomLayout) : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Seeds the focus with the finger position at the start of the gesture.
            layout.lastFocusX = e.x
            layout.lastFocusY = e.y
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceX is the previous position minus the current one, so offsetting by its
            // negation moves the content with the finger.
            if (layout.isScaling) return false
            layout.contentBounds.offset(-distanceX, -distanceY)
            layout.updateContentRect()
            return true
        }
    }

    /**
     * Registers itself as the touch listener. Since onTouch returns true, the framework skips
     * onTouchEvent for an enabled view, and handleTouch runs once per event.
     */
    constructor(context: Context) : super(context) {
        val scaleListener = ScaleGestureListener(this)
        val gestureListener = GestureListener(this)
        gestureDetector = GestureDetector(context, gestureListener)
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        setOnTouchListener(this)
    }

    override fun addView(child: View?, index: Int) {
        // Prevent adding a view if it's already a child of this layout
        val childParent = child?.parent
        if (childParent == this) return

        // Clamp the index to be within the valid range of the current children list
        val childCount = this.childCount
        // With 3 children, a negative index appends the child at 3, and an index of 7
        // becomes 3.
        val insertIndex = if (index < 0) childCount else index.coerceIn(0, childCount)

        // Insert the child at the clamped index
        super.addView(child, insertIndex)

        // Set the layout boundaries of the child to match the content rectangle, if available
        val content = contentRect
        if (content != null && child != null) {
            child.layout(
                content.left,
                content.top,
                content.right,
                content.bottom
            )
        }
    }

    /**
     * Animator.cancel also delivers onAnimationEnd, so the onEnd action given to animateTo still
     * runs when an animation is cut short here.
     */
    fun cancelAnimator() {
        animator?.cancel()
        animator = null
    }

    // Rotates the content rect by 90 degrees around the given point
    fun rotateContent(center: Point) {
        val rect = contentRect ?: return
        // Each point (x, y) maps to (cx + cy - y, cy - cx + x), with width and height swapped.
        // Center (100,100) turns rect (0,50,200,150) into (50,0,150,200). scale and limitRect stay
        // unchanged.
        val rotatedTop = (center.y - center.x) + rect.left
        val rotatedLeft = (center.x + center.y) - rect.top - rect.height()
        setContentLayout(Rect(rotatedLeft, rotatedTop, rotatedLeft + rect.height(), rotatedTop + rect.width()))
    }

    /**
     * Resets limitRect as well, so the next release uses the initial-layout rules again.
     */
    fun resetState() {
        cancelAnimator()
        scale = 1f
        limitRect = initContentLayout
        val init = initContentLayout
        if (init != null) {
            setContentLayout(init)
        }
    }

    /**
     * Makes rect the baseline for scale 1, the limit and all later resets, and lays the children
     * out to it at once.
     */
    fun setInitContent(rect: Rect) {
        cancelAnimator()
        scale = 1f
        initContentLayout = rect
        limitRect = rect
        setContentLayout(rect)
    }

    /**
     * A rect different from initContentLayout makes release grow the content to cover it instead
     * of applying the 1x to 3x rules.
     */
    internal fun setLimitRect(rect: Rect) {
        limitRect = rect
    }

    /**
     * Sets the children, contentRect and contentBounds together so the float and rounded copies
     * match. Snaps and resets jump through here.
     */
    private fun setContentLayout(layout: Rect) {
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).layout(
                layout.left,
                layout.top,
                layout.right,
                layout.bottom
            )
        }
        contentRect = layout
        contentBounds.set(layout.left.toFloat(), layout.top.toFloat(), layout.right.toFloat(), layout.bottom.toFloat())
    }

    /**
     * Each edge is rounded on its own, so the width can differ by a pixel from the float width.
     */
    fun updateContentRect() {
        val rect = Rect(
            contentBounds.left.roundToInt(),
            contentBounds.top.roundToInt(),
            contentBounds.right.roundToInt(),
            contentBounds.bottom.roundToInt()
        )
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
        }
        contentRect = rect
        invalidate()
    }

    /**
     * Every edge moves linearly from from to to along the eased fraction over 250 ms, and scale
     * follows the same fraction: halfway from 1.0 to 3.0 gives 2.0. Any earlier animation is
     * cancelled first.
     */
    private fun animateTo(from: RectF, to: RectF, fromScale: Float, toScale: Float, onEnd: () -> Unit) {
        cancelAnimator()
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        valueAnimator.duration = 250L
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            contentBounds.set(
                (to.left - from.left) * fraction + from.left,
                (to.top - from.top) * fraction + from.top,
                (to.right - from.right) * fraction + from.right,
                (to.bottom - from.bottom) * fraction + from.bottom
            )
            updateContentRect()
            scale = (toScale - fromScale) * fraction + fromScale
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing animator here lets the next release start a new snap.
                animator = null
                onEnd()
            }
        })
        animator = valueAnimator
        valueAnimator.start()
    }

    /**
     * Works through each event in a fixed order: live-transform bookkeeping, release snapping,
     * multi-touch marking, the two detectors, then the click. Snapping therefore sees the state
     * from before the detectors handle ACTION_UP.
     */
    private fun handleTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> multiTouchSeen = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (liveTransforming) {
                    liveTransforming = false
                    onLiveTransformingChanged?.invoke(false)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still includes the lifted finger, so 2 means one finger is left and
                // the multi-finger transform ends.
                if (event.pointerCount <= 2 && liveTransforming) {
                    liveTransforming = false
                    onLiveTransformingChanged?.invoke(false)
                }
            }
        }

        // On release, snap the content back into the allowed scale and position range
        if (event.actionMasked == MotionEvent.ACTION_UP && animator == null) {
            // Rect equality compares coordinates, so an equal copy of the initial rect also takes
            // this branch.
            if (limitRect == initContentLayout) {
                // Below 1 the content animates back to the initial rect. Above 3 it animates to
                // exactly three times the initial size. Within 0.03 of 1 it jumps to the initial
                // rect without animation.
                val currentScale = scale
                if (currentScale < 1.0f) {
                    val init = initContentLayout
                    if (init != null) {
                        animateTo(
                            RectF(contentBounds),
                            RectF(init.left.toFloat(), init.top.toFloat(), init.right.toFloat(), init.bottom.toFloat()),
                            scale,
                            1.0f
                        ) { setContentLayout(init) }
                    }
                } else if (currentScale > 3.0f) {
                    val init = initContentLayout
                    if (init != null) {
                        // A 300 x 200 initial rect gives a 900 x 600 target, placed so it still
                        // covers the initial rect.
                        val maxWidth = init.width() * 3.0f
                        val maxHeight = init.height() * 3.0f
                        val target = clampRect(
                            contentBounds,
                            RectF(init.left.toFloat(), init.top.toFloat(), init.right.toFloat(), init.bottom.toFloat()),
                            maxWidth,
                            maxHeight
                        )
                        animateTo(RectF(contentBounds), target, scale, 3.0f) { updateContentRect() }
                    }
                } else if (Math.abs(currentScale - 1.0f) < 0.03f) {
                    val init = initContentLayout
                    if (init != null) {
                        cancelAnimator()
                        scale = 1.0f
                        setContentLayout(init)
                    }
                } else {
                    // Between the limits, a dimension no larger than the initial one is centered
                    // on it, and a larger one shifts only as far as needed to cover it. With init
                    // (0,0,100,100) and content 150 wide at left 20, left is held in [-50, 0] and
                    // becomes 0.
                    val init = initContentLayout
                    if (init != null) {
                        val content = contentRect
                        if (content != null) {
                            val centerX = init.centerX()
                            val centerY = init.centerY()
                            val left = if (content.width() <= init.width()) {
                                centerX - content.width() / 2
                            } else {
                                content.left.coerceIn(
                                    centerX - content.width() + init.width() / 2,
                                    centerX - init.width() / 2
                                )
                            }
                            val top = if (content.height() <= init.height()) {
                                centerY - content.height() / 2
                            } else {
                                content.top.coerceIn(
                                    centerY - content.height() + init.height() / 2,
                                    centerY - init.height() / 2
                                )
                            }
                            // Only a real shift is applied, and it jumps without animation.
                            if (left != content.left || top != content.top) {
                                setContentLayout(Rect(left, top, content.width() + left, content.height() + top))
                            }
                        }
                    }
                }
            } else {
                // Content smaller than limitRect in either dimension is scaled up until it covers
                // it, then placed so it still covers it.
                val limit = limitRect
                if (limit != null) {
                    val current = RectF(contentBounds)
                    if (current.width() > 0.0f && current.height() > 0.0f) {
                        // Scale up just enough for the content to cover the limit rect
                        val factor = Math.max(
                            limit.width() / current.width(),
                            limit.height() / current.height()
                        ).coerceAtLeast(1.0f)
                        // A 200 x 100 limit with 100 x 100 content gives factor max(2, 1) = 2, a
                        // 200 x 200 target and a doubled scale. Content that already covers the
                        // limit keeps factor 1, so only its position can change.
                        val targetWidth = current.width() * factor
                        val targetHeight = current.height() * factor
                        val target = clampRect(
                            current,
                            RectF(limit.left.toFloat(), limit.top.toFloat(), limit.right.toFloat(), limit.bottom.toFloat()),
                            targetWidth,
                            targetHeight
                        )
                        // Edges within 1 px count as equal, so no animation starts for them.
                        if (!isSameRect(current, target)) {
                            val currentScale = scale
                            val targetScale = currentScale * factor
                            animateTo(current, target, currentScale, targetScale) { scale = targetScale }
                        }
                    }
                }
            }
        }

        // Two or more pointers at any time mark the gesture as multi-touch and raise the
        // live-transform signal once.
        if (event.pointerCount >= 2) {
            multiTouchSeen = true
            val lastPairEnding = event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount <= 2
            if (!liveTransforming && !lastPairEnding) {
                liveTransforming = true
                onLiveTransformingChanged?.invoke(true)
            }
        }
        scaleDetector.onTouchEvent(event)
        if (allowSingleFingerPan) {
            gestureDetector.onTouchEvent(event)
        }
        // Only a gesture that never had two fingers down ends in performClick on release.
        if (event.actionMasked == MotionEvent.ACTION_UP && !multiTouchSeen) {
            super.performClick()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running snap so no animator keeps moving children of a detached view.
        cancelAnimator()
    }

    /**
     * Two-finger events are taken from the children, so a pinch over a child still reaches this
     * layout. One-finger events follow RelativeLayout's default.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!touchEnabled) {
            false
        } else if (ev.pointerCount >= 2) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Keeps the zoomed placement across layout passes. On a size change, untransformed content is
     * reset to the initial rect. Otherwise children are laid out again to contentRect, so
     * RelativeLayout's own placement does not move them. Only without a contentRect does the
     * default layout run, and only when changed is true.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val init = initContentLayout
        val current = contentRect
        // Content counts as transformed when scaled or moved away from its initial layout
        val transformed = Math.abs(scale - 1.0f) > 0.0001f ||
            (init != null && current != null && current != init)
        if (changed && init != null && !transformed) {
            scale = 1.0f
            setContentLayout(init)
        } else if (current != null) {
            val childCount = childCount
            for (i in 0 until childCount) {
                getChildAt(i).layout(
                    current.left,
                    current.top,
                    current.right,
                    current.bottom
                )
            }
        } else if (changed) {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Events meant for other views are left unhandled.
        if (v != this) return false
        handleTouch(event)
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) {
            return super.onTouchEvent(event)
        }
        handleTouch(event)
        return true
    }

    companion object {
        /**
         * Allows 1 px per edge, matching the pixel rounding of contentRect.
         */
        private fun isSameRect(a: RectF, b: RectF): Boolean {
            return Math.abs(a.left - b.left) < 1f &&
                Math.abs(a.top - b.top) < 1f &&
                Math.abs(a.right - b.right) < 1f &&
                Math.abs(a.bottom - b.bottom) < 1f
        }

        /**
         * Builds a width x height rect centered on limit. In any dimension where it is larger than
         * limit, the center follows content's center, clamped so the rect still covers limit.
         * Limit 0..100 with width 300 gives a center range of [-50, 150], so a content center of
         * 200 becomes 150 and the result spans 0..300.
         */
        private fun clampRect(content: RectF, limit: RectF, width: Float, height: Float): RectF {
            val halfWidth = width / 2f
            val halfHeight = height / 2f
            var centerX = limit.centerX()
            var centerY = limit.centerY()
            if (width >= limit.width()) {
                val right = limit.right - halfWidth
                val left = limit.left + halfWidth
                // When width equals the limit width both bounds meet, and the limit's center is
                // kept.
                if (left > right) {
                    centerX = content.centerX().coerceIn(right, left)
                }
            }
            if (height >= limit.height()) {
                val bottom = limit.bottom - halfHeight
                val top = limit.top + halfHeight
                if (top > bottom) {
                    centerY = content.centerY().coerceIn(bottom, top)
                }
            }
            return RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
        }
    }
}
