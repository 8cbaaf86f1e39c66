/*
 * Wraps the exit dialog layout so callers get typed references to its icon, container, title,
 * message, confirm, cancel and extra text views instead of looking each one up by id. Both inflate
 * overloads end in bind, which resolves every child once and builds the immutable binding. getRoot
 * then hands back the top-level view for use in a dialog or parent, and a layout lacking any
 * expected child fails at bind time rather than when a field is first used.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class LayoutDialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final TextView dialogConfirmButton;

  @NonNull
  public final TextView dialogCancelButton;

  @NonNull
  public final TextView dialogExtraText;

  private LayoutDialogExitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView dialogIcon, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogTitleText, @NonNull TextView dialogMessageText,
      @NonNull TextView dialogConfirmButton, @NonNull TextView dialogCancelButton,
      @NonNull TextView dialogExtraText) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.dialogContainer = dialogContainer;
    this.dialogTitleText = dialogTitleText;
    this.dialogMessageText = dialogMessageText;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogExtraText = dialogExtraText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and layout attributes on the layout's root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent,
    // which bind needs; attaching is then done by hand below.
    View root = inflater.inflate(LayoutIds.layoutDialogExit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both the icon and the title absent, only
      // the icon's id appears in the message.
      id = ViewIds.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = ViewIds.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = ViewIds.dialogTitleText;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = ViewIds.dialogMessageText;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = ViewIds.dialogConfirmButton;
      TextView dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = ViewIds.dialogCancelButton;
      TextView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = ViewIds.dialogExtraText;
      TextView dialogExtraText = ViewBindings.findChildViewById(rootView, id);
      if (dialogExtraText == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, and a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutDialogExitBinding((LinearLayoutCompat) rootView, dialogIcon,
          dialogContainer, dialogTitleText, dialogMessageText, dialogConfirmButton,
          dialogCancelButton, dialogExtraText);
    }
    // Reached only through a break, so id holds the lookup that came back null, turned into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
