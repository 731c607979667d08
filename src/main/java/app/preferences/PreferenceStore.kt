package app.preferences

import app.beauty.model.TrackedEvent

/** Where the beautify screens send their analytics events (BeautifyEventTracker). */
interface PreferenceStore {
    fun track(event: TrackedEvent)
}
