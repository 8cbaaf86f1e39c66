/*
 * Binds the views of the ph_country_dialog layout, whose root is a ConstraintLayout holding a
 * title, a close image, a subtitle and a RecyclerView. inflate builds the tree and delegates to
 * bind. bind looks up the four children in turn and throws on the first one missing, so a returned
 * binding has every field non-null.
 */
package com.ixmevel.databinding;

import resources.IdRes;
import resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhCountryDialogBinding implements ViewBinding {
    /**
     * This is the same view bind received, cast to ConstraintLayout; a root of another type throws
     * ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView closeImage;
    public final RecyclerView countryList;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    @NonNull
    public static PhCountryDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PhCountryDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // Layout params come from viewGroup when one is given, while attaching happens only in the
        // z10 branch; z10 true with no viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(LayoutRes.ph_country_dialog, viewGroup, false);

        if (z10) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    /**
     * Parameter order follows the lookup order in bind, not the field order, and two parameters
     * are AppCompatTextView, so swapping titleText and subtitleText would still compile.
     */
    private PhCountryDialogBinding(
            ConstraintLayout rootLayout,
            AppCompatTextView titleText,
            AppCompatImageView closeImage,
            AppCompatTextView subtitleText,
            RecyclerView countryList) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.subtitleText = subtitleText;
        this.countryList = countryList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhCountryDialogBinding bind(@NonNull View view) {
        // Field names differ from the layout IDs here: titleText is read from IdRes.dialogTitle
        // and subtitleText from IdRes.dialogSubtitle.
        int id = IdRes.dialogTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = IdRes.closeImage;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeImage != null) {
                id = IdRes.dialogSubtitle;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = IdRes.countryList;
                    RecyclerView countryList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (countryList != null) {
                        return new PhCountryDialogBinding(
                                (ConstraintLayout) view,
                                titleText,
                                closeImage,
                                subtitleText,
                                countryList);
                    }
                }
            }
        }

        // id still holds the ID whose lookup returned null, so the message names the first
        // missing view.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
