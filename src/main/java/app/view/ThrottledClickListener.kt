/*
 * Applies the same gate as the click package's DebouncedClickListener: a subclass's
 * onThrottledClick runs only for enabled views, and only once intervalMillis has passed since the
 * last accepted click.
 */
package app.view

import android.view.View

/**
 * 节流点击监听器
 * 防止用户快速连续点击导致的重复触发
 *
 * @param intervalMillis 点击间隔时间（毫秒）
 */
abstract class ThrottledClickListener(
    private val intervalMillis: Long
) : View.OnClickListener {

    /**
     * This is set only on accepted clicks, so rejected taps do not extend the wait.
     */
    private var lastClickTime: Long = 0

    /**
     * 节流点击回调
     * @param view 被点击的View
     */
    abstract fun onThrottledClick(view: View)

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (view != null && view.isEnabled) {
            // 检查点击间隔，防止快速连续点击
            if (currentTime - lastClickTime >= intervalMillis) {
                lastClickTime = currentTime
                onThrottledClick(view)
            }
        }
    }

    companion object
}
