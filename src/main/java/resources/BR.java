package resources;

/** Variable ids of the modules' data-binding layouts (the module mappers name them). */
public final class BR {
    public static final int _all = 0;
    public static final int country = 1;
    public static final int fragment = 7;
    public static final int viewModel = 11;
}
