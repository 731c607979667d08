/*
 * Holds the app's fixed colors as static long fields, grouped into singleton classes that callers
 * reach through each class's INSTANCE and getters. Every value is computed once, in a static
 * initializer, by passing a literal to u0_2.d. Java runs each nested class's initializer
 * separately, on that class's first use, not when the outer class initializes. SurfaceOverlay and
 * OverlayColors copy most of their values from SurfaceShades and PrimaryShades, so reading them
 * initializes those classes first. Many literals recur across groups, so editing a literal under
 * one name leaves its twins unchanged.
 */
package ui.theme;

import H0.u0_2;

/** @noinspection unused*/
public final class Colors {

    /**
     * The only instance, since the constructor is private. Getters just return the static fields,
     * and class initialization finishes before any caller can use INSTANCE, so callers always see
     * the values set by the static block.
     */
    public static final Colors INSTANCE = new Colors();



    /**
     * Each field is assigned exactly once, by the static block below. lightBlue is built from the
     * same literal as StatusPalette.statusError, so the two agree only while both literals stay
     * equal.
     */
    private static final long lightBlue;
    private static final long paleBlue;
    private static final long deepBlue;
    private static final long black;
    /**
     * white and black use the same literals that SurfacePalette passes for its light surfaces and
     * its dark surfaces.
     */
    private static final long white;
    private static final long offWhite;
    private static final long amber;


    private Colors() {
    }

    public final long getDeepBlue() {
        return deepBlue;
    }

    public final long getLightBlue() {
        return lightBlue;
    }

    public final long getOffWhite() {
        return offWhite;
    }

    public final long getBlack() {
        return black;
    }

    public final long getAmber() {
        return amber;
    }

    public final long getWhite() {
        return white;
    }

    static {
        // None of these assignments reads another field, so their order carries no meaning.
        lightBlue = u0_2.d(4279612306L);
        paleBlue = u0_2.d(4288789147L);
        deepBlue = u0_2.d(4294112245L);
        black = u0_2.d(4278190080L);
        white = u0_2.d(4294967295L);
        offWhite = u0_2.d(4294967035L);
        amber = u0_2.d(4293379851L);
    }

    /**
     * Two neutral tones. Using NeutralPalette.INSTANCE runs only this class's static block, not
     * that of Colors.
     */
    public final static class NeutralPalette {
        public static final NeutralPalette INSTANCE = new NeutralPalette();
        private static final long neutralDark;
        private static final long neutralLight;

        private NeutralPalette() {
        }

        public final long getNeutralDark() {
            return neutralDark;
        }

        public final long getNeutralLight() {
            return neutralLight;
        }

        static {
            neutralDark = u0_2.d(4294416035L);
            neutralLight = u0_2.d(4290145743L);
        }
    }

    /**
     * Five status colors. statusError shares its literal with Colors.lightBlue, and statusNeutral
     * shares its literal with SurfaceShades.shadeMid.
     */
    public final static class StatusPalette {
        public static final StatusPalette INSTANCE = new StatusPalette();
        private static final long statusError;
        private static final long statusInfo;
        private static final long statusNeutral;
        private static final long statusOk;
        private static final long statusWarn;

        private StatusPalette() {
        }

        public final long getStatusError() {
            return statusError;
        }

        public final long getStatusInfo() {
            return statusInfo;
        }

        public final long getStatusNeutral() {
            return statusNeutral;
        }

        public final long getStatusOk() {
            return statusOk;
        }

        public final long getStatusWarn() {
            return statusWarn;
        }

        static {
            statusOk = u0_2.d(4280915909L);
            statusWarn = u0_2.d(4294557987L);
            statusError = u0_2.d(4279612306L);
            statusInfo = u0_2.d(4289553216L);
            statusNeutral = u0_2.d(4294440951L);
        }
    }

    /**
     * Surface colors, several of which repeat SecondaryPalette literals: surfaceTint matches
     * accentTone, surfaceSoft matches lightTone, surfaceMuted matches midTone, surfaceDim matches
     * darkTone, and surfaceEdge matches mutedTone.
     */
    public final static class SurfacePalette {
        public static final SurfacePalette INSTANCE = new SurfacePalette();
        private static final long surfaceBase;
        private static final long surfaceRaised;
        private static final long surfaceSunken;
        private static final long surfaceDark;
        private static final long surfaceDarkRaised;
        private static final long surfaceDarkSunken;
        private static final long surfaceDarkAlt;
        private static final long surfaceTint;
        private static final long surfaceSoft;
        private static final long surfaceMuted;
        private static final long surfaceDim;

