package res;

import com.ixmevel.R;

/** View ids that the screens read through this holder. */
public final class Ids {
    public static int phrase_text = R.id.phrase_text;
}
