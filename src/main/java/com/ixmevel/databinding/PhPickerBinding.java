package com.ixmevel.databinding;

import resources.IdRes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the ph_picker layout (included in ph_fragment_phrase): the source and target
 * language of the phrase screen.
 */
public final class PhPickerBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView sourceText;
    public final TextView targetText;

    private PhPickerBinding(LinearLayout rootLayout, TextView sourceText, TextView targetText) {
        this.rootLayout = rootLayout;
        this.sourceText = sourceText;
        this.targetText = targetText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhPickerBinding bind(@NonNull View view) {
        int id = IdRes.sourceText;
        TextView sourceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (sourceText != null) {
            id = IdRes.targetText;
            TextView targetText = (TextView) ViewBindings.findChildViewById(view, id);
            if (targetText != null) {
                return new PhPickerBinding((LinearLayout) view, sourceText, targetText);
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
