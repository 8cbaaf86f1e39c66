/*
 * Binds a small text item, rooted in a LinearLayout, to its single AppCompatTextView child. The
 * inflate overloads read LayoutIds.item_subscription_text and pass the tree to bind, which builds
 * the binding only when the text view with ViewIds.id_text_view is present.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ItemSubscriptionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ItemSubscriptionTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item itself; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_subscription_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionTextBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by its id.
    int id;
    missingId: {
      id = ViewIds.id_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ItemSubscriptionTextBinding((LinearLayout) rootView, textView);
    }
    // The only id that can reach this point is ViewIds.id_text_view, so the message always names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
