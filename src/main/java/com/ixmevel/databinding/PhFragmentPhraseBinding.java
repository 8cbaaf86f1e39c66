/*
 * Binds the ph_fragment_phrase layout: a ConstraintLayout root with two image views, a toolbar, a
 * bottom container, a progress bar, two RecyclerViews, a title, an empty-state container, two text
 * views and an embedded picker. inflate hands the new tree to bind, which checks twelve IDs one
 * after another. For the picker, bind wraps the found view in its own PhPickerBinding instead of
 * storing the raw view. A missing ID ends in a NullPointerException that names it, so a returned
 * binding has every view field set.
 */
package com.ixmevel.databinding;

import resources.IdRes;
import resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhFragmentPhraseBinding implements ViewBinding {
    /**
     * This is the view bind received, cast to ConstraintLayout; a layout with another root class
     * makes bind throw ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView backButton;
    public final LinearLayout bottomContainer;
    public final LinearLayoutCompat emptyState;
    public final ProgressBar loadingIndicator;
    public final RecyclerView phraseList;
    /**
     * This is a nested binding, not a view: bind builds it from the view under IdRes.picker, so
     * the picker's own children are reached through this object rather than through fields of this
     * class.
     */
    public final PhPickerBinding pickerBinding;
    public final AppCompatImageView searchButton;
    public final TextView sourceText;
    public final TextView targetText;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat toolbar;
    public final RecyclerView suggestionList;

    @NonNull
    public static PhFragmentPhraseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PhFragmentPhraseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // viewGroup only supplies layout params at this step; attaching is left to the branch
        // below, which throws NullPointerException when z10 is true and viewGroup is null.
        View inflate = layoutInflater.inflate(LayoutRes.ph_fragment_phrase, viewGroup, false);

        if (z10) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    /**
     * Only bind calls this, with parameters in lookup order. Several types repeat (two image
     * views, two RecyclerViews, two TextViews and two LinearLayoutCompat), so mixed-up arguments
     * compile and swap fields silently.
     */
    private PhFragmentPhraseBinding(
            ConstraintLayout rootLayout,
            AppCompatImageView backButton,
            AppCompatImageView searchButton,
            LinearLayoutCompat toolbar,
            LinearLayout bottomContainer,
            ProgressBar loadingIndicator,
            PhPickerBinding pickerBinding,
            RecyclerView phraseList,
            RecyclerView suggestionList,
            AppCompatTextView titleText,
            LinearLayoutCompat emptyState,
            TextView sourceText,
            TextView targetText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.toolbar = toolbar;
        this.bottomContainer = bottomContainer;
        this.loadingIndicator = loadingIndicator;
        this.pickerBinding = pickerBinding;
        this.phraseList = phraseList;
        this.suggestionList = suggestionList;
        this.titleText = titleText;
        this.emptyState = emptyState;
        this.sourceText = sourceText;
        this.targetText = targetText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhFragmentPhraseBinding bind(@NonNull View view) {
        // backButton is read from IdRes.iconImage and searchButton from IdRes.searchImage. Field
        // names and IDs do not match here, so check this method before renaming either.
        int id = IdRes.iconImage;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = IdRes.searchImage;
            AppCompatImageView searchButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (searchButton != null) {
                id = IdRes.toolbar;
                LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = IdRes.bottomContainer;
                    LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (bottomContainer != null) {
                        id = IdRes.progressBar;
                        ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (loadingIndicator != null) {
                            id = IdRes.picker;
                            // The picker view is kept as a plain View because only
                            // PhPickerBinding.bind uses it, so no cast happens at this level.
                            View pickerView = ViewBindings.findChildViewById(view, id);
                            if (pickerView != null) {
                                // This runs before the remaining lookups, so if it throws,
                                // phraseList and every later view are never looked up.
                                PhPickerBinding pickerBinding = PhPickerBinding.bind(pickerView);
                                id = IdRes.phraseList;
                                RecyclerView phraseList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (phraseList != null) {
                                    // suggestionList is read from IdRes.itemList, while phraseList
                                    // above uses IdRes.phraseList; the two lists are easy to mix
                                    // up when editing the layout.
                                    id = IdRes.itemList;
                                    RecyclerView suggestionList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (suggestionList != null) {
                                        id = IdRes.titleText;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            // emptyState is read from IdRes.messageContainer, not
                                            // from an ID named after the field.
                                            id = IdRes.messageContainer;
                                            LinearLayoutCompat emptyState = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                            if (emptyState != null) {
                                                id = IdRes.sourceText;
                                                TextView sourceText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (sourceText != null) {
                                                    id = IdRes.targetText;
                                                    TextView targetText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (targetText != null) {
                                                        return new PhFragmentPhraseBinding(
                                                                (ConstraintLayout) view,
                                                                backButton,
                                                                searchButton,
                                                                toolbar,
                                                                bottomContainer,
                                                                loadingIndicator,
                                                                pickerBinding,
                                                                phraseList,
                                                                suggestionList,
                                                                titleText,
                                                                emptyState,
                                                                sourceText,
                                                                targetText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the ID of the first lookup that returned null; a failure inside
        // PhPickerBinding.bind is reported from there instead.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
