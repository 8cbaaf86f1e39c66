package sa;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class NavIds {
    public static int actionMailHomeFragmentToSubsFragment = R.id.action_mail_home_fragment_to_subs_fragment;
}
