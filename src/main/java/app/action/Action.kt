/*
 * Defines tracked actions: ChooseOption reports the chosen option and its time to action under the
 * event name choose_option as a string-keyed map.
 */
package app.action

import app.beauty.model.TrackedEvent

interface Action : TrackedEvent {

    data class ChooseOption(val option: String, val timeToAction: Long) : Action {
        override val name: String
            get() = "choose_option"

        override fun toMap(): Map<String, Any?> {
            return mapOf("option" to option, "time_to_action" to timeToAction)
        }
    }

}
