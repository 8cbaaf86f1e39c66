package resources;

import com.ixmevel.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class LayoutRes {
    public static int ph_activity_phrase = R.layout.ph_activity_phrase;
    public static int ph_country_dialog = R.layout.ph_country_dialog;
    public static int ph_fragment_favorite = R.layout.ph_fragment_favorite;
    public static int ph_fragment_phrase = R.layout.ph_fragment_phrase;
    public static int ph_item_category = R.layout.ph_item_category;
    public static int ph_item_country = R.layout.ph_item_country;
    public static int ph_item_phrase = R.layout.ph_item_phrase;
}
