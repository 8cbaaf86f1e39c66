package res;

import com.ixmevel.R;

/** Drawables that the screens read through this holder. */
public final class Drawables {
    public static int ph_list_ic_favorite_selected = R.drawable.ph_list_ic_favorite_selected;
    public static int ph_list_ic_speak = R.drawable.ph_list_ic_speak;
    public static int ph_list_ic_speak_disabled = R.drawable.ph_list_ic_speak_disabled;
    public static int ph_list_ic_speak_end = R.drawable.ph_list_ic_speak;
    public static int ph_list_ic_speak_end_disabled = R.drawable.ph_list_ic_speak_disabled;
}
