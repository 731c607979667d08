/*
 * Repeats view ids from the app's R.id as static ints, each field named exactly as the R.id entry
 * it copies, so code can reach them through this class without importing the app's R. If a layout
 * drops or renames one of these ids, its R.id entry goes away and this class stops compiling, so
 * the break shows at build time rather than as a missing view at run time. The class holds no
 * state and has no methods.
 */
package zh;

import com.elrino.artimindchatbox.R;

/**
 * View ids of coreai's item, dialog and home bindings, read from the app's R.
 */
public final class ViewIds {
    /**
     * Private so the class serves only as a holder of constants and is never instanced.
     */
    private ViewIds() {
    }

    /**
     * The fields run in alphabetical order of their names, and each takes the value of the R.id
     * entry with the very same name.
     */
    public static final int accent_text = R.id.accent_text;
    public static final int action_button = R.id.action_button;
    public static final int avatar_image = R.id.avatar_image;
    public static final int back_button = R.id.back_button;
    public static final int badge_icon = R.id.badge_icon;
    public static final int badge_text = R.id.badge_text;
    public static final int badge_value_text = R.id.badge_value_text;
    public static final int bottom_frame = R.id.bottom_frame;
    public static final int card_subtitle_text = R.id.card_subtitle_text;
    public static final int card_title_text = R.id.card_title_text;
    public static final int container_layout = R.id.container_layout;
    public static final int content_layout = R.id.content_layout;
    /**
     * Ids that share a prefix, such as countdown_ here and stats_ further down, sit together only
     * because of that alphabetical order, not because of any grouping in code.
     */
    public static final int countdown_counter_text = R.id.countdown_counter_text;
    public static final int countdown_detail_text = R.id.countdown_detail_text;
    public static final int countdown_footer_text = R.id.countdown_footer_text;
    public static final int countdown_hint_text = R.id.countdown_hint_text;
    public static final int countdown_status_text = R.id.countdown_status_text;
    public static final int countdown_subtitle_text = R.id.countdown_subtitle_text;
    public static final int countdown_unit_text = R.id.countdown_unit_text;
    public static final int countdown_value_text = R.id.countdown_value_text;
    public static final int countdown_view = R.id.countdown_view;
    public static final int email_text = R.id.email_text;
    public static final int empty_text = R.id.empty_text;
    public static final int footer_layout = R.id.footer_layout;
    public static final int header_layout = R.id.header_layout;
    public static final int icon_center = R.id.icon_center;
    public static final int icon_image = R.id.icon_image;
    public static final int icon_right = R.id.icon_right;
    public static final int item_list = R.id.item_list;
    public static final int label_text = R.id.label_text;
    public static final int logo_image = R.id.logo_image;
    public static final int menu_button = R.id.menu_button;
    public static final int motion_layout = R.id.motion_layout;
    public static final int name_text = R.id.name_text;
    public static final int page_indicator = R.id.page_indicator;
    public static final int phone_text = R.id.phone_text;
    public static final int primary_button = R.id.primary_button;
    public static final int recycler_list = R.id.recycler_list;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int right_panel = R.id.right_panel;
    public static final int screen_title = R.id.screen_title;
    public static final int search_button = R.id.search_button;
    public static final int secondary_button = R.id.secondary_button;
    public static final int stats_caption_text = R.id.stats_caption_text;
    public static final int stats_subtitle_text = R.id.stats_subtitle_text;
    public static final int stats_value_text = R.id.stats_value_text;
    public static final int submit_button = R.id.submit_button;
    public static final int title_text = R.id.title_text;
    public static final int view_pager = R.id.view_pager;
}
