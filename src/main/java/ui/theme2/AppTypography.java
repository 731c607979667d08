/*
 * Sets up text styles in two parts. First, one FontFamily is built at class load from four
 * AppFonts entries, each with a weight. Second, CustomTypography sets are built by calling a style
 * factory with nine fixed size and line-height pairs. rememberCustomTypography supplies a factory
 * that multiplies each pair by a scale and makes five weighted styles per pair, and it caches the
 * result in the Composer. createTypography accepts any caller-supplied factory, and
 * typographyLocal is created from the default CustomTypography.
 */
package ui.theme2;

import android.content.Context;

import androidx.compose.ui.platform.K_2;

import app.beauty2.AppFonts;

import g1.I_2;

import k1.A_2;
import k1.FontFamily;
import k1.l_2;
import k1.p_2;

import kotlin.jvm.functions.Function2;

import o0.Composer;
import o0.ComposerKt;
import o0.F0_2;
import o0.w_2;

public abstract class AppTypography {
    private static final FontFamily textStyleLocal;
    private static final F0_2 typographyLocal;

    static {
        int size1 = AppFonts.bold;
        A_2.a_2 weights = A_2.b;
        // The bold, semiBold, medium and regular fonts are paired in order with A_2.b's a(), d(),
        // b() and c(). createFontStyles passes these same weight calls to its styles.
        textStyleLocal = l_2.a(
                p_2.b(size1, weights.a(), 0, 0, 12, (Object) null),
                p_2.b(AppFonts.semiBold, weights.d(), 0, 0, 12, (Object) null),
                p_2.b(AppFonts.medium, weights.b(), 0, 0, 12, (Object) null),
                p_2.b(AppFonts.regular, weights.c(), 0, 0, 12, (Object) null)
        );
        typographyLocal = w_2.d(null, AppTypography::getDefaultTypography, 1, null);
    }

    private static final CustomTypography getDefaultTypography() {
        return CustomTypography.Companion.getDefault();
    }

    /**
     * The factory gets a boxed Float size and line height and must return a WeightedTextStyles.
     * buildTypography casts each result, so any other type throws ClassCastException while the
     * typography is built.
     */
    public static final CustomTypography createTypography(Function2 styleFactory) {
        return buildTypography(styleFactory);
    }

    public static final FontFamily getTextStyles() {
        return textStyleLocal;
    }

    /**
     * Font size and line height are both scaled, so size 16, line height 24 and scale 1.5 give
     * size 24 and line height 36.
     */
    private static I_2 createTextStyle(float scale, A_2 fontWeight, float fontSize, float lineHeightVal, FontFamily appFont) {
        long fontSizeSp = r1.w_2.d(scaleFloat(fontSize, scale));
        long lineHeightSp = r1.w_2.d(scaleFloat(lineHeightVal, scale));
        // Only fontSizeSp, fontWeight, appFont and lineHeightSp come from the parameters; every
        // other argument is a fixed literal.
        return new I_2(
                0L,
                fontSizeSp,
                fontWeight,
                null,
                null,
                appFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                lineHeightSp,
                null,
                null,
                null,
                0,
                0,
                null,
                16646105,
                null
        );
    }

