/*
 * Abstract data-binding class for the ph_item_category layout that exposes its single text view,
 * categoryText. Every factory goes through ViewDataBinding, either inflateInternal with the layout
 * id or bind on an existing view, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(); the cast on each result relies on that layout producing a
 * subclass of this type, such as PhItemCategoryBindingImpl.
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

public abstract class PhItemCategoryBinding
        extends ViewDataBinding {

    public final AppCompatTextView categoryText;

    @NonNull
    public static PhItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        return inflate(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z10,
            @Nullable Object obj) {
        // Passes z10 as attachToRoot, so attaching is left to ViewDataBinding rather than done by
        // hand.
        return (PhItemCategoryBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_category, viewGroup, z10, obj);
    }

    @NonNull
    public static PhItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        return (PhItemCategoryBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_category, null, false, obj);
    }

    /**
     * i10 goes to ViewDataBinding as the number of observed local fields; the subclass passes 0.
     */
    protected PhItemCategoryBinding(Object obj, View view, int i10, AppCompatTextView appCompatTextView) {
        super(obj, view, i10);
        this.categoryText = appCompatTextView;
    }

    public static PhItemCategoryBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhItemCategoryBinding bindWith(View view, Object obj) {
        // The layout id tells ViewDataBinding which layout the view came from, so it can build the
        // matching binding.
        return (PhItemCategoryBinding)ViewDataBinding.bind(obj, view, LayoutRes.ph_item_category);
    }
}
