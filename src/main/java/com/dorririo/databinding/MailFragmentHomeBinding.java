/*
 * Declares the binding type for the mail home layout: toolbar buttons, drawer, navigation view and
 * two included layouts exposed as final fields, plus home fragment and view-model variables. All
 * of the static inflate and bind factories resolve LayoutIds.mail_fragment_home through
 * ViewDataBinding. The two setters are left for a subclass to implement.
 */
package com.dorririo.databinding;

import resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorririo.general.ui.home.HomeFragment;
import com.dorririo.general.ui.home.HomeViewModel;
import com.google.android.material.navigation.NavigationView;

public abstract class MailFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * drawerAccounts and mainPageList are bindings of included layouts, not views.
   */
  @NonNull
  public final MDrawerAccountsBinding drawerAccounts;

  @NonNull
  public final MainPageListLayoutBinding mainPageList;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Fragment variable, null until setFragment is called; getFragment returns it as is.
   */
  protected HomeFragment mFragment;

  /**
   * View-model variable, null until setViewModel is called.
   */
  protected HomeViewModel mViewModel;

  /**
   * Views arrive already found, so every field is final and set once; _localFieldCount sizes the
   * base class's observable slots.
   */
  protected MailFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchButton, ImageView menuButton, DrawerLayout drawerLayout,
      MDrawerAccountsBinding drawerAccounts, MainPageListLayoutBinding mainPageList,
      NavigationView navigationView, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.drawerLayout = drawerLayout;
    this.drawerAccounts = drawerAccounts;
    this.mainPageList = mainPageList;
    this.navigationView = navigationView;
    this.toolbarLayout = toolbarLayout;
  }

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent; the default
   * binding component is passed on.
   */
  @NonNull
  public static MailFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MailFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MailFragmentHomeBinding>inflateInternal(inflater, LayoutIds.mail_fragment_home, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout is inflated unattached.
   */
  @NonNull
  public static MailFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MailFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MailFragmentHomeBinding>inflateInternal(inflater, LayoutIds.mail_fragment_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from mail_fragment_home, using the default component.
   */
  public static MailFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MailFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the home layout id and cast to this type.
    return (MailFragmentHomeBinding)bind(component, view, LayoutIds.mail_fragment_home);
  }
}
