/*
 * Holds an image's buffered source, or a file path to open one from, together with metadata and a
 * file system. Every access goes through one lock. Once closed, getSource and getPath throw
 * IllegalStateException. Closing shuts any open source quietly and deletes the file at the path,
 * if one is set.
 */
package app.image.decode

import imaging.Closeables
import storage.BufferedSource
import storage.FilePath
import storage.FileSystem
import storage.Sources

class SourceWrapper(
    source: BufferedSource,
    private val fileSystem: FileSystem,
    private val metadata: PaletteSelection.Metadata
) : PaletteSelection {
    private var pathValue: FilePath? = null
    private var sourceValue: BufferedSource? = source
    private var closed = false
    private val lock = Any()

    override fun getMetadata(): PaletteSelection.Metadata = metadata

    override fun getFileSystem(): FileSystem = fileSystem

    override fun getSource(): BufferedSource = synchronized(lock) {
        checkNotClosed()
        // Opens a buffered source from the path only when none is held, then caches it for later
        // calls.
        sourceValue ?: Sources.buffer(fileSystem.source(pathValue!!)).also { sourceValue = it }
    }

    override fun getPath(): FilePath? = synchronized(lock) {
        checkNotClosed()
        pathValue
    }

    override fun close() {
        synchronized(lock) {
            closed = true
            sourceValue?.let { Closeables.closeQuietly(it) }
            pathValue?.let { fileSystem.delete(it) }
        }
    }

    private fun checkNotClosed() = check(!closed) { "closed" }
}
