package ui.theme2;

import H0.u0_2;

/**
 * Colour constants grouped into nested singleton holders. Each value passes through u0_2.d once,
 * when its class is initialized, and the getters only return the stored long.
 */
public final class AppColors {
    /**
     * The getters are instance methods on these singletons, so call them through INSTANCE.
     */
    public static final AppColors INSTANCE = new AppColors();
    /**
     * Same literal as DarkPalette darkPrimary, but written out separately, so changing one leaves
     * the other as it is.
     */
    private static final long primary = u0_2.d(4279612306L);
    private static final long secondary = u0_2.d(4288789147L);
    private static final long tertiary = u0_2.d(4294112245L);
    /**
     * The black and white literals are repeated in LightPalette's on* fields rather than read from
     * here, so edits here do not reach them.
     */
    private static final long black = u0_2.d(4278190080L);
    private static final long white = u0_2.d(4294967295L);
    private static final long background = u0_2.d(4294967035L);
    private static final long error = u0_2.d(4293379851L);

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

    public static final class LightPalette {
        public static final LightPalette INSTANCE = new LightPalette();
        /**
         * The four primary* literals match BrandPalette's brand* literals one to one, and
         * primaryLight also matches LightSurface surfaceLow. All are separate copies, so keeping
         * them equal means editing each one.
         */
        private static final long primaryLight = u0_2.d(4293585642L);
        private static final long primaryDark = u0_2.d(4288525006L);
        private static final long primaryMain = u0_2.d(4294399317L);
        private static final long primarySoft = u0_2.d(4294111438L);
        private static final long onPrimary = u0_2.d(4294967295L);
        private static final long onSecondary = u0_2.d(4294967295L);
        private static final long onBackground = u0_2.d(4278190080L);
        private static final long onSurface = u0_2.d(4278190080L);
        private static final long onError = u0_2.d(4278190080L);
        private static final long onAccent = u0_2.d(4294967295L);
        private static final long lightTint = u0_2.d(4294638330L);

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

        public static final class LightAccent {
            public static final LightAccent INSTANCE = new LightAccent();
            /**
             * Same literal as BrandAccent accent, written out separately.
             */
            private static final long accent = u0_2.d(4288585374L);

            private LightAccent() {
            }

            public final long getAccent() {
                return accent;
            }
        }

        public static final class LightGradient {
            public static final LightGradient INSTANCE = new LightGradient();
            private static final long startColor;
            private static final long middleColor;
            private static final long endColor;
            private static final long highlightColor;
            private static final long glowColor;

            static {
                // Reading LightSurface.INSTANCE initializes LightSurface first, so its fields
                // already hold their final values here. The gradient keeps copies: start is
                // outlineColor, middle is surfaceLow, end is surfaceHigh and highlight is
                // surfaceMid. If LightSurface ever read LightGradient during its own
                // initialization, this block could see zeros instead.
                LightSurface surface = LightSurface.INSTANCE;
                startColor = surface.getOutlineColor();
                middleColor = surface.getSurfaceLow();
                endColor = surface.getSurfaceHigh();
                highlightColor = surface.getSurfaceMid();
                // The glow literal is shared with BrandGradient, but it is written out in both
                // places.
                glowColor = u0_2.d(4294262591L);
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
         * surfaceLowest equals DarkPalette darkSurface, and surfaceLow equals LightPalette
         * primaryLight. Each is its own literal.
         */
        public static final class LightSurface {
            public static final LightSurface INSTANCE = new LightSurface();
            private static final long surfaceTint = u0_2.d(4294046193L);
            private static final long surfaceLowest = u0_2.d(4294440951L);
            private static final long surfaceLow = u0_2.d(4293585642L);
            private static final long surfaceMid = u0_2.d(4289769906L);
            private static final long surfaceHigh = u0_2.d(4286151808L);
            private static final long surfaceHighest = u0_2.d(4280098081L);
            private static final long outlineColor = u0_2.d(4279440152L);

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
        private static final long darkPrimary = u0_2.d(4279612306L);
        private static final long darkSecondary = u0_2.d(4289553216L);
        private static final long darkBackground = u0_2.d(4280915909L);
        private static final long darkOnBackground = u0_2.d(4294557987L);
        private static final long darkSurface = u0_2.d(4294440951L);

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

    public static final class NeutralPalette {
        public static final NeutralPalette INSTANCE = new NeutralPalette();
        private static final long neutralGray = u0_2.d(4290145743L);
        private static final long neutralLight = u0_2.d(4294416035L);

        private NeutralPalette() {
        }

        public final long getNeutralGray() {
            return neutralGray;
        }

        public final long getNeutralLight() {
            return neutralLight;
        }
    }

    public static final class BrandPalette {
        public static final BrandPalette INSTANCE = new BrandPalette();
        private static final long brandLight = u0_2.d(4293585642L);
        private static final long brandDark = u0_2.d(4288525006L);
        private static final long brandMain = u0_2.d(4294399317L);
        private static final long brandSoft = u0_2.d(4294111438L);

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
         * The fields are declared out of numeric order, but each initializer stands alone, so the
         * order has no effect.
         */
        public static final class BrandPaletteShades {
            public static final BrandPaletteShades INSTANCE = new BrandPaletteShades();
            private static final long shade500 = u0_2.d(4286875792L);
            private static final long shade300 = u0_2.d(4282598211L);
            private static final long shade200 = u0_2.d(4281348144L);
            private static final long shade600 = u0_2.d(4293782250L);
            private static final long shade100 = u0_2.d(4280295456L);
            private static final long shade50 = u0_2.d(4279505940L);
            private static final long shade150 = u0_2.d(4281216558L);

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

        public static final class BrandAccent {
            public static final BrandAccent INSTANCE = new BrandAccent();
            private static final long accent = u0_2.d(4288585374L);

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
                // Copies values from BrandPaletteShades at class initialization: start is shade50,
                // middle is shade300, end is shade100 and highlight is shade200.
                BrandPaletteShades shades = BrandPaletteShades.INSTANCE;
                startColor = shades.getShade50();
                middleColor = shades.getShade300();
                endColor = shades.getShade100();
                highlightColor = shades.getShade200();
                glowColor = u0_2.d(4294262591L);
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
