/*
 * Gives typed access to the views of the ph_activity_phrase layout: a LinearLayout root holding
 * header, content, footer and toolbar LinearLayouts plus a FragmentContainerView. Both inflate
 * paths build the tree and pass it to bind. bind resolves each child by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. A returned binding only holds
 * the references bind found, and every view field is non-null.
 */
package com.ixmevel.databinding;

import resources.IdRes;
import resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhActivityPhraseBinding implements ViewBinding {
    /**
     * This is the view that bind received, cast to LinearLayout, so a layout whose root has
     * another type makes bind throw ClassCastException.
     */
    private final LinearLayout rootLayout;

    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final FragmentContainerView fragmentContainer;
    public final LinearLayout headerLayout;
    public final LinearLayout toolbarLayout;

    @NonNull
    public static PhActivityPhraseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut for a tree with no parent, so no parent supplies layout params for the inflated
        // root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PhActivityPhraseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // Passing viewGroup with attach set to false lets the inflater build layout params for
        // that parent, and the branch below does the attaching; with z10 true and a null
        // viewGroup, addView throws NullPointerException.
        View inflate = layoutInflater.inflate(LayoutRes.ph_activity_phrase, viewGroup, false);

        if (z10) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    /**
     * Only bind calls this, and four parameters share the type LinearLayout, so arguments in the
     * wrong order would compile and silently swap fields.
     */
    private PhActivityPhraseBinding(
            LinearLayout rootLayout,
            LinearLayout headerLayout,
            LinearLayout contentLayout,
            FragmentContainerView fragmentContainer,
            LinearLayout footerLayout,
            LinearLayout toolbarLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhActivityPhraseBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // exception below names exactly that ID.
        int id = IdRes.headerLayout;
        // Each lookup searches beneath view, so the IDs must sit on descendants of the root; a
        // view found under an ID but of another class fails the cast with ClassCastException
        // rather than producing the message below.
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = IdRes.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = IdRes.fragmentContainer;
                FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                if (fragmentContainer != null) {
                    id = IdRes.footerLayout;
                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (footerLayout != null) {
                        id = IdRes.toolbarLayout;
                        LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (toolbarLayout != null) {
                            return new PhActivityPhraseBinding(
                                    (LinearLayout) view,
                                    headerLayout,
                                    contentLayout,
                                    fragmentContainer,
                                    footerLayout,
                                    toolbarLayout);
                        }
                    }
                }
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
