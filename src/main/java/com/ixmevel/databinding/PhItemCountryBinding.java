/*
 * Declares the data-binding type for the ph_item_country layout, with one AppCompatTextView and a
 * Country variable. inflate and bind reach the library through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with this layout, then cast the result to this abstract type. A concrete
 * subclass has to implement setCountry.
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

import com.ixmevel.model.Country;

public abstract class PhItemCountryBinding
        extends ViewDataBinding {

    /**
     * This field is protected and never assigned in this class, so only subclass code can set it.
     */
    protected Country country;
    public final AppCompatTextView titleText;

    @NonNull
    public static PhItemCountryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemCountryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot,
            @Nullable Object component) {
        // Passing a viewGroup with attachToRoot false gives the root layout params for that parent
        // without adding it; the cast assumes the library's instance for ph_item_country extends
        // this type.
        return (PhItemCountryBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_country, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static PhItemCountryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemCountryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // There is no parent and no attaching, so the inflated root gets no container layout
        // params.
        return (PhItemCountryBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_country, null, false, component);
    }

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and titleText is the only view stored
     * here.
     */
    protected PhItemCountryBinding(Object component, View view, int localFieldCount, AppCompatTextView titleText) {
        super(component, view, localFieldCount);
        this.titleText = titleText;
    }

    public static PhItemCountryBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhItemCountryBinding bindWith(View view, Object component) {
        return (PhItemCountryBinding)ViewDataBinding.bind(component, view, LayoutRes.ph_item_country);
    }

    /**
     * The annotation allows null, so an implementation must handle having no Country.
     */
    public abstract void setCountry(@Nullable Country country);

}
