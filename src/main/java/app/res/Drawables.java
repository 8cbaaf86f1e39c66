package app.res;

import com.ixmevel.R;

/** Icons of the phrase rows: the favourite heart and the speak icons (disabled for RTL languages). */
public final class Drawables {
    public static int ICON_FAV_OFF = R.drawable.ph_list_ic_favorite;
    public static int ICON_FAV_ON = R.drawable.ph_list_ic_favorite_selected;
    public static int LTR_SRC_ICON = R.drawable.ph_list_ic_speak;
    public static int RTL_SRC_ICON = R.drawable.ph_list_ic_speak_disabled;
    public static int LTR_TARGET_ICON = R.drawable.ph_list_ic_speak;
    public static int RTL_TARGET_ICON = R.drawable.ph_list_ic_speak_disabled;
}
