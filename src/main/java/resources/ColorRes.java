package resources;

import com.dordavo.R;

/** Colours that the edge crop screen reads through this holder. */
public final class ColorRes {
    public static int light_mode_foreground = R.color.el_light_mode_foreground;
    public static int light_mode_background = R.color.el_light_mode_background;
}
