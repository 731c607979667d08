/*
 * Two constants, AI_MAIN and AI_RESULT, with no data of their own.
 */
package com.main.coreai.more.allstyle

enum class OpenAllStyleEnum {
    AI_MAIN,
    AI_RESULT
}
