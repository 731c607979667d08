/*
 * Static helpers that read rotation from ExifData and decide, from an ExifPolicy and a MIME type,
 * whether EXIF should be applied.
 */
package app.image.loader;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.a0_2;

public abstract class ExifUtils {
    /**
     * Only these four MIME types let RESPECT_PERFORMANCE apply EXIF.
     */
    private static final Set exifMimeTypes = a0_2.i(new String[]{"image/jpeg", "image/webp", "image/heic", "image/heif"});

    public static final boolean hasOrientation(ExifData exifData) {
        // Only a positive rotation counts, so 0 or a negative value gives false.
        return exifData.getRotationDegrees() > 0;
    }

    public static final boolean isRotatedNinetyDegrees(ExifData exifData) {
        // Only exactly 90 or 270 gives true; 180 gives false.
        return exifData.getRotationDegrees() == 90 || exifData.getRotationDegrees() == 270;
    }

    /**
     * IGNORE always gives false and RESPECT_ALL always true; RESPECT_PERFORMANCE gives true only
     * for a non-null mimeType in exifMimeTypes, so "image/png" or null gives false.
     */
    public static final boolean shouldRespectExif(ExifPolicy policy, String mimeType) {
        switch (policy) {
            case RESPECT_PERFORMANCE:
                if (mimeType != null && exifMimeTypes.contains(mimeType)) {
                    break;
                }
                return false;
            case IGNORE:
                return false;
            case RESPECT_ALL:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return true;
    }
}
