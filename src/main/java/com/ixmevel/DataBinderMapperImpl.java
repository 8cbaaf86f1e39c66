package com.ixmevel;

/**
 * Maps this module's data-binding layouts to their binding classes. None of them is in the build
 * yet, so, like the library's base mapper, it maps no layout.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
