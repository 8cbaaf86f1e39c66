package resources;

import com.dordavo.R;

/** Drawables that the edge crop screen reads through this holder. */
public final class ColorKeyIds {
    public static int light_mode_image = R.drawable.icon_light;
}
