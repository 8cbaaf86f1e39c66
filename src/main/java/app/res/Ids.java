package app.res;

import com.ixmevel.R;

/** View ids of the phrase rows. */
public final class Ids {
    public static int SRC_BUTTON = R.id.phrase_text;
}
