package com.main.coreai.dialog

/**
 * Enum để xác định style của ExitAppDialog
 */
enum class ExitAppDialogStyle {
    /**
     * Each style selects its own native ad slot and loading-state flow.
     */
    BACK,           // Style cho back button
    EXIT_HOME       // Style cho exit home action
}
