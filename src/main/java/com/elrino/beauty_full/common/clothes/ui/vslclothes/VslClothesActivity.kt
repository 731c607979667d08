/*
 * Acts only as a router: setupObservers opens either the picker or the editor, depending on
 * appComponent.isShowPickphoto, then finishes itself. Subclasses supply the image through
 * getImagePath, which defaults to an empty string.
 */
package com.elrino.beauty_full.common.clothes.ui.vslclothes

import android.content.Intent
import ui.base2.BaseActivity
import com.elrino.beauty_full.common.clothes.ui.editclothes.VslEditClothesActivity
import com.elrino.beauty_full.common.clothes.ui.pickphoto.VslPickPhotoActivity
import app.databinding.LinearLayoutBinding
import beautylayout.LayoutIds

abstract class VslClothesActivity : BaseActivity<LinearLayoutBinding>() {
    private val layoutRes = LayoutIds.vslBeautyActivityVslClothes

    open fun getImagePath(): String = ""

    override val layoutId: Int get() = layoutRes

    override fun setupObservers() {
        val goScreenAdjustImageClass =
            if (appComponent.isShowPickphoto) {
                VslPickPhotoActivity::class.java
            } else {
                VslEditClothesActivity::class.java
            }
        val intent = Intent(this, goScreenAdjustImageClass)
        // Only the editor receives a path; the picker lets the user choose one.
        if (!appComponent.isShowPickphoto) {
            intent.putExtra("path_image_origin", getImagePath())
        }
        startActivity(intent)
        // Zero animations make the hand-off look like a single screen.
        overridePendingTransition(0, 0)
        finish()
    }
}
