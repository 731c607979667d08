package diskcache

import Dk.B_2
import Dk.h_2
import Dk.k_2
import kotlin.coroutines.CoroutineContext

/**
 * [DiskCache] backed by a [DiskLruCache]. Each entry keeps its metadata at index 0 and its data at index 1.
 */
internal class DiskCacheImpl(
    val maxSize: Long,
    val directory: B_2,
    override val fileSystem: k_2,
    cont: CoroutineContext,
) : DiskCache {

    /**
     * Each entry uses index 0 for metadata and index 1 for data; the wrappers below read and write
     * those two files.
     */
    private val cache = DiskLruCache(
        fileSystem,
        directory,
        cont,
        maxSize,
        3,
        2
    )

    /**
     * Hashes the key into the name used by the underlying cache.
     */
    private fun String.keyOf(): String {
        // The same key always hashes to the same name, so openSnapshot and openEditor reach the
        // same entry.
        return h_2.d.c(this).A().m()
    }

    /**
     * Get the named snapshot from the cache, or null if it doesn't exist.
     */
    override fun openSnapshot(key: String): DiskCache.Snapshot? {
        val snapshot = cache.get(key.keyOf())

        return if (snapshot != null) {
            SnapshotWrapper(snapshot)
        } else null
    }

    /**
     * Open an editor for the given key, or null if none is available.
     */
    override fun openEditor(key: String): DiskCache.Editor? {
        val editor = cache.edit(key.keyOf())

        return if (editor != null) {
            EditorWrapper(editor)
        } else null
    }

    companion object

    /**
     * Callers must call close2 when done so the underlying snapshot is released.
     */
    private class SnapshotWrapper(private val lruSnapshot: DiskLruCache.LruSnapshot) : DiskCache.Snapshot {
        override fun close2() {
            lruSnapshot.release()
        }

        override fun getEditor(): EditorWrapper? {
            // Returns null when the underlying cache gives no editor for this entry.
            val editor = lruSnapshot.edit()

            return if (editor != null) {
                EditorWrapper(editor)
            } else null
        }

        /**
         * Index 1 is data and index 0 is metadata. EditorWrapper uses the same layout, so change
         * both together.
         */
        override fun getData(): B_2 = lruSnapshot.file(1)

        override fun getMetadata(): B_2 = lruSnapshot.file(0)


    }

    private class EditorWrapper(private val lruEditor: DiskLruCache.LruEditor) : DiskCache.Editor {
        override fun close() {
            lruEditor.close()
        }

        override fun toSnapshot(): SnapshotWrapper? {
            // Returns null when the edit yields no readable entry.
            val lruSnapshot = lruEditor.snapshot()

            return if (lruSnapshot != null) {
                SnapshotWrapper(lruSnapshot)
            } else null
        }

        override fun getData(): B_2 = lruEditor.file(1)

        override fun getMetadata(): B_2 = lruEditor.file(0)
    }
}
