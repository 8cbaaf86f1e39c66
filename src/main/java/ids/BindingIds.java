package ids;

/** The data-binding variable ids (BR) of the mail bindings; 0 is "all properties", as in the app's binding names. */
public final class BindingIds {
    public static final int liveData = 0;
    public static final int viewModel = 11;
    public static final int item = 13;
    public static final int dialogModel = 14;
}