    private static CustomTypography buildTypography(Function2 textStyle) {
        return new CustomTypography() {
            private final WeightedTextStyles displayLarge;
            private final WeightedTextStyles headlineLarge;
            private final WeightedTextStyles displayMedium;
            private final WeightedTextStyles displaySmall;
            private final WeightedTextStyles headlineMedium;
            private final WeightedTextStyles headlineSmall;
            private final WeightedTextStyles titleLarge;
            private final WeightedTextStyles titleMedium;
            private final WeightedTextStyles titleSmall;

            {
                // The nine factory calls run in field order when the object is created. Several
                // pairs reuse one style's size as another's line height: 34 is displayLarge's size
                // and displayMedium's line height.
                Float size34 = 34.0F;
                this.displayLarge = (WeightedTextStyles) textStyle.invoke(size34, 41.0F);
                Float size28 = 28.0F;
                this.displayMedium = (WeightedTextStyles) textStyle.invoke(size28, size34);
                this.displaySmall = (WeightedTextStyles) textStyle.invoke(22.0F, size28);
                Float size20 = 20.0F;
                this.headlineLarge = (WeightedTextStyles) textStyle.invoke(size20, 25.0F);
                this.headlineMedium = (WeightedTextStyles) textStyle.invoke(18.0F, 26.0F);
                Float size16 = 16.0F;
                this.headlineSmall = (WeightedTextStyles) textStyle.invoke(size16, 24.0F);
                this.titleLarge = (WeightedTextStyles) textStyle.invoke(14.0F, size20);
                Float size12 = 12.0F;
                this.titleMedium = (WeightedTextStyles) textStyle.invoke(size12, size16);
                this.titleSmall = (WeightedTextStyles) textStyle.invoke(10.0F, size12);
            }

            @Override
            public WeightedTextStyles getHeadlineSmall() {
                return headlineSmall;
            }

            @Override
            public WeightedTextStyles getTitleLarge() {
                return titleLarge;
            }

            @Override
            public WeightedTextStyles getHeadlineMedium() {
                return headlineMedium;
            }
        };
    }

    public static final F0_2 getTypographyLocal() {
        return typographyLocal;
    }

    /**
     * Nothing is clamped: scale 1 keeps the size, scale 0 gives 0, and a negative scale gives a
     * negative size.
     */
    public static float scaleFloat(float size, float scale) {
        return size * scale;
    }

    public static final CustomTypography rememberCustomTypography(float scale, Composer composer, int changed) {
        composer.T(-867844135);
        if (ComposerKt.H()) {
            ComposerKt.Q(-867844135, changed, -1, "com.elrino.beauty_full.internal.ui.design_system.rememberCustomTypography (Typography.kt:88)");
        }
        Context context = (Context) composer.F(K_2.g());
        composer.T(-1315149801);
        // The remembered typography is rebuilt when the context or the scale changes
        boolean contextChanged = composer.S(context);
        // Because && binds tighter than ||, composer.c(scale) is asked only when ((changed & 14) ^
        // 6) > 4. With changed 0, 0^6 is 6, so composer.c decides. With changed 4, 4^6 is 2, which
        // skips composer.c, but (4 & 6) == 4 makes the result true. With changed 2, both tests
        // fail, so only contextChanged can force a rebuild.
        boolean invalid = (((changed & 14) ^ 6) > 4 && composer.c(scale) || (changed & 6) == 4) | contextChanged;
        Object cached = composer.B();
        // When neither test holds, the object from composer.B() is reused as is and the factory is
        // never called.
        if (invalid || cached == Composer.a.a()) {
            // The lambda captures scale and unboxes the two Floats, so a null argument would throw
            // NullPointerException.
            cached = buildTypography((fontSize, lineHeight) -> AppTypography.createFontStyles(scale, (Float) fontSize, (Float) lineHeight));
            composer.s(cached);
        }
        CustomTypography typography = (CustomTypography) cached;
        composer.O();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        composer.O();
        return typography;
    }

    /**
     * All five styles share the size, line height, scale and textStyleLocal, and differ only in
     * the weight taken from A_2.b.
     */
    private static WeightedTextStyles createFontStyles(float scale, float size, float lineHeight) {
        A_2.a_2 weights = A_2.b;
        return new WeightedTextStyles(createTextStyle(scale, weights.a(), size, lineHeight, textStyleLocal), createTextStyle(scale, weights.d(), size, lineHeight, textStyleLocal), createTextStyle(scale, weights.b(), size, lineHeight, textStyleLocal), createTextStyle(scale, weights.c(), size, lineHeight, textStyleLocal), createTextStyle(scale, weights.c(), size, lineHeight, textStyleLocal));
    }
}
