/*
 * Runs a once-per-second countdown on a java.util.Timer and reports each remaining value to a
 * listener as HH:MM:SS, then "0" when it runs out. A generation counter is bumped on each start
 * and captured by each task, so tasks left over from an earlier start cancel themselves. All
 * shared state is read and written under the object's lock.
 */
package app.matchui

import java.util.Timer
import java.util.TimerTask

object CountdownTimer {
    private var remaining = 0
    private var timer: Timer? = null
    private var generation = 0

    @Synchronized
    fun stop() {
        timer?.cancel()
        timer = null
    }

    @Synchronized
    fun start(seconds: Int, listener: CountdownListener) {
        remaining = seconds
        stop()
        generation++
        if (timer == null) {
            timer = Timer()
        }
        // The first tick fires at delay 0 and decrements straight away, so start(10) first reports
        // "00:00:09".
        timer?.schedule(CountdownTask(listener), 0, 1000)
    }

    /**
     * 格式化剩余时间为 HH:MM:SS 格式
     */
    private fun format(seconds: Int): String {
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        return "${if (h < 10) "0$h" else h}:${if (m < 10) "0$m" else m}:${if (s < 10) "0$s" else s}"
    }

    interface CountdownListener {
        fun onTick(time: String)
    }

    private class CountdownTask(private val listener: CountdownListener) : TimerTask() {
        private val gen = generation

        override fun run() {
            synchronized(CountdownTimer) {
                if (gen != generation) {
                    cancel()
                    return
                }
                remaining--
                if (remaining <= 0) {
                    listener.onTick("0")
                    stop()
                } else {
                    listener.onTick(format(remaining))
                }
            }
        }
    }
}
