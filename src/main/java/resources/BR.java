package resources;

/** Variable ids of the phrase module's data-binding layouts (the module mapper names them). */
public final class BR {
    public static final int _all = 0;
    public static final int country = 1;
}
