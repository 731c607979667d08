/*
 * Builds text styles for the theme. A shared list of four font entries is made once from
 * FontSizes, and createTextStyle scales each size and line height by a factor and attaches that
 * list. buildTypography calls a caller-supplied factory once per text role with a size and
 * line-height pair, then keeps the results in an anonymous ThemeColorsSource.
 * rememberCustomTypography stores the built object on the composer and reuses it until the font
 * scale or the Context changes.
 */
package ui.theme;

import android.content.Context;

import androidx.compose.ui.platform.K_2;

import beautify.sdk.FontSizes;

import g1.I_2;

import k1.A_2;
import k1.k_2;
import k1.l_2;
import k1.p_2;

import kotlin.jvm.functions.Function2;

import o0.F0_2;
import o0.o_2;
import o0.w_2;

public abstract class Typography {

    /**
     * Built once in the static block and passed as the last argument to every createTextStyle
     * call, so all styles share it.
     */
    private static final k_2 defaultTextStyles;

    private static final F0_2 localTypography;

    static {
        final int size = FontSizes.NORMAL;
        final var weights = A_2.b;
        defaultTextStyles = l_2.a(
                p_2.b(size, weights.a(), 0, 0, 12, null),
                p_2.b(FontSizes.MEDIUM, weights.d(), 0, 0, 12, null),
                p_2.b(FontSizes.SEMI_BOLD, weights.b(), 0, 0, 12, null),
                p_2.b(FontSizes.BOLD, weights.c(), 0, 0, 12, null)
        );

        // Given defaultTypography as a lambda, so the Companion's default is not fetched here.
        localTypography = w_2.d(null, () -> defaultTypography(), 1, null);
    }

    private static ThemeColorsSource defaultTypography() {
        return ThemeColorsSource.Companion.getDefaultTypography();
    }


    /**
     * A plain product: 14 at factor 1.25 gives 17.5, and a factor of 1 leaves the value unchanged.
     */
    public static final float scale(float value, float factor) {
        return value * factor;
    }

    private static I_2 createTextStyle(float fontFactor, A_2 weight,
                                       float fontSize, float lineHeight, k_2 fontFamily) {
        // Font size and line height both follow fontFactor, so body 16/24 at factor 1.5 gets
        // size 24 and line height 36.
        long fontSizeSp = r1.w_2.d(scale(fontSize, fontFactor));
        long lineHeightSp = r1.w_2.d(scale(lineHeight, fontFactor));
        // Only the size, weight, font list and line height vary between calls. Every other
        // argument is the same fixed null or zero on every call.
        return new I_2(0L, fontSizeSp, weight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, lineHeightSp, null, null, null, 0, 0, null, 16646105, null);
    }

    public static k_2 getDefaultTextStyles() {
        return defaultTextStyles;
    }

    public static final ThemeColorsSource createTypography(Function2 styleBuilder) {
        return buildTypography(styleBuilder);
    }

    /**
     * Calls factory nine times during construction, from 34/41 down to 10/12. Each result is cast
     * to TypographyStyles, so a factory returning anything else throws ClassCastException while
     * the object is being built.
     */
    private static ThemeColorsSource buildTypography(final Function2 factory) {
        return new ThemeColorsSource() {
            final TypographyStyles display;
            final TypographyStyles headline;
            final TypographyStyles titleLarge;
            final TypographyStyles titleMedium;
            final TypographyStyles titleSmall;
            final TypographyStyles body;
            final TypographyStyles bodySmall;
            final TypographyStyles caption;
            final TypographyStyles label;

            {
                display = (TypographyStyles) factory.invoke(34.0f, 41.0f);
                headline = (TypographyStyles) factory.invoke(28.0f, 34.0f);
                titleLarge = (TypographyStyles) factory.invoke(22.0f, 28.0f);
                titleMedium = (TypographyStyles) factory.invoke(20.0f, 25.0f);
                titleSmall = (TypographyStyles) factory.invoke(18.0f, 26.0f);
                body = (TypographyStyles) factory.invoke(16.0f, 24.0f);
                bodySmall = (TypographyStyles) factory.invoke(14.0f, 20.0f);
                caption = (TypographyStyles) factory.invoke(12.0f, 16.0f);
                label = (TypographyStyles) factory.invoke(10.0f, 12.0f);
            }

            // These getters return the values stored at construction, so the factory is never
            // called again.
            @Override
            public TypographyStyles getBody() {
                return this.body;
            }

            @Override
            public TypographyStyles getCaption() {
                return this.caption;
            }

            @Override
            public TypographyStyles getLabel() {
                return this.label;
            }

            @Override
            public TypographyStyles getBodySmall() {
                return this.bodySmall;
            }
        };
    }

    public static F0_2 getLocalTypography() {
        return localTypography;
    }

    public static final ThemeColorsSource rememberCustomTypography(final float fontScale, o0.l_2 $composer, int $changed) {
        $composer.T(-1155139499);
        if (o_2.H())
            o_2.Q(-1155139499, $changed, -1,
                    "com.example.beautify_template.internal.design_system.rememberCustomTypography (Typography.kt:89)");

        Context context = (Context) $composer.F(K_2.g());

        $composer.T(842099839);
        // The typography is rebuilt when the font scale or the context changes
        boolean contextChanged = $composer.S(context);
        // With $changed 4, (4 & 14) ^ 6 is 2, which is not above 4, but (4 & 6) == 4 holds, so it
        // rebuilds without calling c(fontScale). With $changed 0, 0 ^ 6 is 6, so c(fontScale)
        // decides.
        boolean invalid$iv = (((($changed & 14 ^ 6) > 4 && $composer.c(fontScale)) || ($changed & 6) == 4) | contextChanged);

        Object $dirty = $composer.B();

        // Also builds when the stored object equals o0.l_2.a.a(). Otherwise the object from B() is
        // reused, and only a newly built one is passed to s.
        if (invalid$iv || $dirty == o0.l_2.a.a()) {
            // buildTypography passes boxed Floats, so the (float) casts unbox them. fontScale is
            // captured as the scale factor for every role.
            $dirty = buildTypography((fontSize, lineHeight) -> buildStyles(fontScale, (float) fontSize, (float) lineHeight));
            $composer.s($dirty);
        }

        ThemeColorsSource result = (ThemeColorsSource) $dirty;

        $composer.O();
        if (o_2.H()) o_2.P();

        $composer.O();

        return result;
    }

    /**
     * Makes five styles with the same scaled size and line height that differ only in weight, and
     * the fourth and fifth both use weights.c(). At factor 1, body 16/24 gives every style size 16
     * and line height 24.
     */
    private static TypographyStyles buildStyles(float fontFactor, float fontSize, float lineHeight) {
        final var weights = A_2.b;
        return new TypographyStyles(
                createTextStyle(fontFactor, weights.a(), fontSize, lineHeight, defaultTextStyles),
                createTextStyle(fontFactor, weights.d(), fontSize, lineHeight, defaultTextStyles),
                createTextStyle(fontFactor, weights.b(), fontSize, lineHeight, defaultTextStyles),
                createTextStyle(fontFactor, weights.c(), fontSize, lineHeight, defaultTextStyles),
                createTextStyle(fontFactor, weights.c(), fontSize, lineHeight, defaultTextStyles)
        );
    }
}
