package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class TutorialLayout {
    public static int main = R.layout.peldaria_dialog_tutorial;
}
