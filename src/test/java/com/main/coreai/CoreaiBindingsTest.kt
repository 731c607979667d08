/*
 * Checks that every layout named here, and every layout listed in the second layout-ID table,
 * inflates to a data binding under the app theme. Each ID is read by reflection from the static
 * fields of the two LayoutIds classes, paired with its name, then inflated through
 * DataBindingUtil, so any layout whose binding class cannot be produced fails the test.
 */
package com.main.coreai

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrino.artimindchatbox.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import res.LayoutIds

@RunWith(RobolectricTestRunner::class)
class CoreaiBindingsTest {
    /**
     * Wrapping the application in AppTheme lets layouts that resolve theme attributes inflate; a
     * plain application context may leave those attributes unset.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /** Many of these layouts belong to screens no job test opens yet: each inflates to its binding through the mappers. */
    @Test
    fun eachLayoutOfTheMappersInflatesToABinding() {
        val names = listOf("activity_ai_generator", "activity_ai_result", "activity_ai_selection", "activity_enhance_intro",
            "activity_inapp", "activity_more_all_style", "activity_more_load_done", "activity_more_pick_style",
            "activity_synevan_intro", "activity_pick_photo_app", "ai_crop_image_activity", "ai_item_more_style_result",
            "ai_item_pick_style", "ai_item_pick_style_large", "ai_item_pick_style_small", "dialog_loading",
            "dialog_permission_request", "dialog_popup_sub", "dialog_sub_transaction_error", "dialog_start_free_trial", "fragment_ai_tools",
            "fragment_bottom_sheet_save_image", "fragment_image_home_slide", "fragment_more_pick_style", "item_folder_app",
            "item_in_app", "item_photo_app", "item_preview_ai_tool", "item_ratio", "item_style", "item_style_shimmer")
        // The first table is queried by name, so a misspelt or removed name throws
        // NoSuchFieldException. The second table contributes every public field it declares.
        // getInt(null) works because the fields are static.
        val ids = names.map { it to LayoutIds::class.java.getField(it).getInt(null) } +
            mainlayout.LayoutIds::class.java.fields.map { it.name to it.getInt(null) }
        for ((name, id) in ids) {
            // The layout name is the assertion message, so a failure says which layout gave no
            // binding. A null parent with attach false inflates each layout on its own.
            assertNotNull(name, DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false))
        }
    }
}
