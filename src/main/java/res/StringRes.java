/*
 * Maps app string ids onto the names screens read; a string may appear under several names, each
 * its own field.
 */
package res;

import com.elrino.artimindchatbox.R;

/**
 * Texts of coreai's countdown, the purchase screens, the tools tab and the reward dialog, read from the app's R.
 */
public final class StringRes {
    /**
     * Never instantiated; all members are static.
     */
    private StringRes() {
    }

    /**
     * Minute label; its second-unit partner label_second sits further down.
     */
    public static final int label_minute = R.string.label_minute;
    /**
     * Titles come with and without reward, but only the with-reward case has a description here.
     */
    public static final int titleWithReward = R.string.reward_title_with_reward;
    public static final int descriptionWithReward = R.string.reward_description_with_reward;
    public static final int titleWithoutReward = R.string.reward_title_without_reward;
    public static final int trialsLeft = R.string.home_trials_left;
    public static final int label_second = R.string.label_second;
    /**
     * Three plan names, weekly, monthly and yearly; planInfoWeekly and planInfoYearly below reuse
     * the weekly and yearly ones.
     */
    public static final int planWeekly = R.string.purchase_plan_weekly;
    public static final int planMonthly = R.string.purchase_plan_monthly;
    public static final int planYearly = R.string.purchase_plan_yearly;
    public static final int subtitleFormat = R.string.purchase_subtitle_format;
    /**
     * Period wording, separate strings from the plan names above.
     */
    public static final int subtitleWeekly = R.string.purchase_period_weekly;
    public static final int subtitleYearly = R.string.purchase_period_yearly;
    public static final int originalPriceFormat = R.string.purchase_original_price_format;
    public static final int discountFormat = R.string.purchase_discount_format;
    public static final int planInfoFormat = R.string.purchase_plan_info_format;
    public static final int planInfoWeekly = R.string.purchase_plan_weekly;
    public static final int planInfoYearly = R.string.purchase_plan_yearly;
    /**
     * Each tool has a title and description string, six ids for three tools.
     */
    public static final int toolExpandTitle = R.string.tool_expand_title;
    public static final int toolExpandDesc = R.string.tool_expand_desc;
    public static final int toolEnhanceTitle = R.string.tool_enhance_title;
    public static final int toolEnhanceDesc = R.string.tool_enhance_desc;
    public static final int toolRemoveObjectTitle = R.string.tool_remove_object_title;
    public static final int toolRemoveObjectDesc = R.string.tool_remove_object_desc;
}
