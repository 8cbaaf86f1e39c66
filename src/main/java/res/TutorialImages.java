package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class TutorialImages {
    public static int firstPage = R.drawable.first_page;
    public static int secondPage = R.drawable.second_page;
    public static int thirdPage = R.drawable.third_page;
}
