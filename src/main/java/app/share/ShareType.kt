package app.share

/**
 * Where an image is shared to: the system chooser, or one app.
 */
enum class ShareType { Default, Facebook, Instagram, Messenger, X }
