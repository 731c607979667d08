/*
 * Bundles the fonts, icons, strings, dialog strings, photo-picker, action and ads settings with an
 * AppRepository into one object.
 */
package config

import module.AppRepository

data class VslClothesConfigModel(
    val fonts: VslFontsConfigModel,
    val icons: VslIconsConfigModel,
    val strings: VslStringsConfigModel,
    val stringsDialog: VslStringConfigDialogModel,
    val pickPhoto: VslConfigPickPhotoModel,
    val actionConfig: VslActionConfigModel,
    val adsConfig: VslAdsConfigModel,

    val moduleConfigModel: AppRepository
)
