/*
 * Builds the typography exposed through a composition local: one font family made from four
 * weight-specific fonts, and TypographyScale objects of nine size steps. Each step is a
 * TextStyleSet of five weighted styles. A scale comes from a function of font size and line
 * height, and createScaledTypography supplies one that multiplies both by a factor.
 * rememberCustomTypography stores such a scale in the composer and rebuilds it only when the
 * Context instance or the factor changes, or when nothing is stored yet.
 */
package app.ui.theme;

import android.content.Context;

import androidx.compose.ui.platform.K_2;

import font.FontFamily;
import font.FontFamilyFactory;
import font.FontSpec;
import font.FontWeights;

import kotlin.jvm.functions.Function2;

import res.FontIds;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocals;
import runtime.ProvidableLocal;

import text.TextStyleFactory;

import unit.TextUnits;

public abstract class AppTypography {
    private static final ProvidableLocal localTypography;
    /**
     * Four font resources paired with normal, medium, semi-bold and bold weights; every style
     * built by createTextStyle here uses this family.
     */
    private static final FontFamily typographyTokens = FontFamilyFactory.create(FontSpec.create$default(FontIds.regular, FontWeights.Companion.getNormal(), 0, 0, 12, null), FontSpec.create$default(FontIds.medium, FontWeights.Companion.getMedium(), 0, 0, 12, null), FontSpec.create$default(FontIds.semiBold, FontWeights.Companion.getSemiBold(), 0, 0, 12, null), FontSpec.create$default(FontIds.bold, FontWeights.Companion.getBold(), 0, 0, 12, null));

    static {
        ProvidableLocal d;
        // The lambda supplies TypographyScale.Companion.getDefault() as the local's fallback
        // value.
        d = CompositionLocals.compositionLocalOf$default(null, () -> defaultScheme(), 1, null);
        localTypography = d;
    }

    private static final TypographyScale defaultScheme() {
        return TypographyScale.Companion.getDefault();
    }

    public static final ProvidableLocal getLocalTypography() {
        return localTypography;
    }

    public static final FontFamily getTypographyTokens() {
        return typographyTokens;
    }

    /**
     * function2 is called nine times while the anonymous scale is constructed, each time with font
     * size then line height, from (34, 41) down to (10, 12). Each result is cast to TextStyleSet,
     * so any other return type throws ClassCastException. text16, text14, text12 and text10 return
     * the stored sets.
     */
    private static final TypographyScale createTypographyScale(Function2 function2) {
        return new TypographyScale() {
            private final TextStyleSet size34 = (TextStyleSet) function2.invoke(Float.valueOf(34.0f), Float.valueOf(41.0f));

            private final TextStyleSet size28 = (TextStyleSet) function2.invoke(Float.valueOf(28.0f), Float.valueOf(34.0f));

            private final TextStyleSet size22 = (TextStyleSet) function2.invoke(Float.valueOf(22.0f), Float.valueOf(28.0f));

            private final TextStyleSet size20 = (TextStyleSet) function2.invoke(Float.valueOf(20.0f), Float.valueOf(25.0f));

            private final TextStyleSet size18 = (TextStyleSet) function2.invoke(Float.valueOf(18.0f), Float.valueOf(26.0f));

            private final TextStyleSet size16 = (TextStyleSet) function2.invoke(Float.valueOf(16.0f), Float.valueOf(24.0f));

            private final TextStyleSet size14 = (TextStyleSet) function2.invoke(Float.valueOf(14.0f), Float.valueOf(20.0f));

            private final TextStyleSet size12 = (TextStyleSet) function2.invoke(Float.valueOf(12.0f), Float.valueOf(16.0f));

            private final TextStyleSet size10 = (TextStyleSet) function2.invoke(Float.valueOf(10.0f), Float.valueOf(12.0f));

            @Override
            public TextStyleSet text16() {
                return this.size16;
            }

            @Override
            public TextStyleSet text12() {
                return this.size12;
            }

            @Override
            public TextStyleSet text10() {
                return this.size10;
            }

            @Override
            public TextStyleSet text14() {
                return this.size14;
            }
        };
    }

