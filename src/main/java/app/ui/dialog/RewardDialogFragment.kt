/*
 * Shows a two-button dialog whose content depends on showReward: the reward image, title,
 * description text, color and size all switch between two resource sets. onCreateView inflates the
 * binding and calls updateContent, which fills the views and wires both buttons. Each button runs
 * its callback and then dismisses.
 */
package app.ui.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding2.RewardDialogBinding
import commonres.CommonStrings
import res.ColorIds
import res.DimenRes
import res.StringRes
import res.StyleRes

class RewardDialogFragment(
    private val showReward: Boolean,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit
) : DialogFragment() {

    /**
     * Set in onCreateView before updateContent reads it.
     */
    private lateinit var binding: RewardDialogBinding

    override fun getTheme(): Int = StyleRes.defaultDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RewardDialogBinding.inflate(inflater, container, false)
        val root = binding.root
        // Content depends only on the constructor flag, so it is applied once when the view is
        // created.
        updateContent()

        return root
    }


    private fun updateContent() {
        // For example, true shows imgAdReward and the reward title, description, color and size;
        // false hides the image and uses the default set.
        if (showReward) {
            binding.imgAdReward.visibility=View.VISIBLE
            binding.titleText.text = getText(StringRes.titleWithReward)
            binding.descriptionText.text = getText(StringRes.descriptionWithReward)
            binding.descriptionText.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.rewardDescriptionColor))
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                DimenRes.rewardDescriptionTextSize))
        } else {
            binding.imgAdReward.visibility=View.GONE
            binding.titleText.text = getText(StringRes.titleWithoutReward)
            // The description text here comes from CommonStrings, while the title still comes from
            // StringRes.
            binding.descriptionText.text = getText(CommonStrings.descriptionWithoutReward)
            binding.descriptionText.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.defaultDescriptionColor))
            binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                DimenRes.defaultDescriptionTextSize))        }
        // Listeners are set after the if/else, so both branches get them.
        binding.positiveButton.setOnClickListener {onPositiveClick(it)  }
        binding.negativeButton.setOnClickListener {onNegativeClick(it)  }
    }
    /**
     * The callback runs before dismiss, while the fragment is still attached.
     */
    private fun onPositiveClick(view: View) {
        onPositiveButtonClick()
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        onNegativeButtonClick()
        dismiss()
    }


}
