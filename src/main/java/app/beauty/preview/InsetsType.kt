package app.beauty.preview

/** Which system bars' insets a view is padded by. */
enum class InsetsType { StatusBar, NavigationBar, SystemBar }
