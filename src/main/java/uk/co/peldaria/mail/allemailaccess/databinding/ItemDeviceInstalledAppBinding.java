/*
 * Binds a row showing an installed app, rooted in a ConstraintLayout, to typed references for two
 * images and one text view. The inflate overloads read LayoutIds.item_device_installed_app and
 * pass the tree to bind. bind finds each child in order and builds the binding through the private
 * constructor only when all three exist.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ItemDeviceInstalledAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Resolved from ViewIds.id_title_text, the same id ItemAppBinding uses for its titleText, not
   * from an id matching this field's name.
   */
  @NonNull
  public final TextView nameText;

  private ItemDeviceInstalledAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView statusIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.statusIcon = statusIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInstalledAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_ attributes do not become
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInstalledAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row itself, which bind then searches.
    View root = inflater.inflate(LayoutIds.item_device_installed_app, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInstalledAppBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.id_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.id_status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The lookup id is id_title_text even though the field is nameText, so renaming either side
      // must keep this pairing.
      id = ViewIds.id_title_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new ItemDeviceInstalledAppBinding((ConstraintLayout) rootView, iconImage, statusIcon,
          nameText);
    }
    // For example, when the icon and status icon exist but no view has id_title_text, that
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
