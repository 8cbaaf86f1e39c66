package sa;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class TutorialImages {
    public static int actionBarUpIcon = R.drawable.abc_ic_ab_back_material;
    public static int listDivider = R.drawable.list_divider;
}
