package com.elrino.beauty_full.common.clothes.ui.vslclothes

import android.content.Intent
import ui.base2.BaseActivity
import com.elrino.beauty_full.common.clothes.ui.editclothes.VslEditClothesActivity
import com.elrino.beauty_full.common.clothes.ui.pickphoto.VslPickPhotoActivity
import app.beauty2.LayoutIds

/**
 * This is a pass-through screen. It forwards to the picker or the editor and finishes itself.
 */
abstract class VslClothesActivity : BaseActivity() {
    private val layoutRes = LayoutIds.activityVslClothes

    open fun getImagePath(): String = ""

    override fun getLayoutId(): Int = layoutRes

    override fun setupObservers() {
        val goScreenAdjustImageClass =
            if (getAppComponent().isPickPhotoEnabled()) {
                VslPickPhotoActivity::class.java
            } else {
                VslEditClothesActivity::class.java
            }
        val intent = Intent(this, goScreenAdjustImageClass)
        // Only the editor receives a path here. The picker obtains its own path.
        if (!getAppComponent().isPickPhotoEnabled()) {
            intent.putExtra("path_image_origin", getImagePath())
        }
        startActivity(intent)
        // A zero transition keeps the short-lived screen from visibly animating.
        overridePendingTransition(0, 0)
        finish()
    }
}
