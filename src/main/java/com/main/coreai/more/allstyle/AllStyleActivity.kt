package com.main.coreai.more.allstyle

import adapters.MixedAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery2.MediaPicker
import app.gallery2.StyleRepository
import app.res.LayoutIds
import app.ui.base.BaseActivity
import app.ui.binding2.SearchBinding
import com.main.coreai.pickphotosdk.PickPhotoActivity

/**
 * Every style of the catalogue the home loaded, in the home's grid; picking one goes on to the photo picker
 * for AI art with that style, as the home does.
 */
class AllStyleActivity : BaseActivity() {

    private lateinit var binding: SearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.allStyle)
        binding.frameLayout.visibility = View.GONE
        binding.imageView.setOnClickListener { finish() }
        val adapter = MixedAdapter(this, false)
        adapter.setOnItemClickListener { _, style ->
            MediaPicker.getInstance().selectedStyle = style
            startActivity(Intent(this, PickPhotoActivity::class.java).apply {
                putExtra("KEY_OPEN_FEATURE", "AI_Art")
                putExtra("KEY_ID_CATEGORY", "Trending")
                putExtra("KEY_ID_STYLE", style.id)
            })
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        adapter.submitItems(StyleRepository.instance.styles)
    }

    companion object {
        /** Which screen opened the list last (the home or the AI result). */
        var source = OpenAllStyleEnum.AI_MAIN
            private set

        fun setSource(from: OpenAllStyleEnum) {
            source = from
        }
    }
}
