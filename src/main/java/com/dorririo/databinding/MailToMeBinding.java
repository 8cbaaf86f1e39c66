/*
 * Abstract binding for the mail_to_me layout, whose only variable is a DetailViewModel and which
 * exposes no view fields. The static inflate and bind methods pass LayoutIds.mail_to_me to
 * ViewDataBinding, with the default component when none is given. A subclass supplies
 * setViewModel.
 */
package com.dorririo.databinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorririo.general.ui.detail.DetailViewModel;

public abstract class MailToMeBinding extends ViewDataBinding {
  /**
   * Set through setViewModel and may be null.
   */
  protected DetailViewModel mViewModel;

  /**
   * No view references are passed, only the component, the root and the count of observed fields.
   */
  protected MailToMeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public DetailViewModel getViewModel() {
    // Returns the last view model set, or null before any call.
    return mViewModel;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @NonNull
  public static MailToMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailToMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<MailToMeBinding>inflateInternal(inflater, LayoutIds.mail_to_me, null, false, component);
  }

  @NonNull
  public static MailToMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the overload below, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailToMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<MailToMeBinding>inflateInternal(inflater, LayoutIds.mail_to_me, root, attachToRoot, component);
  }

  public static MailToMeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MailToMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from mail_to_me.
    return (MailToMeBinding)bind(component, view, LayoutIds.mail_to_me);
  }
}
