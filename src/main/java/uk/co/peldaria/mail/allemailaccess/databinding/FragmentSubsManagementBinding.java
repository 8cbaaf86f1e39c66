/*
 * Declares typed view references for the subscription-management layout as a data-binding class
 * and leaves the binding work to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with LayoutIds.fragment_subs_management. Both bind overloads go
 * through ViewDataBinding.bind with the same layout id, so the data-binding library picks and
 * builds the concrete instance. The overloads without a component argument pass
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

public abstract class FragmentSubsManagementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount tells the
   * base class how many observable fields the subclass tracks.
   */
  protected FragmentSubsManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconFirst, ImageView iconSecond, TextView labelFirst,
      TextView labelSecond, TextView labelThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @NonNull
  public static FragmentSubsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which layout to inflate and which binding to create for it;
    // the result comes back typed as this class.
    return ViewDataBinding.<FragmentSubsManagementBinding>inflateInternal(inflater, LayoutIds.fragment_subs_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, so the result matches the component-taking overload called
    // with that value.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is not attached to any container.
    return ViewDataBinding.<FragmentSubsManagementBinding>inflateInternal(inflater, LayoutIds.fragment_subs_management, null, false, component);
  }

  public static FragmentSubsManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubsManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast back to this
    // type.
    return (FragmentSubsManagementBinding)bind(component, view, LayoutIds.fragment_subs_management);
  }
}
