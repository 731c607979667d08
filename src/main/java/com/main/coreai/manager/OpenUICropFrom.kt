/*
 * Names the screens a crop can start from, and maps each one to a number for tracking.
 */
package com.main.coreai.manager

enum class OpenUICropFrom {
    AI_GENERATOR,
    AI_SELECTION;

    fun getValueForTracking(): Int {
        return when (this) {
            AI_GENERATOR -> 2
            AI_SELECTION -> 1
        }
    }
}
