/*
 * Shows one promotional slide with an image, a title and a text. It hides the price row once the
 * app counts as purchased. The row shows a weekly subscription price or a fixed string, and
 * tapping it calls onOpenSubUI.
 */
package com.main.coreai.more.allstyle

import android.view.View
import com.ads.control.billing.AppPurchase
import com.main.coreai.R
import com.main.coreai.base.BaseFragment
import com.main.coreai.databinding.FragmentImageHomeSlideBinding
import com.main.coreai.more.sub.SubState

class HomeSlideFragment(
    val image: Int = 0,
    val title: String = "",
    val content:String = "",
    val isShowPrice: Boolean = false,
    val onOpenSubUI:(() -> Unit)? = null
) : BaseFragment<FragmentImageHomeSlideBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_image_home_slide
    }

    override fun setupUI() {
        super.setupUI()
        // INVISIBLE keeps the row's space in the layout, so the rest of the slide does not shift.
        if (SubState.shared.appIsPurchased(context)) {
            binding.lnPrice.visibility = View.INVISIBLE
        }
        binding.imageHomeSlide.setImageResource(image)
        binding.textViewProversion.text = title
        binding.textViewProversion2.text = content
        // With isShowPrice set, the price for the "artrix.vip.weekly" subscription follows the
        // in_app_12 text; otherwise only the in_app_19 text is shown.
        if (isShowPrice) {
            binding.tvPrice.text =
                "${context?.resources?.getString(R.string.in_app_12)} ${AppPurchase.getInstance().getPriceSub("artrix.vip.weekly")}"
        }else{
            binding.tvPrice.text = context?.resources?.getString(R.string.in_app_19)
        }
    }



    override fun setupListener() {
        // A tap does nothing when no onOpenSubUI was passed.
        binding.lnPrice.setOnClickListener {
            onOpenSubUI?.invoke()
        }

    }
}
