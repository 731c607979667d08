/*
 * Exposes two styleable arrays, each followed by its attribute indexes into the TypedArray
 * obtained with that array.
 */
package res;

import com.elrino.artimindchatbox.R;

/**
 * Styleables of coreai's countdown and before/after slider, read from the app's R.
 */
public final class StyleableIds {
    /**
     * Never instantiated; all members are static.
     */
    private StyleableIds() {
    }

    public static final int[] CountdownStyle = R.styleable.CountdownStyle;
    public static final int CountdownStyle_labelTextSize = R.styleable.CountdownStyle_labelTextSize;
    public static final int[] before_after_style = R.styleable.before_after_style;
    /**
     * These three indexes, after, before and thumb, belong to before_after_style only.
     */
    public static final int before_after_style_before_after_after_drawable = R.styleable.before_after_style_before_after_after_drawable;
    public static final int before_after_style_before_after_before_drawable = R.styleable.before_after_style_before_after_before_drawable;
    public static final int before_after_style_before_after_thumb = R.styleable.before_after_style_before_after_thumb;
}
