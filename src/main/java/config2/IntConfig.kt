/*
 * Wraps one integer as a UI configuration value, defaulting to zero.
 */
package config2

import ui.UiConfig

internal class IntConfig(override val value: Int = 0) : UiConfig
