/*
 * Declares the typed view holder for the IMAP mail screen layout. It exposes eleven of the
 * layout's views as final fields, plus two binding variables, a fragment and a view model, whose
 * setters a subclass must implement. The inflate overloads build the views from layout
 * mail_fragment_imap and return the binding, and the bind overloads attach a binding to a view
 * that is already inflated. Each overload without a component argument passes DataBindingUtil's
 * default component on. So every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package com.dorririo.databinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorririo.mails.imapapi.fragment.ImapFragment;
import com.dorririo.mails.imapapi.fragment.ImapViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

import github.com.st235.lib_expandablebottombar.ExpandableBottomBar;

import project.aamir.sheikh.circletextview.CircleTextView;

public abstract class MailFragmentImapBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableBottomBar bottomBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialEditText emailField;

  @NonNull
  public final MaterialEditText passwordField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final CircleTextView accountAvatar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds the last fragment given to setFragment. The subclass reads it when a bound view is
   * clicked.
   */
  protected ImapFragment mFragment;

  /**
   * Holds the last view model given to setViewModel. The subclass reads its LiveData properties
   * during each binding pass.
   */
  protected ImapViewModel mViewModel;

  /**
   * The subclass passes views it has already looked up from the inflated layout, in this parameter
   * order. _localFieldCount goes to ViewDataBinding as the number of observable fields the
   * subclass may register.
   */
  protected MailFragmentImapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableBottomBar bottomBar, ImageView icon, MaterialEditText emailField,
      MaterialEditText passwordField, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh,
      RecyclerView recyclerView, ImageView avatar, LinearLayout loadingLayout,
      CircleTextView accountAvatar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.icon = icon;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.avatar = avatar;
    this.loadingLayout = loadingLayout;
    this.accountAvatar = accountAvatar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the fragment and schedule a rebind. Null is accepted.
   */
  public abstract void setFragment(@Nullable ImapFragment fragment);

  public abstract void setViewModel(@Nullable ImapViewModel viewModel);

  /**
   * Inflates without a parent, so the new root view is not attached to any ViewGroup.
   */
  @NonNull
  public static MailFragmentImapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, but with the default binding component.
   */
  @NonNull
  public static MailFragmentImapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes layout mail_fragment_imap to inflateInternal, which inflates it and returns the binding
   * created for that layout.
   */
  @Deprecated
  @NonNull
  public static MailFragmentImapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MailFragmentImapBinding>inflateInternal(inflater, LayoutIds.mail_fragment_imap, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, using the given component.
   */
  @Deprecated
  @NonNull
  public static MailFragmentImapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MailFragmentImapBinding>inflateInternal(inflater, LayoutIds.mail_fragment_imap, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static MailFragmentImapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the view's layout produces this binding type.
   */
  public static MailFragmentImapBinding bind(View view, Object component) {
    return (MailFragmentImapBinding)bind(component, view, LayoutIds.mail_fragment_imap);
  }
}
