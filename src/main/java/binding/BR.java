package binding;

/** The binding variable ids of the colour call module's data-binding layouts. */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int viewModel = 2;
}
