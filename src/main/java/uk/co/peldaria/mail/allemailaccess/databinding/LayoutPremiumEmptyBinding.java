/*
 * Binds the empty-state premium layout, whose only view is its Lottie animation root. Inflation
 * passes that root to bind, which does no child search and simply casts the root, storing it
 * twice: as the private root and as the public animationView.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import resources.LayoutIds;

public final class LayoutPremiumEmptyBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private LayoutPremiumEmptyBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the animation itself; when attaching, parent
    // must be non-null.
    View root = inflater.inflate(LayoutIds.layoutPremiumEmpty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A single cast serves both fields, so starting or stopping animationView acts on the root.
    LottieAnimationView animationView = (LottieAnimationView) rootView;

    return new LayoutPremiumEmptyBinding((LottieAnimationView) rootView, animationView);
  }
}
