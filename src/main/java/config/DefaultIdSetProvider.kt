/*
 * Supplies the known id set from the successGeneratedStyle value of the shared BasePrefers, and
 * exposes one lazily created shared instance.
 */
package config

import com.elrino.artimindchatbox.utils.BasePrefers

class DefaultIdSetProvider : IdSetSource {
    override val knownIds: Set<String>
        get() {
            // Delegate to the shared BasePrefers instance
            val basePrefers = BasePrefers.Companion.getInstance()
            // The value is read again on each access, and null becomes an empty set.
            return basePrefers.successGeneratedStyle.orEmpty()
        }

    companion object {
        @Volatile
        private var instance: DefaultIdSetProvider? = null

        fun getInstance(): DefaultIdSetProvider {
            // Double-checked locking together with @Volatile means only one instance is created,
            // even when several threads call this at the same time.
            if (instance == null) {
                synchronized(DefaultIdSetProvider::class.java) {
                    if (instance == null) {
                        instance = DefaultIdSetProvider()
                    }
                }
            }
            return instance!!
        }
    }
}
