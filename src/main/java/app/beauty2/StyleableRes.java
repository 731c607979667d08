/*
 * Holds the styleable arrays and attribute indexes of two rounded image views, taken from the
 * app's R. The int[] fields are attribute arrays to pass to obtainStyledAttributes. The int fields
 * are indexes into the TypedArray that comes back, and they are valid only with the array they
 * belong to.
 */
package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Styleable attributes of the beauty modules' views, read from the app's R.
 */
public final class StyleableRes {
    /**
     * Private constructor keeps the holder static-only.
     */
    private StyleableRes() {
    }

    public static final int[] RoundedCornerImageView = R.styleable.RoundedCornerImageView;
    public static final int RoundedCornerImageView_cornerRadius = R.styleable.RoundedCornerImageView_cornerRadius;
    /**
     * cornerRadius and roundedCornerImageViewRadius are further aliases for the
     * RoundedCornerImageView corner-radius index. Use them only with that view's array.
     */
    public static final int cornerRadius = R.styleable.RoundedCornerImageView_cornerRadius;
    public static final int[] roundedCornerImageView = R.styleable.RoundedCornerImageView;
    public static final int roundedCornerImageViewRadius = R.styleable.RoundedCornerImageView_cornerRadius;
    /**
     * These six fields read the beauty-full rounded view's array: one overall corner radius and
     * one radius for each corner.
     */
    public static final int[] roundedImageView = R.styleable.VslBeautyFullCustomRoundedImageView;
    public static final int roundedImageViewCornerRadius = R.styleable.VslBeautyFullCustomRoundedImageView_cornerRadius;
    public static final int roundedImageViewTopLeftRadius = R.styleable.VslBeautyFullCustomRoundedImageView_topLeftRadius;
    public static final int roundedImageViewTopRightRadius = R.styleable.VslBeautyFullCustomRoundedImageView_topRightRadius;
    public static final int roundedImageViewBottomRightRadius = R.styleable.VslBeautyFullCustomRoundedImageView_bottomRightRadius;
    public static final int roundedImageViewBottomLeftRadius = R.styleable.VslBeautyFullCustomRoundedImageView_bottomLeftRadius;
}
