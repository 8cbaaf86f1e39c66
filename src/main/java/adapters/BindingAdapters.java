package adapters;

import android.widget.ImageView;
import android.widget.TextView;

/** Binding adapters that the data-binding layouts' generated code calls. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Selects the text view, which lets a single-line text scroll as a marquee. */
    public static void bindTextFlag(TextView view, boolean flag) {
        view.setSelected(flag);
    }

    /** Shows the drawable resource; 0 (no resource) leaves the view empty. */
    public static void bindImage(ImageView view, int resource) {
        if (resource == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resource);
        }
    }
}
