/*
 * Declares typed view references for the subscription list row as a data-binding class, leaving
 * the binding work to a subclass. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with LayoutIds.item_subs. Both bind overloads call ViewDataBinding.bind with that id, so the
 * library builds the concrete binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class ItemSubsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ItemSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      TextView titleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @NonNull
  public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the default component to the deprecated overload, so both paths share one inflation
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id drives both the inflation and the choice of binding class, and the result is
    // returned typed as this class.
    return ViewDataBinding.<ItemSubsBinding>inflateInternal(inflater, LayoutIds.item_subs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is not attached to any container.
    return ViewDataBinding.<ItemSubsBinding>inflateInternal(inflater, LayoutIds.item_subs, null, false, component);
  }

  public static ItemSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast back to this
    // type.
    return (ItemSubsBinding)bind(component, view, LayoutIds.item_subs);
  }
}
