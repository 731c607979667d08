/*
 * Optional photo-picker colors, icons and sample image as nullable Ints; languageCode defaults to
 * en.
 */
package config

data class VslConfigPickPhotoModel(
    val colorPrimary: Int? = null,
    val colorTextPrimary: Int? = null,
    val colorSecondary: Int? = null,
    val iconSelected: Int? = null,
    val iconUnSelected: Int? = null,
    val iconButtonMain: Int? = null,
    val imageSample: Int? = null,
    val languageCode: String = "en"
    )
