/*
 * Scaling arithmetic for images: an integer power-of-two sample size and a double scale factor.
 * Each picks between the per-axis ratios according to Scale, FILL or FIT.
 */
package app.image.loader;

import imagesize.Scale;

import kotlin.NoWhenBranchMatchedException;

public final class ScaleCalculator {
    public static final ScaleCalculator instance = new ScaleCalculator();

    private ScaleCalculator() {
    }

    /**
     * Each axis ratio is integer-divided, then rounded down to a power of two by highestOneBit;
     * FILL takes the smaller and FIT the larger. Example: 4000x3000 into 1000x1000 gives ratios 4
     * and 3 and powers 4 and 2, so FILL yields 2 and FIT 4. A destination larger than the source
     * gives ratio 0, and a zero dstWidth or dstHeight throws ArithmeticException.
     */
    public static final int computeSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale scale) {
        int highestOneBit = Integer.highestOneBit(srcWidth / dstWidth);
        int highestOneBit2 = Integer.highestOneBit(srcHeight / dstHeight);
        int i;
        switch (scale) {
            case FILL:
                i = Math.min(highestOneBit, highestOneBit2);
                break;
            case FIT:
                i = Math.max(highestOneBit, highestOneBit2);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return kotlin.ranges.c_2.d(i, 1);
    }

    /**
     * The ratio is destination over source on each axis. FILL takes the larger so both axes cover
     * the destination, and FIT the smaller so both fit inside it. Example: 400x200 into 100x100
     * gives 0.25 and 0.5, so FILL is 0.5 and FIT 0.25.
     */
    public static final double computeScale(double srcWidth, double srcHeight, double dstWidth, double dstHeight, Scale scale) {
        double d;
        double d2 = dstWidth / srcWidth;
        double d3 = dstHeight / srcHeight;
        switch (scale) {
            case FILL:
                d = Math.max(d2, d3);
                break;
            case FIT:
                d = Math.min(d2, d3);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return d;
    }

    /**
     * Same choice as computeScale, but each int is cast to double before dividing, so 100 over 400
     * gives 0.25 rather than 0.
     */
    public static final double computeScaleFromSizes(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale scale) {
        double d;
        double d2 = (double) dstWidth / srcWidth;
        double d3 = (double) dstHeight / srcHeight;
        switch (scale) {
            case FILL:
                d = Math.max(d2, d3);
                break;
            case FIT:
                d = Math.min(d2, d3);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return d;
    }
}
