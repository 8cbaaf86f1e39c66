package resources;

import com.dordavo.R;

/** Layouts that the bindings read through this holder. */
public final class ResourceLayouts {
    public static int el_activity_crop = R.layout.el_activity_crop;
    public static int el_activity_custom_edge = R.layout.el_activity_custom_edge;
}
