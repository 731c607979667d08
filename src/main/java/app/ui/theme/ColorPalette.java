/*
 * Holds color constants in singleton holder objects: a base set plus dark, light, neutral and seed
 * groups, with accent, outline and extras groups nested under the dark and light sets. Each value
 * is converted once by Colors.fromArgbLong from a long literal while its class initializes, then
 * read back through plain getters. Nested holders are separate static classes, so each group
 * initializes only when it is first touched, not when ColorPalette or its enclosing set does. Each
 * Extras group copies four of its five values from the accent group of the same theme.
 */
package app.ui.theme;

import graphics.Colors;

public final class ColorPalette {
    /**
     * The private constructor and this field make the holder a singleton; the getters only read
     * static fields, so the instance carries no state.
     */
    public static final ColorPalette instance = new ColorPalette();
    /**
     * This literal also backs ThemeSeedColors.seedC, so getBlue() and
     * ThemeSeedColors.instance.getSeedC() return equal values.
     */
    private static final long colorBlue = Colors.fromArgbLong(4279612306L);
    private static final long colorSlate = Colors.fromArgbLong(4288789147L);
    private static final long colorCyan = Colors.fromArgbLong(4294112245L);
    private static final long colorBlack = Colors.fromArgbLong(4278190080L);
    private static final long colorWhite = Colors.fromArgbLong(4294967295L);
    private static final long colorYellow = Colors.fromArgbLong(4294967035L);
    private static final long colorRed = Colors.fromArgbLong(4293379851L);

    private ColorPalette() {
    }

    public final long getBlack() {
        return colorBlack;
    }

    public final long getBlue() {
        return colorBlue;
    }

    public final long getRed() {
        return colorRed;
    }

    public final long getSlate() {
        return colorCyan;
    }

    public final long getWhite() {
        return colorWhite;
    }

    public final long getYellow() {
        return colorYellow;
    }

    /**
     * darkPrimary, darkSecondary, darkTertiary and darkSurface use the same literals as
     * lightPrimary, lightSecondary, lightTertiary and lightSurface, so these four roles give equal
     * values in both themes. Changing one side alone makes the themes differ.
     */
    public static final class ThemeDarkColors {
        /**
         * This is created before the color fields below are assigned. That is harmless because the
         * object has no fields and its getters read statics that are all set once class
         * initialization finishes.
         */
        public static final ThemeDarkColors instance = new ThemeDarkColors();
        private static final long darkSpare1 = Colors.fromArgbLong(4294638330L);
        private static final long darkSpare2 = Colors.fromArgbLong(4294967295L);
        private static final long darkSpare3 = Colors.fromArgbLong(4294967295L);
        private static final long darkSpare4 = Colors.fromArgbLong(4278190080L);
        private static final long darkSpare5 = Colors.fromArgbLong(4278190080L);
        private static final long darkSpare6 = Colors.fromArgbLong(4278190080L);
        private static final long darkSpare7 = Colors.fromArgbLong(4294967295L);
        private static final long darkSecondary = Colors.fromArgbLong(4288525006L);
        private static final long darkPrimary = Colors.fromArgbLong(4293585642L);
        private static final long darkTertiary = Colors.fromArgbLong(4294399317L);
        private static final long darkSurface = Colors.fromArgbLong(4294111438L);

        private ThemeDarkColors() {
        }

        public final long getDarkPrimary() {
            return darkPrimary;
        }

        public final long getDarkSecondary() {
            return darkSecondary;
        }

        public final long getDarkSurface() {
            return darkSurface;
        }

        public final long getDarkTertiary() {
            return darkTertiary;
        }

        /**
         * accentA repeats the literal of ThemeSeedColors.seedA and accentB that of darkPrimary, so
         * getAccentB() equals getDarkPrimary().
         */
        public static final class ThemeDarkAccents {
            public static final ThemeDarkAccents instance = new ThemeDarkAccents();
            private static final long accentA = Colors.fromArgbLong(4294440951L);
            private static final long accentB = Colors.fromArgbLong(4293585642L);
            private static final long accentC = Colors.fromArgbLong(4289769906L);
            private static final long accentD = Colors.fromArgbLong(4294046193L);
            private static final long accentE = Colors.fromArgbLong(4286151808L);
            private static final long accentF = Colors.fromArgbLong(4280098081L);
            private static final long accentG = Colors.fromArgbLong(4279440152L);

            private ThemeDarkAccents() {
            }

            public final long getAccentA() {
                return accentA;
            }

            public final long getAccentB() {
                return accentB;
            }

            public final long getAccentC() {
                return accentC;
            }

            public final long getAccentD() {
                return accentD;
            }

            public final long getAccentE() {
                return accentE;
            }

            public final long getAccentF() {
                return accentF;
            }

            public final long getAccentG() {
                return accentG;
            }
        }

        /**
         * Same literal as ThemeLightOutline.outline, so the outline color is identical in both
         * themes.
         */
        public static final class ThemeDarkOutline {
            public static final ThemeDarkOutline instance = new ThemeDarkOutline();
            private static final long darkOutline = Colors.fromArgbLong(4288585374L);

            private ThemeDarkOutline() {
            }

            public final long getDarkOutline() {
                return darkOutline;
            }
        }

        /**
         * extra2 has its own literal, the same one as ThemeLightExtras.extra2. extra1, extra3,
         * extra4 and extra5 are copied from accents C, B, G and E. Because accentB equals
         * darkPrimary, getExtra3() also equals getDarkPrimary().
         */
        public static final class ThemeDarkExtras {
            public static final ThemeDarkExtras instance = new ThemeDarkExtras();
            private static final long extra1;
            private static final long extra2 = Colors.fromArgbLong(4294262591L);
            private static final long extra3;
            private static final long extra4;
            private static final long extra5;

