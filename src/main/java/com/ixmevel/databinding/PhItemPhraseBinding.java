/*
 * Declares the data-binding type for the ph_item_phrase layout, which exposes an icon and two text
 * views. The inflate overloads and bind all route through ViewDataBinding with
 * LayoutRes.ph_item_phrase. Each one casts what the library returns to this abstract type.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixmevel.databinding;

import resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract, so instances come only from the library calls below, and each cast relies
 * on the library returning a subclass of this type for ph_item_phrase.
 */
public abstract class PhItemPhraseBinding
        extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView phraseText;
    public final AppCompatTextView translationText;

    @NonNull
    public static PhItemPhraseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default binding component; inflateInternal attaches to viewGroup only when
        // attachToRoot is true.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemPhraseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot,
            @Nullable Object component) {
        // A viewGroup with attachToRoot false supplies layout params without adding the view; with
        // true, the library adds it to viewGroup.
        return (PhItemPhraseBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_phrase, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static PhItemPhraseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemPhraseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        // This inflates with no parent and no attaching, so the root's layout params are not
        // applied to any container.
        return (PhItemPhraseBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_phrase, null, false, component);
    }

    /**
     * phraseText and translationText share a type, so callers of this constructor must keep their
     * order or the two fields swap without a compile error.
     */
    protected PhItemPhraseBinding(Object component, View view, int localFieldCount, AppCompatImageView icon, AppCompatTextView phraseText, AppCompatTextView translationText) {
        super(component, view, localFieldCount);
        this.icon = icon;
        this.phraseText = phraseText;
        this.translationText = translationText;
    }

    public static PhItemPhraseBinding bind(@NonNull View view) {
        // Unlike the inflate overloads, bind is not marked @NonNull, and it always uses the
        // default component.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhItemPhraseBinding bindWith(View view, Object component) {
        return (PhItemPhraseBinding)ViewDataBinding.bind(component, view, LayoutRes.ph_item_phrase);
    }

}
