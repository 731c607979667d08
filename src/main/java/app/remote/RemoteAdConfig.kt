package app.remote

import db.FlagDefinition.BooleanFlagDef
import db.FlagDefinition.EnumFlagDef
import db.LayoutType
import db.RemoteConfigBase

/**
 * Remote config cho các quảng cáo native ở màn language và onboarding.
 */
object RemoteAdConfig : RemoteConfigBase() {

    override fun getRemoteKey(): String = "vsl_remote_first_open"

    // LFO1 Native Ad
    private object Lfo1NativeFlag : BooleanFlagDef(
        key = "show_201_lfo1_n_native",
        default = true
    )

    // LFO1 Native High Ad
    private object Lfo1NativeHighFlag : BooleanFlagDef(
        key = "show_201_lfo1_n_native_high",
        default = true
    )

    /**
     * Each getter reads only its own flag, so the plain and high ads are controlled independently.
     */
    fun isLfo1NativeShown(): Boolean = isEnabled(Lfo1NativeFlag)

    fun isLfo1NativeHighShown(): Boolean = isEnabled(Lfo1NativeHighFlag)

    // Language Layout 1 (Screen layout)
    private object LanguageLayout1Flag : EnumFlagDef<LayoutType>(
        key = "layout_native_ads_language_1",
        default = LayoutType.LAYOUT_1
    )

