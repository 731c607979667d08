package app.gallery2

/** The feature the photo picker is opened for, as the media picker records it. */
enum class EventName {
    AI_GENERATOR,
    AI_PICK_STYLE,
    ENHANCE,
    REMOVE_OBJ,
}
