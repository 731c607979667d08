/*
 * Declares one constant, whose name() yields "RESULT_TUTORIAL_CREATE_MORE".
 */
package com.main.coreai.widget

enum class KeysAI {
  RESULT_TUTORIAL_CREATE_MORE
}
