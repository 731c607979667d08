/*
 * Maps app drawable ids onto the names the screens read: picker icons, plan selection variants,
 * sale badges, tool images, and the notification and slider drawables.
 */
package res;

import com.elrino.artimindchatbox.R;

/**
 * Drawables of the photo picker, the purchase screens, the tools tab, the notifications and the enhance result's
 * slider, read from the app's R.
 */
public final class DrawableIds {
    /**
     * Never instantiated; all members are static.
     */
    private DrawableIds() {
    }

    public static final int ic_back = R.drawable.picker_ic_back;
    public static final int placeholderImage = R.drawable.img_style_placeholder;
    public static final int ic_camera = R.drawable.picker_ic_camera;
    public static final int ic_check = R.drawable.picker_ic_check;
    public static final int ic_close = R.drawable.picker_ic_close;
    public static final int ic_delete = R.drawable.picker_ic_delete;
    public static final int ic_done = R.drawable.picker_ic_done;
    /**
     * Despite its name this is the picker's sample image drawable, not a generic placeholder;
     * placeholderImage above is the style placeholder.
     */
    public static final int ic_image_placeholder = R.drawable.picker_sample_image;
    /**
     * Plans have a selected and an unselected background and icon.
     */
    public static final int selectedBackground = R.drawable.plan_selected_bg;
    public static final int unselectedBackground = R.drawable.plan_unselected_bg;
    public static final int selectedIcon = R.drawable.plan_selected_icon;
    public static final int unselectedIcon = R.drawable.plan_unselected_icon;
    /**
     * One badge per discount step of ten, from 30 to 70 percent.
     */
    public static final int imgSale30 = R.drawable.sale_off_30;
    public static final int imgSale40 = R.drawable.sale_off_40;
    public static final int imgSale50 = R.drawable.sale_off_50;
    public static final int imgSale60 = R.drawable.sale_off_60;
    public static final int imgSale70 = R.drawable.sale_off_70;
    /**
     * Expand has an icon and a preview badge; enhance and remove object each have an icon, a
     * before image and an after image, the after one named Secondary.
     */
    public static final int icToolExpand = R.drawable.tool_ic_expand;
    public static final int badgeToolExpand = R.drawable.tool_expand_preview;
    public static final int icToolEnhance = R.drawable.tool_ic_enhance;
    public static final int imgToolEnhance = R.drawable.intro_enhance_before;
    public static final int imgToolEnhanceSecondary = R.drawable.intro_enhance_after;
    public static final int icToolRemoveObject = R.drawable.tool_ic_remove_object;
    public static final int imgToolRemoveObject = R.drawable.intro_remove_object_before;
    public static final int imgToolRemoveObjectSecondary = R.drawable.intro_remove_object_after;
    /**
     * The expand tool's intro image.
     */
    public static final int img_intro_synevan = R.drawable.intro_expand;
    public static final int notificationIcon = R.drawable.ic_notification;
    public static final int sliderHandle = R.drawable.bindings_slider_handle;
}
