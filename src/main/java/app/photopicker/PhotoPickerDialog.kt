/*
 * Shows a confirmation dialog styled from the photo picker UI config that the hosting activity
 * supplies through PickPhotoModuleCallBack. The caller sets onConfirm before showing it. The
 * titleCancel button runs onConfirm and dismisses, while titleConfirm and titleClose only dismiss.
 * The config is read lazily, first in onCreateView, and onStart sizes the window.
 */
package app.photopicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.font.FontLoader
import com.elrino.photopicker.R
import app.listener.PickPhotoModuleCallBack
import photopicker.config.PhotoPickerUIConfig

class PhotoPickerDialog : DialogFragment() {
    companion object {
        const val defaultValue = 0

        /**
         * Casts the host activity to PickPhotoModuleCallBack, so an activity that does not
         * implement it causes a ClassCastException, and requireActivity throws if the fragment is
         * not attached.
         */
        private fun getPickPhotoConfig(fragment: PhotoPickerDialog): PhotoPickerUIConfig {
            return (fragment.requireActivity() as PickPhotoModuleCallBack).getPhotoPickerConfig()
                .uiConfig
        }
    }

    /**
     * Deferred until its first read in onCreateView, when the fragment is attached and
     * requireActivity can succeed.
     */
    val themeLazy: Lazy<PhotoPickerUIConfig> = lazy { getPickPhotoConfig(this) }

    var onConfirm: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onConfirm is a plain property and is not saved in the Bundle, so after the fragment is
        // recreated it is null and the dialog closes itself rather than showing a button with no
        // action.
        if (onConfirm == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's default background and makes it transparent so only the inflated
        // layout's own background shows.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val view = inflater.inflate(R.layout.dialog_photo_picker, container, false)
        val titleCancel: TextView = view.findViewById(R.id.titleCancel)
        val titleConfirm: TextView = view.findViewById(R.id.titleConfirm)
        val titleClose: ImageView = view.findViewById(R.id.titleClose)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        // The title comes from the optional "title" argument; without it the layout's default text
        // stays.
        val titleText = arguments?.getString("title")

        val titleFont = themeLazy.value.font.title
        val titleColor = themeLazy.value.colors.textTitleDialog
        title.typeface = FontLoader.loadFont(title.context, titleFont)
        title.setTextColor(titleColor)
        titleText?.let { title.text = it }

        val titleCancelFont = themeLazy.value.font.body
        val titleCancelColor = 0xFFFFFFFF.toInt()
        titleCancel.typeface = FontLoader.loadFont(titleCancel.context, titleCancelFont)
        titleCancel.setTextColor(titleCancelColor)
        titleCancel.setBackgroundResource(themeLazy.value.icons.done)

        val titleConfirmFont = themeLazy.value.font.body
        val titleConiirmColor = themeLazy.value.colors.textNegativeDialog
        titleConfirm.typeface = FontLoader.loadFont(titleConfirm.context, titleConfirmFont)
        titleConfirm.setTextColor(titleConiirmColor)
        titleConfirm.setBackgroundResource(themeLazy.value.icons.close)

        titleCancel.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }

        titleConfirm.setOnClickListener {
            dismiss()
        }

        titleClose.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Width is 90% of the screen, for example 972 pixels on a 1080-pixel-wide display, and
        // height wraps the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