    /**
     * Passes the caller's function straight through, so it must return a TextStyleSet for each
     * pair.
     */
    public static final TypographyScale buildTypography(Function2 function2) {
        return createTypographyScale(function2);
    }

    /**
     * f is the factor, f2 the font size and f3 the line height. The five styles use normal,
     * medium, semi-bold, bold and bold again, all in typographyTokens.
     */
    private static final TextStyleSet createScaledTypography(float f, float f2, float f3) {
        return new TextStyleSet(createTextStyle(f, FontWeights.Companion.getNormal(), f2, f3, typographyTokens), createTextStyle(f, FontWeights.Companion.getMedium(), f2, f3, typographyTokens), createTextStyle(f, FontWeights.Companion.getSemiBold(), f2, f3, typographyTokens), createTextStyle(f, FontWeights.Companion.getBold(), f2, f3, typographyTokens), createTextStyle(f, FontWeights.Companion.getBold(), f2, f3, typographyTokens));
    }

    public static final float scaleFloat(float f, float f2) {
        return f * f2;
    }

    // The font size and the line height are both scaled by the given factor
    private static final TextStyleFactory createTextStyle(float f, FontWeights fontWeights, float f2, float f3, FontFamily fontFamily) {
        // Example: factor 1.5 with size 16 and line height 24 gives 24 sp and 36 sp.
        long j = TextUnits.sp(scaleFloat(f2, f));
        long j2 = TextUnits.sp(scaleFloat(f3, f));
        // Only font size, weight, family and line height are set here; the other positions get 0L,
        // null or 0.
        return new TextStyleFactory(0L, j, fontWeights, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, j2, null, null, null, 0, 0, null, 16646105, null);
    }

    /**
     * Bit 16 of i replaces fontFamily with typographyTokens; without that bit, the given family is
     * used.
     */
    static TextStyleFactory createTextStyle$default(float f, FontWeights fontWeights, float f2, float f3, FontFamily fontFamily, int i, Object obj) {
        return createTextStyle(f, fontWeights, f2, f3, (i & 16) != 0 ? typographyTokens : fontFamily);
    }

    public static final TypographyScale rememberCustomTypography(final float f, Composer composer, int i) {
        // Two replace groups are opened; the inner one around the remembered slot is ended first
        // and this outer one last, just before returning.
        composer.startReplaceGroup(-265481667);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-265481667, i, -1, "com.example.restore.internal.ui.design_system.rememberCustomTypography (Typography.kt:87)");
        }
        Context context = (Context) composer.consume(K_2.g());
        composer.startReplaceGroup(1306855899);
        boolean contextChanged = composer.changedInstance(context);
        boolean scaleChanged = true;
        // The flags in i decide whether f counts as changed. With i & 6 equal to 4, as for i = 4,
        // it is always treated as changed. With i = 2, (2 ^ 6) = 4 passes the first test, so it
        // counts as unchanged without asking the composer. With i = 0, 6 exceeds 4, so
        // composer.changed(f) decides.
        if ((((i & 14) ^ 6) <= 4 || !composer.changed(f)) && (i & 6) != 4) {
            scaleChanged = false;
        }
        boolean invalid = contextChanged | scaleChanged;
        Object cached = composer.rememberedValue();
        // The composer's empty marker means nothing is stored yet, so the first call always builds
        // a scale.
        if (invalid || cached == Composer.Companion.getEmpty()) {
            // The lambda captures f, so each size and line height in the new scale is multiplied
            // by it; f = 1 keeps the base pairs.
            cached = createTypographyScale((f2, f3) -> createScaledTypography(f, (float) f2, (float) f3));
            composer.updateRememberedValue(cached);
        }
        TypographyScale typography = (TypographyScale) cached;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return typography;
    }
}
