package analytics6

import analytics7.AnalyticsTracker

/**
 * Registry để quản lý các analytics plugin.
 * Pattern Singleton để đảm bảo chỉ có một instance.
 */
class AnalyticsRegistry private constructor() {
    /**
     * getPlugins hands out this list itself, so later addPlugin calls show in it; a plugin added
     * twice is called twice.
     */
    private val plugins = mutableListOf<AnalyticsTracker>()

    /**
     * Thêm một analytics plugin vào registry.
     * 
     * @param plugin Plugin để thêm vào
     * @return AnalyticsRegistry instance (cho fluent pattern)
     */
    fun addPlugin(plugin: AnalyticsTracker): AnalyticsRegistry {
        plugins.add(plugin)
        return this
    }

    /**
     * Trả về danh sách tất cả các plugin đã đăng ký.
     * 
     * @return List của các AnalyticsTracker
     */
    fun getPlugins(): List<AnalyticsTracker> {
        return plugins
    }

    companion object {
        @Volatile
        private var instance: AnalyticsRegistry? = null

        fun getInstance(): AnalyticsRegistry {
            // Every call takes the lock, even after the instance exists.
            return synchronized(this) {
                instance ?: AnalyticsRegistry().also { instance = it }
            }
        }
    }
}
