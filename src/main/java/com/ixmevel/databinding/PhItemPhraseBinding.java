/*
 * Abstract data-binding class for the ph_item_phrase layout, exposing an icon image and two text
 * views, phraseText and translationText. It declares no variables; each factory delegates to
 * ViewDataBinding with the ph_item_phrase layout id, either inflating through inflateInternal or
 * binding an existing view, and uses DataBindingUtil.getDefaultComponent() when the caller gives
 * no component. The cast on each result relies on that layout producing a subclass of this type.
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

public abstract class PhItemPhraseBinding
        extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView phraseText;
    public final AppCompatTextView translationText;

    @NonNull
    public static PhItemPhraseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        return inflate(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemPhraseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z10,
            @Nullable Object obj) {
        // z10 is passed on as attachToRoot; when it is true, viewGroup is the parent the root is
        // added to.
        return (PhItemPhraseBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_phrase, viewGroup, z10, obj);
    }

    @NonNull
    public static PhItemPhraseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhItemPhraseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        return (PhItemPhraseBinding)ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.ph_item_phrase, null, false, obj);
    }

    /**
     * The superclass receives i10 as the count of observed local fields; the three views are
     * stored as given, in the order icon, phraseText, translationText.
     */
    protected PhItemPhraseBinding(Object obj, View view, int i10, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i10);
        this.icon = appCompatImageView;
        this.phraseText = appCompatTextView;
        this.translationText = appCompatTextView2;
    }

    public static PhItemPhraseBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhItemPhraseBinding bindWith(View view, Object obj) {
        // ViewDataBinding.bind uses the layout id to create the binding for this view.
        return (PhItemPhraseBinding)ViewDataBinding.bind(obj, view, LayoutRes.ph_item_phrase);
    }

}
