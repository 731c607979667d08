/*
 * Runs the onboarding pager and its single button. setupPager builds the page adapter and adds a
 * page listener that keeps currentPage in step and refreshes the button text and the indicator
 * dots. Each tap on the button moves forward one page; on the last page it instead records that
 * onboarding is done and opens style picking. initView gives the view model its PreferenceStore
 * before the pager exists, so it is already set when any tap reaches completeOnboarding.
 */
package com.elrino.artimindchatbox.classes.main.onboard

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import ads.AdManager
import analytics5.AnalyticsEventTracker
import analytics5.FirebaseAnalyticsWrapper
import app.binding2.ViewPagerLayoutBinding
import app.ids.LayoutIds
import app.ids.StringIds
import app.onboarding.TabPagerAdapter
import app.prefs4.PreferenceStore
import app.ui.base2.BaseActivity
import kotlin.system.exitProcess

class OnBoardingActivity : BaseActivity<ViewPagerLayoutBinding>() {

    private var isActive: Boolean = false
    private lateinit var mCustomFragmentPagerAdapter: TabPagerAdapter
    private var currentPage: Int = 0
    /**
     * pageViews and indicatorViews are parallel lists: entry i of each belongs to page i.
     */
    private val pageViews: ArrayList<View> = ArrayList()
    private val indicatorViews: ArrayList<View> = ArrayList()
    private val viewModel: Lazy<OnBoardingViewModel> =
        viewModels()


    companion object {
        // This extension sits in the companion so the click lambda in initData can call it; the
        // view argument is not used.
        private fun OnBoardingActivity.onNextButtonClick(view: View) {
            onNextClicked()
        }
    }
    /**
     * For example, with three pages, page 2 shows the get-started text and pages 0 and 1 show the
     * next text.
     */
    private fun updateButtonText(i: Int) {
        if (i == getPageCount() - 1) {
            (binding as ViewPagerLayoutBinding).tvTitle.text =
                resources.getString(StringIds.getStarted)
            return
        }
        (binding as ViewPagerLayoutBinding).tvTitle.text =
            resources.getString(StringIds.next)
    }

    /**
     * For example, on page 1 indicator1 and indicator5 stay visible while indicator3 is hidden,
     * and of the second list only indicator4 shows. A page index past the last entry returns early
     * and keeps the previous dots.
     */
    private fun updateIndicators(i: Int) {
        if (i > pageViews.size - 1) {
            return
        }
        pageViews.forEach { it.visibility = View.VISIBLE }
        indicatorViews.forEach { it.visibility = View.GONE }

        pageViews[i].visibility = View.GONE
        indicatorViews[i].visibility = View.VISIBLE
    }

    private fun getPageCount(): Int = mCustomFragmentPagerAdapter.count

    private fun getViewModel(): OnBoardingViewModel = viewModel.value


    /**
     * The analytics event name depends on the page being left: the first page, the last page, or
     * any page between them. setCurrentItem moves the pager, and the page listener then updates
     * currentPage, the button text and the dots.
     */
    private fun onNextClicked() {
        if (currentPage == getPageCount() - 1) {
            completeOnboarding()
            FirebaseAnalyticsWrapper
                .logEvent("onboarding_three_scr_click_next", Bundle())
        } else {
            if (currentPage == 0) {
                FirebaseAnalyticsWrapper
                    .logEvent("onboarding_one_scr_click_next", Bundle())
            } else {
                FirebaseAnalyticsWrapper
                    .logEvent("onboarding_two_scr_click_next", Bundle())
            }
            (binding as ViewPagerLayoutBinding).viewPager2.setCurrentItem(
                currentPage + 1
            )
        }
    }

    private fun completeOnboarding() {
        getViewModel().setFirstConfirmOnBoarding(true)
        AnalyticsEventTracker.getInstance().openPickStyleFromOnboarding(this)
    }

    private fun collectViews() {
        val binding = binding as ViewPagerLayoutBinding
        pageViews.apply {
            add(binding.indicator1)
            add(binding.indicator3)
            add(binding.indicator5)
        }
        indicatorViews.apply {
            add(binding.indicator2)
            add(binding.indicator4)
            add(binding.indicator6)
        }
    }

    private fun setupPager() {
        mCustomFragmentPagerAdapter = TabPagerAdapter(supportFragmentManager)
        (binding as ViewPagerLayoutBinding).viewPager2.apply {
            setPagingEnabled(true)
            // The limit equals the page count, so every page's fragment stays alive and swiping
            // back does not rebuild it.
            offscreenPageLimit = mCustomFragmentPagerAdapter.count
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    updateButtonText(position)
                    updateIndicators(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) = Unit

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
            adapter = mCustomFragmentPagerAdapter
        }
    }

    override fun initData() {
        super.initData()
        (binding as ViewPagerLayoutBinding).tvTitle.setOnClickListener {
            onNextButtonClick(it)
        }
    }

    /**
     * Back ends the whole process with status 0 instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        exitProcess(0)
    }

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Asks for an app-open ad on every resume, including a return from the background.
        AdManager.getInstance().showAppOpenAd()
    }

    override fun getLayoutId(): Int = LayoutIds.onboarding

    override fun initView() {
        super.initView()
        isActive = true
        getViewModel().sharedPrefsApi = PreferenceStore(this)
        collectViews()
        setupPager()
    }
}
