package res;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class DrawableIds {
    public static int bg_empty_folder = R.drawable.mail_bg_empty_folder;
}
