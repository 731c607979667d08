package com.main.coreai

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding2.ActivityMainBinding
import app.ui.binding2.AiItemPickStyleLargeBinding
import app.ui.binding2.BottomNavBinding
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import res.LayoutIds

@RunWith(RobolectricTestRunner::class)
class CoreaiBindingsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun eachLayoutOfTheMapperInflatesToABinding() {
        val names = listOf("activity_ai_generator", "activity_ai_result", "activity_ai_selection", "activity_enhance_intro",
            "activity_inapp", "activity_more_all_style", "activity_more_load_done", "activity_more_pick_style",
            "activity_synevan_intro", "activity_pick_photo_app", "ai_crop_image_activity", "ai_item_more_style_result",
            "ai_item_pick_style", "ai_item_pick_style_large", "ai_item_pick_style_small", "dialog_loading",
            "dialog_permission_request", "dialog_popup_sub", "dialog_sub_transaction_error", "fragment_ai_tools",
            "fragment_bottom_sheet_save_image", "fragment_image_home_slide", "fragment_more_pick_style", "item_folder_app",
            "item_in_app", "item_photo_app", "item_preview_ai_tool", "item_ratio", "item_style", "item_style_shimmer")
        for (name in names) {
            val id = LayoutIds::class.java.getField(name).getInt(null)
            assertNotNull(name, DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false))
        }
    }

    @Test
    fun eachLayoutOfTheAppModulesMapperInflatesToABinding() {
        for (field in mainlayout.LayoutIds::class.java.fields) {
            assertNotNull(field.name, DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false))
        }
    }

    @Test
    fun homeLayoutsInflateToTheirBindingsThroughTheMapper() {
        val main = DataBindingUtil.inflate<ActivityMainBinding>(inflater, LayoutIds.fragment_more_pick_style, null, false)
        main.vpSlideHome.setPagingEnabled(false)
        val nav = DataBindingUtil.inflate<BottomNavBinding>(inflater, LayoutIds.activity_more_pick_style, null, false)
        assertEquals(View.VISIBLE, nav.frBanner.visibility)
        val item = AiItemPickStyleLargeBinding.inflate(inflater, null, false)
        assertEquals(item, DataBindingUtil.getBinding<AiItemPickStyleLargeBinding>(item.root))
    }

    @Test
    fun aViewWithAnotherLayoutsTagIsRefused() {
        val view = inflater.inflate(LayoutIds.dialog_loading, null)
        assertThrows(IllegalArgumentException::class.java) {
            DataBindingUtil.bind<ActivityMainBinding>(view.apply { tag = "layout/item_style_0" })
        }
    }
}
