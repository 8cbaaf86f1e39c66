/*
 * Binds the single-view cc_item_callscreen_sections layout, a TextView under a ConstraintLayout
 * root. With only one lookup, bind throws directly instead of using a labeled block.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcItemCallscreenSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recentTxt;

  private CcItemCallscreenSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recentTxt) {
    this.rootView = rootView;
    this.recentTxt = recentTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcItemCallscreenSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcItemCallscreenSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView
    // below, after inflation.
    View root = inflater.inflate(CallscreenLayoutIds.cc_item_callscreen_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcItemCallscreenSectionsBinding bind(@NonNull View rootView) {
    // recent_text must be found below the root. findChildViewById does not match the root itself,
    // and returns null when rootView is not a ViewGroup, which leads to the throw.
    int id = ViewIds.recent_text;
    TextView recentTxt = ViewBindings.findChildViewById(rootView, id);
    if (recentTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new CcItemCallscreenSectionsBinding((ConstraintLayout) rootView, recentTxt);
  }
}
