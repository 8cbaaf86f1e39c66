/*
 * Binds the cc_card layout, whose two children are themselves bound by CcCardDarkBinding and
 * CcCardLightBinding. bind finds each child by id, passes it to that class's bind and stores the
 * nested binding, so callers reach inner views through darkCard.ccImage and the like. A failure
 * inside a nested bind throws from there and names the nested layout's missing id.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view. Its getRoot is the child found under
   * ViewIds.dark_card.
   */
  @NonNull
  public final CcCardDarkBinding darkCard;

  @NonNull
  public final CcCardLightBinding lightCardNight;

  private CcCardBinding(@NonNull LinearLayout rootView, @NonNull CcCardDarkBinding darkCard,
      @NonNull CcCardLightBinding lightCardNight) {
    this.rootView = rootView;
    this.darkCard = darkCard;
    this.lightCardNight = lightCardNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(CallscreenLayoutIds.cc_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcCardBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the id that was missing.
    int id;
    missingId: {
      id = ViewIds.dark_card;
      View darkCard = ViewBindings.findChildViewById(rootView, id);
      if (darkCard == null) {
        break missingId;
      }
      // The nested bind runs before the light_card lookup. An error in the dark card's own views
      // is therefore reported first, even if light_card is also absent.
      CcCardDarkBinding darkCardBinding = CcCardDarkBinding.bind(darkCard);

      id = ViewIds.light_card;
      View lightCardNight = ViewBindings.findChildViewById(rootView, id);
      if (lightCardNight == null) {
        break missingId;
      }
      CcCardLightBinding lightCardNightBinding = CcCardLightBinding.bind(lightCardNight);

      return new CcCardBinding((LinearLayout) rootView, darkCardBinding, lightCardNightBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
