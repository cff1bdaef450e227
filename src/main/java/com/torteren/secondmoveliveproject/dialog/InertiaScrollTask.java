/*
 * Runs one step of a fling on a WheelView each time the timer fires. Each step shifts totalScrollY
 * by the remaining velocity and then decays the velocity by 20. It posts message 1000 to the
 * wheel's handler after each step. Once velocity is 20 or less, it stops scrolling and posts
 * message 2000 instead.
 */
package com.torteren.secondmoveliveproject.dialog;

import java.util.TimerTask;

public final class InertiaScrollTask extends TimerTask {
	public final WheelView wheelView;
	public final float initialVelocity;
	public float remainingVelocity;

	public InertiaScrollTask(WheelView wheelView, float velocityY) {
		this.wheelView = wheelView;
		this.initialVelocity = velocityY;
		// Integer.MAX_VALUE as a float marks that the first run has not yet clamped the velocity.
		this.remainingVelocity = (float) Integer.MAX_VALUE;
	}

	@Override
	public final void run() {
		// The first run caps the fling at ±2000; from 2000, 99 moving runs pass before the stop
		// check fires.
		if (this.remainingVelocity == (float) Integer.MAX_VALUE)
			if (Math.abs(this.initialVelocity) > 2000F) {
				if (this.initialVelocity > 0.0F)
					this.remainingVelocity = 2000F;
				else
					this.remainingVelocity = -2000F;
			} else
				this.remainingVelocity = this.initialVelocity;
		if (Math.abs(this.remainingVelocity) >= 0.0F && Math.abs(this.remainingVelocity) <= 20F) {
			this.wheelView.stopScrolling();
			this.wheelView.handler.sendEmptyMessage(2000);
			return;
		}
		// Each step is velocity / 100, truncated; 2000 gives 20 units.
		int step = (int) ((10F * this.remainingVelocity) / 1000F);
		wheelView.totalScrollY -= step;
		if (!this.wheelView.isLoop) {
			float itemHeight = this.wheelView.itemHeight;
			float top = (-this.wheelView.initPosition) * itemHeight;
			float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.initPosition) * itemHeight;
			// Without looping, reaching the first or last item pins the scroll there and sets
			// velocity to ±40. That decays to ±20, which ends the fling on the next run.
			if (this.wheelView.totalScrollY - itemHeight * 0.25D < top)
				top = this.wheelView.totalScrollY + step;
			else if (this.wheelView.totalScrollY + itemHeight * 0.25D > bottom)
				bottom = this.wheelView.totalScrollY + step;
			if (this.wheelView.totalScrollY <= top) {
				this.remainingVelocity = 40F;
				this.wheelView.totalScrollY = (int) top;
			} else if (this.wheelView.totalScrollY >= bottom) {
				this.wheelView.totalScrollY = (int) bottom;
				this.remainingVelocity = -40F;
			}
		}
		if (this.remainingVelocity < 0.0F)
			this.remainingVelocity += 20F;
		else
			this.remainingVelocity -= 20F;
		this.wheelView.handler.sendEmptyMessage(1000);
	}
}
