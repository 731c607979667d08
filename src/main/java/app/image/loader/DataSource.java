/*
 * Four constants for where loaded image data came from: memory cache, memory, disk or network.
 */
package app.image.loader;

public enum DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
