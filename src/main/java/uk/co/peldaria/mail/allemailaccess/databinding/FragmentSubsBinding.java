/*
 * Binds the subscriptions screen, rooted in a ConstraintLayout, to typed references for an action
 * button, two images, a RecyclerView and eight text labels. Inflation reads
 * LayoutIds.fragment_subs and hands the tree to bind. bind resolves all twelve children in a fixed
 * order before the private constructor stores them, so every public field is non-null once an
 * instance exists. The screen gets the tree through getRoot and reaches its widgets through the
 * final fields.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class FragmentSubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * The list widget of the screen; this class only locates it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView subsList;

  /**
   * labelOne to labelEight map one-to-one to ViewIds.id_label_one to id_label_eight, in the same
   * order bind checks them.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  private FragmentSubsBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull AppCompatImageView badgeImage, @NonNull ImageView logoImage,
      @NonNull RecyclerView subsList, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull TextView labelEight) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
    this.logoImage = logoImage;
    this.subsList = subsList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the returned root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(LayoutIds.fragment_subs, parent, false);
    if (attachToParent) {
      // Adding the view after inflation has the same effect as attaching, but root still points at
      // the new view; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. A
      // layout missing both the button and the list reports only the button.
      id = ViewIds.id_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.id_badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.id_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.id_subs_list;
      RecyclerView subsList = ViewBindings.findChildViewById(rootView, id);
      if (subsList == null) {
        break missingId;
      }

      // The eight labels are checked one after another. A layout with only the first seven fails
      // at ViewIds.id_label_eight, after all earlier lookups succeeded.
      id = ViewIds.id_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.id_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.id_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.id_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.id_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewIds.id_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = ViewIds.id_label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = ViewIds.id_label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. Nine of them share the
      // TextView type, so a swap would still compile and silently bind the wrong labels.
      return new FragmentSubsBinding((ConstraintLayout) rootView, actionButton, badgeImage,
          logoImage, subsList, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
          labelSeven, labelEight);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
