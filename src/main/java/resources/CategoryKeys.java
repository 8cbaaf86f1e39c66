package resources;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class CategoryKeys {
    public static int checkedIcon = R.drawable.mail_ic_check;
    public static int uncheckedIcon = R.drawable.mail_ic_download;
}
