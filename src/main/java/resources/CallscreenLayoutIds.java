package resources;

import com.zalvitra.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class CallscreenLayoutIds {
    public static int cc_color_call_activity = R.layout.cc_color_call_activity;
}
