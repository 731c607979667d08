/*
 * Holds closeables under string keys and in an unkeyed set, and closes all of them through
 * closeAll. A volatile flag marks the registry as closed, after which a new keyed closeable is
 * closed at once instead of stored. Map and set access goes through one lock, and putting under an
 * existing key closes the closeable it replaces.
 */
package app.coroutine

class CloseableRegistry {
    @Volatile
    private var closed = false
    private val lock = SynchronizedObject()

    private val keyedCloseables: MutableMap<String, AutoCloseable> = LinkedHashMap()

    private val closeableSet: MutableSet<AutoCloseable> = LinkedHashSet()


    private fun closeSafely(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            // Checked failures from close become an unchecked RuntimeException, so one failing
            // close ends the loops in closeAll early.
            throw RuntimeException(e)
        }
    }

    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeSafely(closeable)
            return
        }

        val previous = synchronized(lock) {
            keyedCloseables.put(key, closeable)
        }
        closeSafely(previous)
    }

    fun getCloseable(key: String): AutoCloseable? {
        return synchronized(lock) {
            keyedCloseables[key]
        }
    }


    fun closeAll() {
        if (closed) return

        closed = true
        synchronized(lock) {
            // Keyed closeables are closed but stay registered
            for (closeable in keyedCloseables.values) {
                closeSafely(closeable)
            }

            for (closeable in closeableSet) {
                closeSafely(closeable)
            }

            closeableSet.clear()
        }
    }
}
