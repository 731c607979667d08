package style

/**
 * An AI-art style; its id is what a generation asks the service for.
 */
data class StyleItem(val id: String)
