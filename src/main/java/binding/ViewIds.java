package binding;

import uk.co.peldaria.mail.allemailaccess.R;

/** Ids of the call screen's views that its binding finds by id. */
public final class ViewIds {
    public static int BOTTOM_BAR = R.id.bottom_bar;
    public static int END_CALL_ICON = R.id.end_call_icon;
    public static int CONTENT_LAYOUT = R.id.content_layout;
    public static int ACTION_LIST = R.id.action_list;
    public static int BACKGROUND_IMAGE = R.id.background_image;
    public static int GUIDELINE = R.id.guideline;
}
