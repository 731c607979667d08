/*
 * Three levels of EXIF handling read by ExifUtils.shouldRespectExif, from ignoring EXIF to
 * respecting it for every MIME type.
 */
package app.image.loader;

public enum ExifPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL
}
