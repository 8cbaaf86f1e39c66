/*
 * Abstract binding for the main page list layout. It exposes the sign-in button, the back and menu
 * image buttons and the content container as final fields. No binding variables are declared, so
 * the class only stores views and offers static inflate and bind helpers for
 * LayoutIds.main_page_list_layout.
 */
package com.dorririo.databinding;

import ids.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

public abstract class MainPageListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final SignInButton signInButton;

    /**
     * The parameter order differs from the field order. The implementation passes the sign-in
     * button, content layout, back button and menu button in exactly this sequence, so the two
     * must change together.
     */
    protected MainPageListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SignInButton signInButton,
            LinearLayout contentLayout, ImageButton backButton, ImageButton menuButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
    }

    /**
     * Inflates detached with the default binding component. Callers that need a parent use the
     * three-argument overload.
     */
    @NonNull
    public static MainPageListLayoutBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainPageListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.main_page_list_layout, null, false, bindingComponent);
    }

    @NonNull
    public static MainPageListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit-component overloads are deprecated. Every path ends in
     * ViewDataBinding.inflateInternal with the same layout id.
     */
    @NonNull
    @Deprecated
    public static MainPageListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.main_page_list_layout, parent, attachToParent, bindingComponent);
    }

    public static MainPageListLayoutBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view already inflated from this layout, cast to this type.
     */
    public static MainPageListLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MainPageListLayoutBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.main_page_list_layout);
    }
}
