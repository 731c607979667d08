package feature

/**
 * The editing features the app offers; the hub lists the enabled ones and the navigator opens each.
 */
enum class AiFeature {
    OUT_FIT,
    BEAUTIFY,
    MAKEUP,
    AI_ENHANCE,
    AI_EXPAND,
    HAIRSTYLE,
    AI_FITTING,
    AI_REMOVE,
    RESTORE,
    AI_ART,
}
