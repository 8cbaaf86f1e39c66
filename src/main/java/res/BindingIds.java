package res;

/** The data-binding variable ids (BR) of the mail bindings; 0 is "all properties", as in the app's binding names. */
public final class BindingIds {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int fragment = 7;
    public static final int viewModel = 11;
    public static final int sendFragment = 7;
}
