package events

import app.beauty.model.TrackedEvent

/** Events of the beautify preview. */
sealed class EditEvent(name: String, params: Map<String, Any>) : TrackedEvent(name, params) {
    /** A tool (option) was opened, [timeSinceLastStep] ms after the preview showed its options. */
    class ToolSelected(type: String, timeSinceLastStep: Long) :
        EditEvent("choose_option", mapOf("option" to type, "time_to_action" to timeSinceLastStep))
}
