package res;

import com.ixmevel.R;

/** Strings that the screens read through this holder. */
public final class Strings {
    public static int ph_speaker_disabled_message = R.string.ph_speaker_disabled_message;
}
