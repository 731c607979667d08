/*
 * Bundles the callbacks an options screen can fire. Nullable ones are optional, and callers must
 * null-check them. The rest default to no-op lambdas, so they can be invoked directly. Every
 * property is open, so a subclass may override any of them.
 */
package ui.options

import app.beautify.BeautifyTracker
import app.beautify.ContentSlot
import androidx.appcompat.app.AppCompatActivity as c_2

abstract class OptionsCallbacks(
    open val onItemSelected: ((Any?, Any?) -> Unit)? = null,
    open val onClose: ((Boolean) -> Unit) = {},
    open val onOptionSelected: ((Any?, Any?) -> Unit)? = null,
    open val onCustomAction: ContentSlot? = null,
    open val onOptionClosed: ((Boolean) -> Unit)? = null,
    open val onCloseOptionBeauty: ((String) -> Unit)? = null,
    open val onExitFromOptionBeauty: ((c_2, String?) -> Unit)? = null,
    open val onBackExitFromOptionBeauty : (c_2, String) -> Unit = { _: c_2, _: String -> },
    open val onGenBeautyClick: BeautifyTracker<String, String, String, Unit> = BeautifyTracker { _: String, _: String, _: String -> },
    open val onBackClick: () -> Unit  = fun() {},
    open val onDownload: () -> Unit  = fun() {},
    open val onBackClickFromOption: () -> Unit  = fun() {},
)
