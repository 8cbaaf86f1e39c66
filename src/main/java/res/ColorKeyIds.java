package res;

import com.dordavo.R;

/** Preset images (one per colour preset) that MainViewModel and ColorPresets read through this holder. */
public final class ColorKeyIds {
    public static int duo1 = R.drawable.el_preset_duo1;
    public static int duo2 = R.drawable.el_preset_duo2;
    public static int duo3 = R.drawable.el_preset_duo3;
    public static int duo4 = R.drawable.el_preset_duo4;
    public static int duo5 = R.drawable.el_preset_duo5;
    public static int duo6 = R.drawable.el_preset_duo6;
    public static int duo7 = R.drawable.el_preset_duo7;
    public static int duo8 = R.drawable.el_preset_duo8;
    public static int trio1 = R.drawable.el_preset_trio1;
    public static int trio2 = R.drawable.el_preset_trio2;
    public static int trio3 = R.drawable.el_preset_trio3;
    public static int trio4 = R.drawable.el_preset_trio4;
    public static int trio5 = R.drawable.el_preset_trio5;
    public static int trio6 = R.drawable.el_preset_trio6;
    public static int trio7 = R.drawable.el_preset_trio7;
    public static int trio8 = R.drawable.el_preset_trio8;
    public static int quad1 = R.drawable.el_preset_quad1;
    public static int quad2 = R.drawable.el_preset_quad2;
    public static int quad3 = R.drawable.el_preset_quad3;
    public static int quad4 = R.drawable.el_preset_quad4;
    public static int quad5 = R.drawable.el_preset_quad5;
    public static int quad6 = R.drawable.el_preset_quad6;
    public static int quad7 = R.drawable.el_preset_quad7;
    public static int quad8 = R.drawable.el_preset_quad8;
}
