/*
 * Wraps View.OnClickListener so that a subclass's onDebouncedClick runs only for enabled views,
 * and only when at least intervalMillis has passed since the last accepted click.
 */
package app.click

import android.view.View

/**
 * 防抖点击监听器
 * 防止用户快速连续点击导致的重复触发
 *
 * @param intervalMillis 点击间隔时间（毫秒）
 */
abstract class DebouncedClickListener(
    private val intervalMillis: Long
) : View.OnClickListener {

    /**
     * This is updated only on accepted clicks, so rejected taps never extend the wait, and the 0
     * start lets the first click through.
     */
    private var lastClickTime: Long = 0

    /**
     * 防抖点击回调
     * @param view 被点击的View
     */
    abstract fun onDebouncedClick(view: View)

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (view != null && view.isEnabled) {
            // 检查点击间隔，防止快速连续点击
            if (currentTime - lastClickTime >= intervalMillis) {
                lastClickTime = currentTime
                onDebouncedClick(view)
            }
        }
    }

    companion object
}
