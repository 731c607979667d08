/*
 * Shows a fixed list of AI tools and sends a tapped tool to its feature screen. initState installs
 * a ToolAdapter filled from buildToolItems and starts a ValueAnimator on each resume, and
 * onDestroyView detaches the adapter. onToolSelected dispatches on featureType to one of three
 * openers. Each opener checks a SessionManager flag to choose between an intro screen and
 * PickPhotoActivity, which it starts with the feature name under KEY_OPEN_FEATURE.
 */
package app.aitools.home

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.base.BaseFragment
import app.ui.binding2.FragmentListBinding
import app.viewmodel2.ToolsViewModel
import com.bumptech.glide.Glide
import com.main.coreai.more.intro.AiToolsIntroActivity
import com.main.coreai.more.intro.synevan.SyneVanIntroActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
import app.ads5.SessionManager
import app.gallery2.EventName
import app.gallery2.MediaPicker
import kotlinx.coroutines.launch
import res.DrawableIds
import res.LayoutIds
import res.StringRes

/**
 * The layout can be swapped through the constructor argument, and layoutRes returns it unchanged.
 */
class ToolsFragment(private val layoutResId: Int = LayoutIds.fragmentTools) : BaseFragment<FragmentListBinding>() {
    private val viewModel: ToolsViewModel by viewModels()

    override val layoutRes: Int get() = layoutResId

    override fun initState() {
        super.initState()

        with(binding) {
            // The Glide request manager is built from the fragment's context, and every item tap
            // is routed through onToolSelected.
            recyclerList.adapter = ToolAdapter(Glide.with(requireContext())) { item ->
                onToolSelected(item)
            }.apply {
                setTools(buildToolItems())
            }
        }

        lifecycleScope.launch {
            // This follows the fragment's own lifecycle, not the view's, so the block runs again
            // and the animator is started anew on every return to RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                animator.start()
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter stops its slide animation and slider loads with the view.
        binding.recyclerList.adapter = null
        super.onDestroyView()
    }

    /**
     * All three items are built with enabled = false. Only Expand passes visible = true, and it
     * carries a badge but no images. Enhance and Remove Object each carry two images and stay
     * hidden.
     */
    private fun buildToolItems(): List<ToolItem> = listOf(
        ToolItem(
            iconRes = DrawableIds.icToolExpand,
            titleRes = StringRes.toolExpandTitle,
            descRes = StringRes.toolExpandDesc,
            badgeRes = DrawableIds.badgeToolExpand,
            featureType = TYPE_EXPAND,
            enabled = false,
            visible = true,
        ),
        ToolItem(
            iconRes = DrawableIds.icToolEnhance,
            titleRes = StringRes.toolEnhanceTitle,
            descRes = StringRes.toolEnhanceDesc,
            imageRes = DrawableIds.imgToolEnhance,
            secondaryImageRes = DrawableIds.imgToolEnhanceSecondary,
            featureType = TYPE_ENHANCE,
            enabled = false,
            visible = false,
        ),
        ToolItem(
            iconRes = DrawableIds.icToolRemoveObject,
            titleRes = StringRes.toolRemoveObjectTitle,
            descRes = StringRes.toolRemoveObjectDesc,
            imageRes = DrawableIds.imgToolRemoveObject,
            secondaryImageRes = DrawableIds.imgToolRemoveObjectSecondary,
            featureType = TYPE_REMOVE_OBJ,
            enabled = false,
            visible = false,
        ),
    )

    private fun onToolSelected(tool: ToolItem) {
        // A featureType that matches none of the three constants does nothing.
        when (tool.featureType) {
            TYPE_ENHANCE -> openEnhance()
            TYPE_EXPAND -> openExpand()
            TYPE_REMOVE_OBJ -> requireActivity().openRemoveObject()
        }
    }

    /**
     * Until the remove-object intro flag is set, this opens the intro instead of the picker. It
     * runs as an extension on the host activity, so the Intent and startActivity use that
     * activity.
     */
    fun Activity.openRemoveObject() {
        if (!SessionManager.instance.isRemoveObjectIntroShown) openRemoveObjectIntro()
        else Intent(this, PickPhotoActivity::class.java).apply {
            putExtra("KEY_OPEN_FEATURE", "RemoveObj")
            startActivity(this)
        }
    }

    private fun openEnhance() {
        if (!SessionManager.instance.isEnhanceIntroShown) requireActivity().openEnhanceIntro()
        else MediaPicker.getInstance().apply { generatorType = EventName.ENHANCE }.let {
            Intent(requireActivity(), PickPhotoActivity::class.java).apply {
                putExtra("KEY_OPEN_FEATURE", "Enhance")
            }.also {
                startActivity(it)
            }
        }
    }

    private fun openExpand() {
        // Unlike openEnhance, the generator type is set before the intro check. It is
        // AI_PICK_STYLE whether the intro or the picker opens, and both receive the Expand extra.
        MediaPicker.getInstance().generatorType = EventName.AI_PICK_STYLE
        (if (!SessionManager.instance.isExpandIntroShown)
            Intent(requireActivity(), SyneVanIntroActivity::class.java)
        else Intent(requireActivity(), PickPhotoActivity::class.java)).apply {
            putExtra("KEY_OPEN_FEATURE", "Expand")
            startActivity(this)
        }
    }

    /**
     * With the default finishActivity = false, as called here, the host activity stays open behind
     * the intro.
     */
    private fun Activity.openEnhanceIntro(finishActivity: Boolean = false) {
        AiToolsIntroActivity.start(this, "TYPE_ENHANCE")
        if (finishActivity) finish()
    }

    private fun Activity.openRemoveObjectIntro(finishActivity: Boolean = false) {
        AiToolsIntroActivity.start(this, "TYPE_REMOVE_OBJECT")
        if (finishActivity) finish()
    }

    /**
     * Property initialisers run when the fragment is constructed, so the animator already exists
     * when initState starts it. It runs from 0 to 100 with no duration or listener set here.
     */
    private val animator = ValueAnimator.ofFloat(0f, 100f)

    /**
     * buildToolItems and onToolSelected both read these featureType codes, so an item only opens a
     * feature if its code matches one of them.
     */
    companion object {
        private const val TYPE_EXPAND = 1
        private const val TYPE_ENHANCE = 5
        private const val TYPE_REMOVE_OBJ = 6
    }
}