    /**
     * Never throws. A blank or null stored value becomes the default string, an unknown one falls
     * back to LAYOUT_1, and any exception (including from getPreferences) also yields the default.
     */
    fun getLanguageLayout1(): LayoutType {
        val flag = LanguageLayout1Flag
        return runCatching {
            // Giá trị rỗng hoặc không khớp LayoutType nào thì dùng giá trị mặc định
            val value = getPreferences().getString(flag.key, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            // If two LayoutType entries share a value, the first declared one wins.
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    // Language Layout 2 (Screen layout)
    private object LanguageLayout2Flag : EnumFlagDef<LayoutType>(
        key = "layout_native_ads_language_2",
        default = LayoutType.LAYOUT_1
    )

    /**
     * Same fallback rules as getLanguageLayout1, but read from its own key.
     */
    fun getLanguageLayout2(): LayoutType {
        val flag = LanguageLayout2Flag
        return runCatching {
            val value = getPreferences().getString(flag.key, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    // Language Dup
    private object LanguageDupFlag : BooleanFlagDef(
        key = "enable_language_dup",
        default = true
    )

    fun isLanguageDupEnabled(): Boolean = isEnabled(LanguageDupFlag)

    /**
     * The key strings are what the stored values are read under, so renaming one makes the getter
     * read a different entry.
     */
    private object Lfo2NativeFlag : BooleanFlagDef(
        key = "show_202_lfo2_n_native",
        default = true
    )

    private object Lfo2NativeHighFlag : BooleanFlagDef(
        key = "show_202_lfo2_n_native_high",
        default = true
    )

    /**
     * Like the Onb3 variants, High1 and High2 are read independently of the plain high flag.
     */
    private object Lfo2NativeHigh1Flag : BooleanFlagDef(
        key = "show_202_lfo2_n_native_high1",
        default = true
    )

    private object Lfo2NativeHigh2Flag : BooleanFlagDef(
        key = "show_202_lfo2_n_native_high2",
        default = true
    )

    fun isLfo2NativeShown(): Boolean = isEnabled(Lfo2NativeFlag)

    fun isLfo2NativeHighShown(): Boolean = isEnabled(Lfo2NativeHighFlag)

    fun isLfo2NativeHigh1Shown(): Boolean = isEnabled(Lfo2NativeHigh1Flag)

    fun isLfo2NativeHigh2Shown(): Boolean = isEnabled(Lfo2NativeHigh2Flag)

    // Onb1 Native Ad
    private object Onb1NativeFlag : BooleanFlagDef(
        key = "show_301_onb1_n_native",
        default = true
    )

    // Onb2 Native Ad
    private object Onb2NativeFlag : BooleanFlagDef(
        key = "show_302_onb2_n_native",
        default = true
    )


    // Onb4 Native Ad
    private object Onb4NativeFlag : BooleanFlagDef(
        key = "show_304_onb4_n_native",
        default = true
    )

    fun isOnb1NativeShown(): Boolean = isEnabled(Onb1NativeFlag)

    fun isOnb2NativeShown(): Boolean = isEnabled(Onb2NativeFlag)

    fun isOnb4NativeShown(): Boolean = isEnabled(Onb4NativeFlag)

    // Onb1 Layout
    private object Onb1LayoutFlag : EnumFlagDef<LayoutType>(
        key = "layout_native_ads_onb1",
        default = LayoutType.LAYOUT_1
    )

    // Onb2 Layout
    private object Onb2LayoutFlag : EnumFlagDef<LayoutType>(
        key = "layout_native_ads_onb2",
        default = LayoutType.LAYOUT_1
    )

    // Onb4 Layout
    private object Onb4LayoutFlag : EnumFlagDef<LayoutType>(
        key = "layout_native_ads_onb4",
        default = LayoutType.LAYOUT_1
    )

    /**
     * Same fallback rules as getLanguageLayout1; each onboarding screen reads its own key, so
     * changing one does not affect the others.
     */
    fun getOnb1Layout(): LayoutType {
        val flag = Onb1LayoutFlag
        return runCatching {
            val value = getPreferences().getString(flag.key, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    /**
     * Same fallback rules as getLanguageLayout1, using layout_native_ads_onb2.
     */
    fun getOnb2Layout(): LayoutType {
        val flag = Onb2LayoutFlag
        return runCatching {
            val value = getPreferences().getString(flag.key, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    /**
     * Same fallback rules as getLanguageLayout1, using layout_native_ads_onb4.
     */
    fun getOnb4Layout(): LayoutType {
        val flag = Onb4LayoutFlag
        return runCatching {
            val value = getPreferences().getString(flag.key, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    // Onb3 Native Ad
    private object Onb3NativeFlag : BooleanFlagDef(
        key = "show_303_onb3_n_native",
        default = true
    )

    // Onb1 Native High Ad
    private object Onb1NativeHighFlag : BooleanFlagDef(
        key = "show_301_onb1_n_native_high",
        default = true
    )

    // Onb2 Native High Ad
    private object Onb2NativeHighFlag : BooleanFlagDef(
        key = "show_302_onb2_n_native_high",
        default = true
    )

    // Onb4 Native High Ad
    private object Onb4NativeHighFlag : BooleanFlagDef(
        key = "show_304_onb4_n_native_high",
        default = true
    )

    // Onb3 Native High Ad
    private object Onb3NativeHighFlag : BooleanFlagDef(
        key = "show_303_onb3_n_native_high",
        default = true
    )
    /**
     * High1 and High2 are separate keys and are not gated by Onb3NativeHighFlag here.
     */
    private object Onb3NativeHigh1Flag : BooleanFlagDef(
        key = "show_303_onb3_n_native_high1",
        default = true
    )
    private object Onb3NativeHigh2Flag : BooleanFlagDef(
        key = "show_303_onb3_n_native_high2",
        default = true
    )

    fun isOnb3NativeShown(): Boolean = isEnabled(Onb3NativeFlag)

    fun isOnb1NativeHighShown(): Boolean = isEnabled(Onb1NativeHighFlag)

    fun isOnb2NativeHighShown(): Boolean = isEnabled(Onb2NativeHighFlag)

    fun isOnb4NativeHighShown(): Boolean = isEnabled(Onb4NativeHighFlag)

    fun isOnb3NativeHighShown(): Boolean = isEnabled(Onb3NativeHighFlag)
    fun isOnb3NativeHigh1Shown(): Boolean = isEnabled(Onb3NativeHigh1Flag)
    fun isOnb3NativeHigh2Shown(): Boolean = isEnabled(Onb3NativeHigh2Flag)
}
