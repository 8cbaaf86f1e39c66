/*
 * Wraps the ringtone_privacy_dialog layout, a LinearLayoutCompat root with an AppCompat icon and
 * three AppCompat text views, in a typed holder. Both inflate overloads inflate the layout and
 * hand its root to bind. bind resolves the four children in order and either returns a fully
 * populated binding or throws for the first missing one.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class RingtonePrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatTextView, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView privacyIcon;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView privacyBody;

  private RingtonePrivacyDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatImageView privacyIcon,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatTextView privacyBody) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.privacyIcon = privacyIcon;
    this.dialogTitle = dialogTitle;
    this.privacyBody = privacyBody;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtonePrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtonePrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and it requires
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.ringtone_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtonePrivacyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id set to the view being sought, so the throw reports that
    // name; a layout missing privacyIcon fails on that id even if privacyBody is present.
    missingId: {
      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.privacyIcon;
      AppCompatImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.privacyBody;
      AppCompatTextView privacyBody = ViewBindings.findChildViewById(rootView, id);
      if (privacyBody == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new RingtonePrivacyDialogBinding((LinearLayoutCompat) rootView, actionText,
          privacyIcon, dialogTitle, privacyBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though no null is dereferenced, so
    // callers catching errors from bind must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
