package resources;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class LayoutIdentifiers {
    public static int item_tut = R.layout.item_tut;
    public static int peldaria_dialog_tutorial = R.layout.peldaria_dialog_tutorial;
    public static int r_dialog_rate = R.layout.r_dialog_rate;
}