            static {
                // Static initializers run in source order, so instance and extra2 are set before
                // this block. Reading ThemeDarkAccents.instance initializes that class first, so
                // the values copied are its final ones, each taken once as a plain long.
                ThemeDarkAccents instance2 = ThemeDarkAccents.instance;
                extra4 = instance2.getAccentG();
                extra3 = instance2.getAccentB();
                extra5 = instance2.getAccentE();
                extra1 = instance2.getAccentC();
            }

            private ThemeDarkExtras() {
            }

            public final long getExtra1() {
                return extra1;
            }

            public final long getExtra2() {
                return extra2;
            }

            public final long getExtra3() {
                return extra3;
            }

            public final long getExtra4() {
                return extra4;
            }

            public final long getExtra5() {
                return extra5;
            }
        }
    }

    /**
     * Light counterpart of ThemeDarkColors; its four main colors use exactly the same literals as
     * the dark ones.
     */
    public static final class ThemeLightColors {
        public static final ThemeLightColors instance = new ThemeLightColors();
        private static final long lightPrimary = Colors.fromArgbLong(4293585642L);
        private static final long lightSecondary = Colors.fromArgbLong(4288525006L);
        private static final long lightTertiary = Colors.fromArgbLong(4294399317L);
        private static final long lightSurface = Colors.fromArgbLong(4294111438L);

        private ThemeLightColors() {
        }

        public final long getLightPrimary() {
            return lightPrimary;
        }

        public final long getLightSecondary() {
            return lightSecondary;
        }

        public final long getLightSurface() {
            return lightSurface;
        }

        public final long getLightTertiary() {
            return lightTertiary;
        }

        /**
         * accent1 and accent4 are the only getters here whose values are not copied into
         * ThemeLightExtras.
         */
        public static final class ThemeLightAccents {
            public static final ThemeLightAccents instance = new ThemeLightAccents();
            private static final long accent1 = Colors.fromArgbLong(4286875792L);
            private static final long accent2 = Colors.fromArgbLong(4282598211L);
            private static final long accent3 = Colors.fromArgbLong(4281348144L);
            private static final long accent4 = Colors.fromArgbLong(4293782250L);
            private static final long accent5 = Colors.fromArgbLong(4280295456L);
            private static final long accent6 = Colors.fromArgbLong(4279505940L);
            private static final long lightAccentSpare = Colors.fromArgbLong(4281216558L);

            private ThemeLightAccents() {
            }

            public final long getAccent1() {
                return accent1;
            }

            public final long getAccent2() {
                return accent2;
            }

            public final long getAccent3() {
                return accent3;
            }

            public final long getAccent4() {
                return accent4;
            }

            public final long getAccent5() {
                return accent5;
            }

            public final long getAccent6() {
                return accent6;
            }
        }

        public static final class ThemeLightOutline {
            public static final ThemeLightOutline instance = new ThemeLightOutline();
            private static final long outline = Colors.fromArgbLong(4288585374L);

            private ThemeLightOutline() {
            }

            public final long getOutline() {
                return outline;
            }
        }

        /**
         * Same shape as ThemeDarkExtras: extra2 shares the dark extra2 literal, and extra1,
         * extra3, extra4 and extra5 copy accent3, accent2, accent6 and accent5.
         */
        public static final class ThemeLightExtras {
            public static final ThemeLightExtras instance = new ThemeLightExtras();
            private static final long extra1;
            private static final long extra2 = Colors.fromArgbLong(4294262591L);
            private static final long extra3;
            private static final long extra4;
            private static final long extra5;

            static {
                // Reading ThemeLightAccents.instance initializes that class first, so its fields
                // are set before they are copied.
                ThemeLightAccents instance2 = ThemeLightAccents.instance;
                extra4 = instance2.getAccent6();
                extra3 = instance2.getAccent2();
                extra5 = instance2.getAccent5();
                extra1 = instance2.getAccent3();
            }

            private ThemeLightExtras() {
            }

            public final long getExtra1() {
                return extra1;
            }

            public final long getExtra2() {
                return extra2;
            }

            public final long getExtra3() {
                return extra3;
            }

            public final long getExtra4() {
                return extra4;
            }

            public final long getExtra5() {
                return extra5;
            }
        }
    }

    /**
     * Two neutral values whose literals appear in no other group.
     */
    public static final class ThemeNeutralColors {
        public static final ThemeNeutralColors instance = new ThemeNeutralColors();
        private static final long neutralA = Colors.fromArgbLong(4294416035L);
        private static final long neutralB = Colors.fromArgbLong(4290145743L);

        private ThemeNeutralColors() {
        }

        public final long getNeutralA() {
            return neutralA;
        }

        public final long getNeutralB() {
            return neutralB;
        }
    }

    /**
     * seedA matches ThemeDarkAccents.accentA and seedC matches colorBlue; seedB, seedD and seedE
     * occur only here.
     */
    public static final class ThemeSeedColors {
        public static final ThemeSeedColors instance = new ThemeSeedColors();
        private static final long seedA = Colors.fromArgbLong(4294440951L);
        private static final long seedB = Colors.fromArgbLong(4294557987L);
        private static final long seedC = Colors.fromArgbLong(4279612306L);
        private static final long seedD = Colors.fromArgbLong(4289553216L);
        private static final long seedE = Colors.fromArgbLong(4280915909L);

        private ThemeSeedColors() {
        }

        public final long getSeedA() {
            return seedA;
        }

        public final long getSeedB() {
            return seedB;
        }

        public final long getSeedC() {
            return seedC;
        }

        public final long getSeedD() {
            return seedD;
        }

        public final long getSeedE() {
            return seedE;
        }
    }
}
