package com.github.lanvotor;

/** Library defaults: the colour resource the exit dialog uses when its configure sets none. */
public final class CoreDefaults {
    public static int defaultMainColor = R.color.default_main_color;
}
