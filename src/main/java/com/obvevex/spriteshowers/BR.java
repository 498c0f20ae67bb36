package com.obvevex.spriteshowers;

/** The app's binding variable ids (the bindings write the other ids as literals). */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 34;
}
