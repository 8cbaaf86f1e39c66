/*
 * Binds the user profile layout, exposing its name input, profile image, edit icon, and email and
 * phone text views as typed fields. Inflation feeds the root into bind, which checks the five
 * children in a fixed order and either returns a complete binding or throws naming the first id
 * that is absent. Because every field is final and checked non-null in bind, code holding a
 * binding can use any of them without null checks.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class UserProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in the binding; the other four are image and text views.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  private UserProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText nameInput, @NonNull ImageView profileImage, @NonNull ImageView editIcon,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.profileImage = profileImage;
    this.editIcon = editIcon;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind sees this layout's own root; the parent, if given, only
    // supplies layout params until it is added below.
    View root = inflater.inflate(LayoutIds.userProfileLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order sets the reported id: a layout lacking both the name input and the phone text
      // reports the name input.
      id = ViewIds.profileNameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.profileAvatarImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = ViewIds.profileEditIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = ViewIds.profileEmailText;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = ViewIds.profilePhoneText;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new UserProfileLayoutBinding((ConstraintLayout) rootView, nameInput, profileImage,
          editIcon, tvEmail, tvPhone);
    }
    // The exception carries the resource name, so a mismatched layout shows which view is missing,
    // for example the email text if only that view was removed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
