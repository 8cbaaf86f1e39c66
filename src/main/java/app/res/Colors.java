package app.res;

import com.ixmevel.R;

/** Colours of the phrase screen's category tabs. */
public final class Colors {
    public static int SELECTED = R.color.ph_category_selected;
    public static int NORMAL = R.color.ph_category_normal;
}
