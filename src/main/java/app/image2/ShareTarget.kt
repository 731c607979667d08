package app.image2

/** Where ShareLauncher sends an image: the system chooser or one app. */
enum class ShareTarget { Default, Facebook, Instagram, Tiktok, Twitter }
