package app.config3

/**
 * The AI-art screen's data (its stored config).
 */
interface DataUiRepository
