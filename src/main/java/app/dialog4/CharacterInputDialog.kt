/*
 * Implements a bottom-sheet text editor whose text lives in `value`. The caller stores the
 * starting text with setContent(String) and a listener with setCallback before showing the sheet.
 * onViewCreated expands the sheet, attaches the text watcher and buttons, copies `value` into the
 * field and opens the keyboard. After that, each edit rewrites `value`, the count label and the
 * clear button's visibility. dismiss() hands the latest `value` to the callback.
 */
package app.dialog4

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.beauty2.R
import app.databinding.VslExpandDialogPromptBinding as CharInputBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The constructor Context is used for the keyboard service and the Activity check in onCancel,
 * separately from the fragment's own host context.
 */
class CharacterInputDialog(private val context: Context) : BottomSheetDialogFragment() {

    private lateinit var binding: CharInputBinding
    /**
     * Holds the text: seeded by setContent(String), replaced after every edit and passed to the
     * callback on dismiss.
     */
    private var value = ""
    private var callback: ((String) -> Unit)? = null

    companion object

    /**
     * Builds the label from two spans, the count in the highlight colour and the fixed "/500" in
     * the muted colour; for count 12 the first span covers 0..2 and the second 2..6. A null root
     * context gives null, which leaves the label empty.
     */
    private fun formatCount(count: Int): SpannedString? {
        val context = binding.root.context ?: return null
        val builder = SpannableStringBuilder()

        val colorHighlight = ContextCompat.getColor(context, R.color.count_highlight)
        val spanHighlight = ForegroundColorSpan(colorHighlight)
        val startHighlight = builder.length
        builder.append(count.toString())
        builder.setSpan(
            spanHighlight,
            startHighlight,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val colorWhite = ContextCompat.getColor(context, R.color.count_muted)
        val spanWhite = ForegroundColorSpan(colorWhite)
        val startWhite = builder.length
        builder.append("/500")
        builder.setSpan(spanWhite, startWhite, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    /**
     * Clears focus first, then asks the activity window's insets controller to hide the IME.
     */
    private fun hideKeyboard(activity: Activity) {
        binding.edtContent.let {
            it.clearFocus()
            WindowCompat.getInsetsController(
                activity.window,
                it
            ).hide(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Only stores the text, which is copied into the field once in onViewCreated, so calling this
     * after the view exists does not change what is shown.
     */
    fun setContent(promptContent: String) {
        this.value = promptContent
    }

    /**
     * setText fires the watcher registered earlier, so `value`, the count and the clear button are
     * already in sync; the selection then puts the cursor at the end of the text.
     */
    private fun setContent() {
        binding.edtContent.setText(value)
        binding.tvCount.text = formatCount(binding.edtContent.text?.length ?: 0)
        binding.edtContent.setSelection(value.length)
    }

    fun setCallback(listener: (String) -> Unit) {
        this.callback = listener
    }

    private fun setupClicks() {
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after each edit, including programmatic setText calls, so `value` never lags
            // behind the field.
            override fun afterTextChanged(s: Editable?) {
                value = s?.toString().orEmpty()
                binding.tvCount.text = formatCount(s?.length ?: 0)
                if (value.isNotEmpty()) {
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when the text empties.
                    binding.btnClear.visibility = View.INVISIBLE
                }
            }
        })
        // Clearing goes through setText, so the watcher empties `value`, resets the count to 0 and
        // hides this button.
        binding.btnClear.setOnClickListener(::clearContent)

        binding.btnClose.setOnClickListener(::onCancel)
    }

    private fun clearContent(v: View) {
        binding.edtContent.setText("")
    }

    /**
     * The keyboard is hidden only when the constructor context is an Activity; dismiss runs either
     * way.
     */
    private fun onCancel(v: View) {
        if (context is Activity) {
            hideKeyboard(context)
        }
        dismiss()
    }

    /**
     * The callback fires after the sheet is dismissed and receives the current text, not the
     * starting text, so closing after edits still reports the edits.
     */
    override fun dismiss() {
        super.dismiss()
        callback?.invoke(value)
    }

    override fun getTheme(): Int = R.style.BottomSheetTheme_characterInput

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CharInputBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast expects the dialog created for this BottomSheetDialogFragment to be a
        // BottomSheetDialog; forcing STATE_EXPANDED opens the sheet fully.
        val dialog = dialog as BottomSheetDialog
        val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // setupClicks must come before setContent so the initial text passes through the watcher
        // and sets the clear button's visibility.
        setupClicks()
        setContent()
        binding.edtContent.requestFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.edtContent, 2)
    }
}
