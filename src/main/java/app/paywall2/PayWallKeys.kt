/*
 * Holds the accepted color key names, plus validators that pass a key through only when it is one
 * of them and otherwise return the caller's default.
 */
package app.paywall2

object PayWallValidationKeys {
    const val BACKGROUND_COLOR_1 = "background_color1"
    const val BACKGROUND_OVERLAY_1 = "background_overlay1"

    /**
     * These spellings must stay in step with the when branches in PayWallHelper.getObjectColor,
     * since a validated key is looked up there by exact string.
     */
    val VALID_OBJECT_COLOR_KEYS =
        listOf("primary", "secondary", "gradiant", "new_gradiant")

    val VALID_TEXT_COLOR_KEYS = listOf(
        "text_primary_light",
        "text_secondary_light",
        "text_disable_light",
        "text_primary_dark",
        "text_secondary_dark",
        "text_disable_dark"
    )
}

object PayWallKeys {

fun validateObjectColorKey(value: String?, defaultValue: String): String =
    value?.takeIf { it in PayWallValidationKeys.VALID_OBJECT_COLOR_KEYS } ?: defaultValue

fun validateTextColorKey(value: String?, defaultValue: String): String =
    value?.takeIf { it in PayWallValidationKeys.VALID_TEXT_COLOR_KEYS } ?: defaultValue

fun validateBackgroundColorKey(value: String?, defaultValue: String): String =
    value?.takeIf { it == PayWallValidationKeys.BACKGROUND_COLOR_1 } ?: defaultValue

fun validateBackgroundOverlayKey(value: String?, defaultValue: String): String =
    value?.takeIf { it == PayWallValidationKeys.BACKGROUND_OVERLAY_1 } ?: defaultValue
}
