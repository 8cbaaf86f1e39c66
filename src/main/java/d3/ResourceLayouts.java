package d3;

import com.dordavo.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class ResourceLayouts {
    public static int el_activity_main = R.layout.el_activity_main;
    public static int el_item_border = R.layout.el_item_border;
    public static int el_item_image = R.layout.el_item_image;
}
