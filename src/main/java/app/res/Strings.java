package app.res;

import com.ixmevel.R;

/** Strings of the phrase rows. */
public final class Strings {
    public static int nav_m_pronounce_for_lang_unsupported = R.string.nav_m_pronounce_for_lang_unsupported;
}
