/*
 * Calls a listener's onTick once at start and then every 60,000 ms on a java.util.Timer background
 * thread. Each start cancels the previous timer before creating a new one.
 */
package app.matchui

import java.util.Timer
import java.util.TimerTask

object PeriodicTimer {
    private var timer: Timer? = null

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    fun start(listener: TickListener) {
        cancel()
        if (timer == null) {
            timer = Timer()
        }
        timer?.schedule(
            TickTask(listener),
            0L, 1000L * 60 // 每分钟执行一次（支持立即触发）
        )
    }

    private class TickTask(private val tickListener: TickListener) : TimerTask() {
        override fun run() {
            tickListener.onTick()
        }
    }

    interface TickListener {
        fun onTick()
    }
}
