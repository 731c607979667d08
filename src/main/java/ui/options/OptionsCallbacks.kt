package ui.options

import callbacks.BeautifyTracker
import callbacks.ContentSlot
import androidx.appcompat.app.c_2

/**
 * Every callback has a default, either null or a no-op, so callers supply only the ones they need.
 */
abstract class OptionsCallbacks(
    open val onItemSelected: ((Any?, Any?) -> Unit)? = null,
    open val onClose: ((Boolean) -> Unit) = {},
    open val onOptionSelected: ((Any?, Any?) -> Unit)? = null,
    open val onCustomAction: ContentSlot? = null,
    open val onOptionClosed: ((Boolean) -> Unit)? = null,
    open val onBackExitFromOptionBeauty : (c_2, String) -> Unit = { _: c_2, _: String -> },
    open val onGenBeautyClick: BeautifyTracker = BeautifyTracker { _: String, _: String, _: String -> },
    open val onBackClick: () -> Unit  = fun() {},
    open val onDownload: () -> Unit  = fun() {},
    open val onBackClickFromOption: () -> Unit  = fun() {},
)
