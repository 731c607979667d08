/*
 * Holds the app's fixed colours as singleton objects: AppColors for base colours, plus nested
 * LightPalette, DarkPalette, NeutralPalette and BrandPalette groups. Some of these groups hold
 * further nested accent, surface, shade and gradient groups. Each literal colour is made once,
 * during static initialization, by ColorKt.Color from a 32-bit ARGB number. It is stored as the
 * packed long Compose uses for a Color, and its getter returns it unchanged. The two gradient
 * classes copy most of their colours from LightSurface and BrandPaletteShades when first loaded.
 * Every class has a private constructor and a single INSTANCE.
 */
package ui.theme2;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {
    /**
     * INSTANCE is created before the colour fields below are set. This is harmless because the
     * constructor reads nothing, and the getters read the static fields at call time.
     */
    public static final AppColors INSTANCE = new AppColors();
    /**
     * ColorKt.Color keeps only the low 32 bits of its argument as alpha, red, green and blue, so a
     * literal above 4294967295 would lose its upper bits.
     */
    private static final long primary = ColorKt.Color(4279612306L);
    private static final long secondary = ColorKt.Color(4288789147L);
    private static final long tertiary = ColorKt.Color(4294112245L);
    private static final long black = ColorKt.Color(4278190080L);
    private static final long white = ColorKt.Color(4294967295L);
    private static final long background = ColorKt.Color(4294967035L);
    private static final long error = ColorKt.Color(4293379851L);

    private AppColors() {
    }

    public final long getBackground() {
        return background;
    }

    public final long getBlack() {
        return black;
    }

    public final long getPrimary() {
        return primary;
    }

    public final long getError() {
        return error;
    }

    public final long getTertiary() {
        return tertiary;
    }

    public final long getWhite() {
        return white;
    }

    /**
     * Its four primary colours use the same literals as BrandPalette's four brand colours, but in
     * separate fields. Editing one set leaves the other unchanged.
     */
    public static final class LightPalette {
        public static final LightPalette INSTANCE = new LightPalette();
        private static final long primaryLight = ColorKt.Color(4293585642L);
        private static final long primaryDark = ColorKt.Color(4288525006L);
        private static final long primaryMain = ColorKt.Color(4294399317L);
        private static final long primarySoft = ColorKt.Color(4294111438L);
        /**
         * onPrimary, onSecondary and onAccent repeat white's literal, and onBackground, onSurface
         * and onError repeat black's. Each field calls ColorKt.Color separately, so changing one
         * does not change the others.
         */
        private static final long onPrimary = ColorKt.Color(4294967295L);
        private static final long onSecondary = ColorKt.Color(4294967295L);
        private static final long onBackground = ColorKt.Color(4278190080L);
        private static final long onSurface = ColorKt.Color(4278190080L);
        private static final long onError = ColorKt.Color(4278190080L);
        private static final long onAccent = ColorKt.Color(4294967295L);
        private static final long lightTint = ColorKt.Color(4294638330L);

        private LightPalette() {
        }

        public final long getPrimaryLight() {
            return primaryLight;
        }

        public final long getPrimaryDark() {
            return primaryDark;
        }

        public final long getPrimaryMain() {
            return primaryMain;
        }

        public final long getPrimarySoft() {
            return primarySoft;
        }

        /**
         * accent has the same literal as BrandAccent's accent, held in its own field.
         */
        public static final class LightAccent {
            public static final LightAccent INSTANCE = new LightAccent();
            private static final long accent = ColorKt.Color(4288585374L);

            private LightAccent() {
            }

            public final long getAccent() {
                return accent;
            }
        }

        public static final class LightGradient {
            public static final LightGradient INSTANCE = new LightGradient();
            /**
             * These fields are declared without values and set in the static block below, because
             * they come from LightSurface rather than from literals.
             */
            private static final long startColor;
            private static final long middleColor;
            private static final long endColor;
            private static final long highlightColor;
            private static final long glowColor;

            static {
                // Reading LightSurface.INSTANCE runs LightSurface's static initializer first, so
                // the getters below return its finished colours. Those colours are copied once
                // into these finals. For example, middleColor takes surfaceLow, whose literal also
                // backs LightPalette's primaryLight. Start, end and highlight take outlineColor,
                // surfaceHigh and surfaceMid.
                LightSurface surface = LightSurface.INSTANCE;
                startColor = surface.getOutlineColor();
                middleColor = surface.getSurfaceLow();
                endColor = surface.getSurfaceHigh();
                highlightColor = surface.getSurfaceMid();
                // glowColor is the only gradient colour given by a literal, and BrandGradient uses
                // the same number.
                glowColor = ColorKt.Color(4294262591L);
            }

            private LightGradient() {
            }

            public final long getStartColor() {
                return startColor;
            }

            public final long getMiddleColor() {
                return middleColor;
            }

            public final long getEndColor() {
                return endColor;
            }

            public final long getHighlightColor() {
                return highlightColor;
            }

            public final long getGlowColor() {
                return glowColor;
            }
        }

        /**
         * surfaceLow shares its literal with LightPalette's primaryLight and BrandPalette's
         * brandLight, and surfaceLowest shares its literal with DarkPalette's darkSurface.
         */
        public static final class LightSurface {
            public static final LightSurface INSTANCE = new LightSurface();
            private static final long surfaceTint = ColorKt.Color(4294046193L);
            private static final long surfaceLowest = ColorKt.Color(4294440951L);
            private static final long surfaceLow = ColorKt.Color(4293585642L);
            private static final long surfaceMid = ColorKt.Color(4289769906L);
            private static final long surfaceHigh = ColorKt.Color(4286151808L);
            private static final long surfaceHighest = ColorKt.Color(4280098081L);
            private static final long outlineColor = ColorKt.Color(4279440152L);

            private LightSurface() {
            }

            public final long getSurfaceTint() {
                return surfaceTint;
            }

            public final long getSurfaceLowest() {
                return surfaceLowest;
            }

            public final long getSurfaceLow() {
                return surfaceLow;
            }

            public final long getSurfaceMid() {
                return surfaceMid;
            }

            public final long getSurfaceHigh() {
                return surfaceHigh;
            }

            public final long getSurfaceHighest() {
                return surfaceHighest;
            }

            public final long getOutlineColor() {
                return outlineColor;
            }
        }
    }

    public static final class DarkPalette {
        public static final DarkPalette INSTANCE = new DarkPalette();
        /**
         * darkPrimary uses the same literal as AppColors' primary, so the base and dark primaries
         * match only as long as both literals are edited together.
         */
        private static final long darkPrimary = ColorKt.Color(4279612306L);
        private static final long darkSecondary = ColorKt.Color(4289553216L);
        private static final long darkBackground = ColorKt.Color(4280915909L);
        private static final long darkOnBackground = ColorKt.Color(4294557987L);
        private static final long darkSurface = ColorKt.Color(4294440951L);

        private DarkPalette() {
        }

        public final long getDarkPrimary() {
            return darkPrimary;
        }

        public final long getDarkSecondary() {
            return darkSecondary;
        }

        public final long getDarkBackground() {
            return darkBackground;
        }

        public final long getDarkOnBackground() {
            return darkOnBackground;
        }

        public final long getDarkSurface() {
            return darkSurface;
        }
    }

    /**
     * Two standalone colours that no other palette here reads.
     */
    public static final class NeutralPalette {
        public static final NeutralPalette INSTANCE = new NeutralPalette();
        private static final long neutralGray = ColorKt.Color(4290145743L);
        private static final long neutralLight = ColorKt.Color(4294416035L);

        private NeutralPalette() {
        }

        public final long getNeutralGray() {
            return neutralGray;
        }

        public final long getNeutralLight() {
            return neutralLight;
        }
    }

    /**
     * The four brand colours copy LightPalette's primaryLight, primaryDark, primaryMain and
     * primarySoft literals one for one.
     */
    public static final class BrandPalette {
        public static final BrandPalette INSTANCE = new BrandPalette();
        private static final long brandLight = ColorKt.Color(4293585642L);
        private static final long brandDark = ColorKt.Color(4288525006L);
        private static final long brandMain = ColorKt.Color(4294399317L);
        private static final long brandSoft = ColorKt.Color(4294111438L);

        private BrandPalette() {
        }

        public final long getBrandLight() {
            return brandLight;
        }

        public final long getBrandDark() {
            return brandDark;
        }

        public final long getBrandMain() {
            return brandMain;
        }

        public final long getBrandSoft() {
            return brandSoft;
        }

        /**
         * BrandGradient reads shade50, shade300, shade100 and shade200 from here. In this file,
         * shade500 and shade600 are read only through their getters.
         */
        public static final class BrandPaletteShades {
            public static final BrandPaletteShades INSTANCE = new BrandPaletteShades();
            private static final long shade500 = ColorKt.Color(4286875792L);
            private static final long shade300 = ColorKt.Color(4282598211L);
            private static final long shade200 = ColorKt.Color(4281348144L);
            private static final long shade600 = ColorKt.Color(4293782250L);
            private static final long shade100 = ColorKt.Color(4280295456L);
            private static final long shade50 = ColorKt.Color(4279505940L);
            private static final long shade150 = ColorKt.Color(4281216558L);

            private BrandPaletteShades() {
            }

            public final long getShade500() {
                return shade500;
            }

            public final long getShade300() {
                return shade300;
            }

            public final long getShade200() {
                return shade200;
            }

            public final long getShade600() {
                return shade600;
            }

            public final long getShade100() {
                return shade100;
            }

            public final long getShade50() {
                return shade50;
            }
        }

        /**
         * accent holds the same literal as LightAccent's accent.
         */
        public static final class BrandAccent {
            public static final BrandAccent INSTANCE = new BrandAccent();
            private static final long accent = ColorKt.Color(4288585374L);

            private BrandAccent() {
            }

            public final long getAccent() {
                return accent;
            }
        }

        public static final class BrandGradient {
            public static final BrandGradient INSTANCE = new BrandGradient();
            private static final long startColor;
            private static final long middleColor;
            private static final long endColor;
            private static final long highlightColor;
            private static final long glowColor;

            static {
                // Reading BrandPaletteShades.INSTANCE initializes that class first. The gradient
                // then takes shade50, shade300, shade100 and shade200 as start, middle, end and
                // highlight, so middle uses a higher-numbered shade than end.
                BrandPaletteShades shades = BrandPaletteShades.INSTANCE;
                startColor = shades.getShade50();
                middleColor = shades.getShade300();
                endColor = shades.getShade100();
                highlightColor = shades.getShade200();
                glowColor = ColorKt.Color(4294262591L);
            }

            private BrandGradient() {
            }

            public final long getStartColor() {
                return startColor;
            }

            public final long getMiddleColor() {
                return middleColor;
            }

            public final long getEndColor() {
                return endColor;
            }

            public final long getHighlightColor() {
                return highlightColor;
            }

            public final long getGlowColor() {
                return glowColor;
            }
        }
    }
}