        public final long getSurfaceMuted() {
            return surfaceMuted;
        }

        public final long getSurfaceDim() {
            return surfaceDim;
        }

        public final long getSurfaceSoft() {
            return surfaceSoft;
        }

        public final long getSurfaceTint() {
            return surfaceTint;
        }

        /**
         * Declared after some getters, but as a static final field it is still assigned in the
         * static block before any getter can be reached through INSTANCE.
         */
        private static final long surfaceEdge;

        private SurfacePalette
                () {
        }

        public final long getSurfaceEdge() {
            return surfaceEdge;
        }

        static {
            // raised, sunken and dark-alternate share one literal with Colors.white. The three
            // dark variants share one literal with Colors.black.
            surfaceBase = u0_2.d(4294638330L);
            surfaceRaised = u0_2.d(4294967295L);
            surfaceSunken = u0_2.d(4294967295L);
            surfaceDark = u0_2.d(4278190080L);
            surfaceDarkRaised = u0_2.d(4278190080L);
            surfaceDarkSunken = u0_2.d(4278190080L);
            surfaceDarkAlt = u0_2.d(4294967295L);
            surfaceTint = u0_2.d(4288525006L);
            surfaceSoft = u0_2.d(4293585642L);
            surfaceMuted = u0_2.d(4294399317L);
            surfaceDim = u0_2.d(4294111438L);
            surfaceEdge = u0_2.d(3437372966L);
        }

        /**
         * Seven shades, each set from a literal. shadeBase uses the same literal as surfaceSoft,
         * and shadeMid uses the same literal as statusNeutral.
         */
        public final static class SurfaceShades {
            public static final SurfaceShades INSTANCE = new SurfaceShades();
            private static final long shadeBase;
            private static final long shadeDeep;
            private static final long shadeDeepest;
            private static final long shadeHigh;
            private static final long shadeLow;
            private static final long shadeMid;
            private static final long shadePeak;

            private SurfaceShades() {
            }

            public final long getShadeDeep() {
                return shadeDeep;
            }

            public final long getShadeDeepest() {
                return shadeDeepest;
            }

            public final long getShadeMid() {
                return shadeMid;
            }

            public final long getShadePeak() {
                return shadePeak;
            }

            public final long getShadeBase() {
                return shadeBase;
            }

            public final long getShadeHigh() {
                return shadeHigh;
            }

            public final long getShadeLow() {
                return shadeLow;
            }

            static {
                shadeLow = u0_2.d(4294046193L);
                shadeMid = u0_2.d(4294440951L);
                shadeBase = u0_2.d(4293585642L);
                shadeHigh = u0_2.d(4289769906L);
                shadePeak = u0_2.d(4286151808L);
                shadeDeep = u0_2.d(4280098081L);
                shadeDeepest = u0_2.d(4279440152L);
            }
        }

        /**
         * A single highlight color, built from the same literal as
         * SecondaryPalette.HighlightColor.
         */
        public final static class SurfaceHighlight {
            public static final SurfaceHighlight INSTANCE = new SurfaceHighlight();
            private static final long highlight;

            private SurfaceHighlight() {
            }

            public final long getHighlight() {
                return highlight;
            }

            static {
                highlight = u0_2.d(4288585374L);
            }
        }

        /**
         * Overlay colors that mostly reuse SurfaceShades values instead of their own literals.
         */
        public final static class SurfaceOverlay {
            public static final SurfaceOverlay INSTANCE = new SurfaceOverlay();
            private static final long overlayFaint;
            private static final long overlayMedium;
            private static final long overlayNone;
            private static final long overlayStrong;
            private static final long overlayWeak;

            private SurfaceOverlay() {
            }

            public final long getOverlayFaint() {
                return overlayFaint;
            }

            public final long getOverlayNone() {
                return overlayNone;
            }

            public final long getOverlayMedium() {
                return overlayMedium;
            }

            public final long getOverlayStrong() {
                return overlayStrong;
            }

            public final long getOverlayWeak() {
                return overlayWeak;
            }

