/*
 * Binds the views of the ph_fragment_favorite layout: a ConstraintLayout root with an image and a
 * container for the empty case, a RecyclerView, a title and a second container. Inflating always
 * ends in bind, which resolves five children in a fixed order. bind throws a NullPointerException
 * naming the first ID it cannot find. Several fields are named differently from the IDs they are
 * read from, so use bind, not the names, to match fields to the layout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhFragmentFavoriteBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout, so a root of any other class
     * makes bind throw ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    public final LinearLayoutCompat contentContainer;
    public final LinearLayoutCompat emptyContainer;
    public final AppCompatImageView emptyImage;
    public final RecyclerView favoritesList;
    public final AppCompatTextView titleText;

    @NonNull
    public static PhFragmentFavoriteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PhFragmentFavoriteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // viewGroup is used only to build layout params here; the view joins it only in the branch
        // below, which throws NullPointerException if viewGroup is null.
        View inflate = layoutInflater.inflate(LayoutRes.ph_fragment_favorite, viewGroup, false);

        if (z10) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    /**
     * Only bind calls this, with arguments in lookup order; emptyContainer and contentContainer
     * share a type, so the compiler would not catch a swap between them.
     */
    private PhFragmentFavoriteBinding(
            ConstraintLayout rootLayout,
            AppCompatImageView emptyImage,
            LinearLayoutCompat emptyContainer,
            RecyclerView favoritesList,
            AppCompatTextView titleText,
            LinearLayoutCompat contentContainer) {
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
        this.emptyContainer = emptyContainer;
        this.favoritesList = favoritesList;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhFragmentFavoriteBinding bind(@NonNull View view) {
        // Field-to-ID mapping here: emptyImage comes from IdRes.iconImage, favoritesList from
        // IdRes.itemList and contentContainer from IdRes.messageContainer, while emptyContainer
        // and titleText match their IDs.
        int id = IdRes.iconImage;
        // A view that exists under this ID but has another class fails the cast with
        // ClassCastException, so the missing-view message below only covers absent IDs.
        AppCompatImageView emptyImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (emptyImage != null) {
            id = IdRes.emptyContainer;
            LinearLayoutCompat emptyContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (emptyContainer != null) {
                id = IdRes.itemList;
                RecyclerView favoritesList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (favoritesList != null) {
                    id = IdRes.titleText;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = IdRes.messageContainer;
                        LinearLayoutCompat contentContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                        if (contentContainer != null) {
                            return new PhFragmentFavoriteBinding(
                                    (ConstraintLayout) view,
                                    emptyImage,
                                    emptyContainer,
                                    favoritesList,
                                    titleText,
                                    contentContainer);
                        }
                    }
                }
            }
        }

        // Reached only if one lookup returned null; id names that view, and the lookups stop at
        // the first missing one.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
