package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class TutorialTexts {
    public static int firstDescription = R.string.first_description;
    public static int firstTitle = R.string.first_title;
    public static int secondDescription = R.string.second_description;
    public static int secondTitle = R.string.second_title;
    public static int thirdDescription = R.string.third_description;
    public static int thirdTitle = R.string.third_title;
}