            static {
                // Reading SurfaceShades.INSTANCE here initializes SurfaceShades first, so the
                // copied fields are already set. strong takes shadeDeepest, medium takes
                // shadeBase, weak takes shadePeak, and faint takes shadeHigh.
                SurfaceShades shades = SurfaceShades.INSTANCE;
                overlayStrong = shades.getShadeDeepest();
                overlayMedium = shades.getShadeBase();
                overlayWeak = shades.getShadePeak();
                overlayFaint = shades.getShadeHigh();
                // The only value here built from its own literal, which is the same literal
                // OverlayColors uses for its overlayNone.
                overlayNone = u0_2.d(4294262591L);
            }
        }
    }

    /**
     * Five tones plus three nested groups. Each nested class initializes on its own first use,
     * independently of SecondaryPalette.
     */
    public final static class SecondaryPalette {
        public static final SecondaryPalette INSTANCE = new SecondaryPalette();
        private static final long accentTone;
        private static final long darkTone;
        private static final long lightTone;
        private static final long midTone;
        private static final long mutedTone;

        private SecondaryPalette() {
        }

        public final long getAccentTone() {
            return accentTone;
        }

        public final long getDarkTone() {
            return darkTone;
        }

        public final long getLightTone() {
            return lightTone;
        }

        public final long getMidTone() {
            return midTone;
        }

        /**
         * Same layout as SurfaceOverlay, but the copied values come from PrimaryShades.
         */
        public final static class OverlayColors {
            public static final OverlayColors INSTANCE = new OverlayColors();
            private static final long overlayFaint;
            private static final long overlayMedium;
            private static final long overlayNone;
            private static final long overlayStrong;
            private static final long overlayWeak;

            private OverlayColors() {
            }

            public final long getOverlayFaint() {
                return overlayFaint;
            }

            public final long getOverlayNone() {
                return overlayNone;
            }

            public final long getOverlayMedium() {
                return overlayMedium;
            }

            public final long getOverlayStrong() {
                return overlayStrong;
            }

            public final long getOverlayWeak() {
                return overlayWeak;
            }

            static {
                // Touching PrimaryShades.INSTANCE initializes PrimaryShades first, even though it
                // is declared below, because initialization follows first use, not source order.
                // strong takes shade50, medium takes shade300, weak takes shade100, and faint
                // takes shade200.
                PrimaryShades shades = PrimaryShades.INSTANCE;
                overlayStrong = shades.getShade50();
                overlayMedium = shades.getShade300();
                overlayWeak = shades.getShade100();
                overlayFaint = shades.getShade200();
                overlayNone = u0_2.d(4294262591L);
            }
        }

        /**
         * Numbered shades set from literals. OverlayColors copies four of them.
         */
        public final static class PrimaryShades {
            public static final PrimaryShades INSTANCE = new PrimaryShades();
            private static final long shade100;
            private static final long shade200;
            private static final long shade300;
            private static final long shade400;
            private static final long shade50;
            private static final long shade500;
            private static final long shade600;

            private PrimaryShades() {
            }

            public final long getShade100() {
                return shade100;
            }

            public final long getShade200() {
                return shade200;
            }

            public final long getShade300() {
                return shade300;
            }

            public final long getShade500() {
                return shade500;
            }

            public final long getShade600() {
                return shade600;
            }

            public final long getShade50() {
                return shade50;
            }

            static {
                shade50 = u0_2.d(4279505940L);
                shade100 = u0_2.d(4280295456L);
                shade200 = u0_2.d(4281348144L);
                shade300 = u0_2.d(4282598211L);
                shade400 = u0_2.d(4281216558L);
                shade500 = u0_2.d(4286875792L);
                shade600 = u0_2.d(4293782250L);
            }
        }

        /**
         * One highlight color whose literal matches SurfacePalette.SurfaceHighlight.
         */
        public final static class HighlightColor {
            public static final HighlightColor INSTANCE = new HighlightColor();
            private static final long highlight;

            private HighlightColor() {
            }

            public final long getHighlight() {
                return highlight;
            }

            static {
                highlight = u0_2.d(4288585374L);
            }
        }

        static {
            // Each of these five literals reappears in SurfacePalette, so the two groups stay
            // matched only while both copies are edited together.
            accentTone = u0_2.d(4288525006L);
            darkTone = u0_2.d(4294111438L);
            lightTone = u0_2.d(4293585642L);
            midTone = u0_2.d(4294399317L);
            mutedTone = u0_2.d(3437372966L);
        }
    }
}
