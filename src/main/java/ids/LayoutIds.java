package ids;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class LayoutIds {
    public static int main_page_list_layout = R.layout.main_page_list_layout;
    public static int mail_user_item = R.layout.mail_user_item;
    public static int mail_verify_error_dialog = R.layout.mail_verify_error_dialog;
}
