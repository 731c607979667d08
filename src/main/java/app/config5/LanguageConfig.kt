/*
 * Holds a screen's layouts, two native ad settings, the language list and the optional current
 * selection.
 */
package app.config5

import app.model3.Labeled
import app.model3.LanguageItem

data class LanguageConfig(
    val layoutId: Int,
    val itemLayoutId: Int,
    val nativeAd1: NativeAdConfig,
    val nativeAd2: NativeAdConfig,
    val listLanguage: List<Labeled>,
    val languageSelected: LanguageItem?,
)
