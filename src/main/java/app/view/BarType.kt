package app.view

/** Which system bars' insets a view is padded by. */
enum class BarType { StatusBar, NavigationBar, SystemBar }
