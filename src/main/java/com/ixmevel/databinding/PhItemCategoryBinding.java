/*
 * Declares the data-binding type for the ph_item_category layout, which exposes one
 * AppCompatTextView. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and bind ends in ViewDataBinding.bind. In both cases the data binding library supplies
 * the instance, and this class casts it to its own type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.ixmevel.databinding;

import resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract, so instances come only from the library calls below, and each cast there
 * assumes the library returns a subclass of this type for ph_item_category.
 */
public abstract class PhItemCategoryBinding
        extends ViewDataBinding {

    public final AppCompatTextView categoryText;

    @NonNull
    public static PhItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal attaches to viewGroup only when attachToRoot is true.
        return (PhItemCategoryBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_category, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static PhItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // This does the same as the four-argument form with no parent and no attaching, so no
        // container supplies layout params for the root.
        return (PhItemCategoryBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_category, null, false, component);
    }

    /**
     * localFieldCount goes straight to ViewDataBinding, and categoryText is the only view this
     * class keeps.
     */
    protected PhItemCategoryBinding(Object component, View view, int localFieldCount, AppCompatTextView categoryText) {
        super(component, view, localFieldCount);
        this.categoryText = categoryText;
    }

    public static PhItemCategoryBinding bind(@NonNull View view) {
        // Unlike the inflate overloads, bind is not marked @NonNull.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhItemCategoryBinding bindWith(View view, Object component) {
        return (PhItemCategoryBinding)ViewDataBinding.bind(component, view, LayoutRes.ph_item_category);
    }
}
