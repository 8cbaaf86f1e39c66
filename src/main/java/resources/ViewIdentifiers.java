/*
 * Holds the view ids of the tutorial, rating and list-item layouts as fields copied from the
 * generated R.id class; the fields keep the underscore resource names, so each field reads the id
 * of the same name.
 */
package resources;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class ViewIdentifiers {
    /**
     * The item_, rate_ and tutorial_ prefixes only group the ids by name; nothing here checks
     * which layout holds each view.
     */
    public static int item_icon_image = R.id.item_icon_image;
    public static int item_marquee_text = R.id.item_marquee_text;
    public static int item_title_text = R.id.item_title_text;
    public static int rate_footer_text = R.id.rate_footer_text;
    public static int rate_guideline = R.id.rate_guideline;
    public static int rate_image_view = R.id.rate_image_view;
    public static int rate_rating_bar = R.id.rate_rating_bar;
    public static int rate_subtitle_text = R.id.rate_subtitle_text;
    public static int rate_title_text = R.id.rate_title_text;
    public static int tutorial_bottom_frame = R.id.tutorial_bottom_frame;
    public static int tutorial_compat_layout = R.id.tutorial_compat_layout;
    public static int tutorial_content_layout = R.id.tutorial_content_layout;
    public static int tutorial_dots_indicator = R.id.tutorial_dots_indicator;
    public static int tutorial_first_layout = R.id.tutorial_first_layout;
    public static int tutorial_footer_layout = R.id.tutorial_footer_layout;
    public static int tutorial_frame_layout = R.id.tutorial_frame_layout;
    public static int tutorial_overlay_layout = R.id.tutorial_overlay_layout;
    public static int tutorial_second_layout = R.id.tutorial_second_layout;
    public static int tutorial_text_view = R.id.tutorial_text_view;
    public static int tutorial_top_frame = R.id.tutorial_top_frame;
    public static int tutorial_view_pager = R.id.tutorial_view_pager;
}
