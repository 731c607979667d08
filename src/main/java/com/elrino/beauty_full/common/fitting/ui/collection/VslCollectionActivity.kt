/*
 * Shows style categories in a paged view with an indicator, and sends a category tap either to the
 * upload tutorial or to photo picking. The collection view model's UI state is mapped to its
 * category list, nulls and repeated lists are dropped, and each new list refills the adapter,
 * rebinds the indicator and switches between the content group and the empty group. The tap
 * handler reads the view model's fitting preference at tap time, so it follows the current
 * setting.
 */
package com.elrino.beauty_full.common.fitting.ui.collection

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base6.BaseActivity
import app.beauty2.LayoutIds
import app.collection.CollectionUiState
import app.collection.CollectionViewModel
import app.databinding.VslFittingActivityCollectionBinding as ActivityVslCollectionBinding
import app.fitting.FittingViewModelModule
import app.fitting3.FittingViewModel
import app.model2.PhotoAction
import pickphoto.PickPhotoArg
import app.tutorial.TutorialArg
import app.tutorial.FittingViewModel as TutorialViewModel
import zenveren.FittingViewModel as EditFittingsViewModel
import com.elrino.beauty_full.common.fitting.ui.photo.VslPickPhotoActivity
import com.elrino.beauty_full.common.fitting.ui.tutorial.VslUploadTutorialActivity
import app.style.StyleCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import vsl.adapter.CategoryAdapter

internal class VslCollectionActivity : BaseActivity<ActivityVslCollectionBinding>() {
    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter()
    }

    /**
     * viewModelClass is fixed to CollectionViewModel, so the first branch is the one taken and the
     * settings factory builds this view model.
     */
    private val viewModel: CollectionViewModel by viewModels {
        // Picks the factory registered for this view model type
        val viewModelClass: Class<*> = CollectionViewModel::class.java
        when (viewModelClass) {
            CollectionViewModel::class.java -> FittingViewModelModule.getSettingsViewModelFactory()
            TutorialViewModel::class.java -> FittingViewModelModule.getResultViewModelFactory()
            FittingViewModel::class.java -> FittingViewModelModule.getSaveViewModelFactory()
            EditFittingsViewModel::class.java -> FittingViewModelModule.getFittingViewModelFactory()
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + viewModelClass.name)
        }
    }

    // Emits the style categories of each collected UI state
    private class ListFlowMapper(private val source: Flow<Any?>) :
        Flow<List<StyleCategory>?> {

        /**
         * Each upstream value goes through CollectionEmitter, which forwards only its category
         * list, so downstream sees List<StyleCategory>? values.
         */
        override suspend fun collect(collector: FlowCollector<List<StyleCategory>?>) {
            source.collect(
                CollectionEmitter(collector)
            )
        }

        private class CollectionEmitter(
            private val downstream: FlowCollector<List<StyleCategory>?>
        ) : FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                // Any value that is not a CollectionUiState, null included, makes this cast throw
                // and ends the collection.
                value as CollectionUiState
                downstream.emit(
                    value.styleCategories
                )
            }
        }
    }

    override val layoutId: Int get() = LayoutIds.activity_vsl_collection

    override fun onAfterContent() {
        super.onAfterContent()
        binding.btnBack.setOnClickListener {
            finish()
        }
        adapter.setOnCategoryClick {
            // With the preference off, the tutorial opens with the category's itemId; otherwise
            // photo picking opens with the same itemId wrapped in a selected-photo action.
            if (viewModel.isFittingPrefOff) {
                VslUploadTutorialActivity.start(
                    this@VslCollectionActivity,
                    TutorialArg(it.itemId)
                )
            } else {
                VslPickPhotoActivity.start(
                    this@VslCollectionActivity,
                    PickPhotoArg(PhotoAction.SelectedPhotoAction(it.itemId))
                )
            }
        }
    }

    override fun onReady() {
        super.onReady()
        binding.viewPager.adapter = adapter
    }

    override fun onPrepare() {
        super.onPrepare()
        // flowWithLifecycle collects the UI state only while the lifecycle is at least CREATED.
        val categories = ListFlowMapper(
            viewModel.uiState.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        )
        // filterNotNull skips states whose category list is null, and distinctUntilChanged skips a
        // list equal to the last one, so two states carrying the same categories cause only one
        // refresh.
        categories.filterNotNull().distinctUntilChanged()
            .onEach { list ->
                adapter.setCategories(list)
                // Binds the indicator after the adapter already holds the new list, on every
                // emission.
                binding.indicator.setViewPager(binding.viewPager)
                // Exactly one group is visible: a list of 3 categories shows groupHasConnect, an
                // empty list shows groupNoConnect.
                binding.groupHasConnect.visibility = when {
                    list.isNotEmpty() -> View.VISIBLE
                    else -> View.GONE
                }
                binding.groupNoConnect.visibility = when {
                    list.isEmpty() -> View.VISIBLE
                    else -> View.GONE
                }
            }
            .launchIn(lifecycleScope)
    }

    companion object
}
