package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class ViewIds {
    public static int id_action_button = R.id.action_button;
    public static int id_badge_image = R.id.badge_image;
    public static int id_card_first = R.id.card_first;
    public static int id_card_fourth = R.id.card_fourth;
    public static int id_card_second = R.id.card_second;
    public static int id_card_third = R.id.card_third;
    public static int id_detail_text = R.id.detail_text;
    public static int id_guideline = R.id.guideline;
    public static int id_icon_first = R.id.icon_first;
    public static int id_icon_image = R.id.icon_image;
    public static int id_icon_second = R.id.icon_second;
    public static int id_icon_third = R.id.icon_third;
    public static int id_label_eight = R.id.label_eight;
    public static int id_label_first = R.id.label_first;
    public static int id_label_five = R.id.label_five;
    public static int id_label_four = R.id.label_four;
    public static int id_label_one = R.id.label_one;
    public static int id_label_second = R.id.label_second;
    public static int id_label_seven = R.id.label_seven;
    public static int id_label_six = R.id.label_six;
    public static int id_label_third = R.id.label_third;
    public static int id_label_three = R.id.label_three;
    public static int id_label_two = R.id.label_two;
    public static int id_logo_image = R.id.logo_image;
    public static int id_status_icon = R.id.status_icon;
    public static int id_status_text = R.id.status_text;
    public static int id_subs_detail_text = R.id.subs_detail_text;
    public static int id_subs_icon_second = R.id.subs_icon_second;
    public static int id_subs_list = R.id.subs_list;
    public static int id_subs_title_text = R.id.subs_title_text;
    public static int id_subtitle_text = R.id.subtitle_text;
    public static int id_switch = R.id.settings_switch;
    public static int id_text_view = R.id.text_view;
    public static int id_title_text = R.id.title_text;
    public static int actionCallScreen = R.id.action_call_screen;
}
