/*
 * Declares the typed view holder for the Gmail mail screen layout. It exposes eight of the
 * layout's views as final fields, plus view model and fragment variables whose setters a subclass
 * implements. The inflate overloads build the views from layout mail_gmail_fragment, and the bind
 * overloads attach a binding to a view that already exists. Overloads without a component pass
 * DataBindingUtil's default component along, so each call reaches ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id.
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

import com.dorririo.mails.gmail.fragment.GmailFragment;
import com.dorririo.mails.gmail.fragment.GmailViewModel;

import github.com.st235.lib_expandablebottombar.ExpandableBottomBar;

import project.aamir.sheikh.circletextview.CircleTextView;

public abstract class MailGmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableBottomBar bottomBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleTextView avatarText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the last view model given to setViewModel, for the subclass to read during binding.
   */
  protected GmailViewModel mViewModel;

  /**
   * Holds the last fragment given to setFragment, for the subclass to use.
   */
  protected GmailFragment mFragment;

  /**
   * The subclass passes views already looked up from the inflated layout, in this parameter order,
   * plus its count of observable fields.
   */
  protected MailGmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableBottomBar bottomBar, ImageView icon, CircleTextView avatarText,
      ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
      LinearLayout container, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.icon = icon;
    this.avatarText = avatarText;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.container = container;
    this.statusText = statusText;
  }

  /**
   * Implementations store the view model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable GmailViewModel viewModel);

  public abstract void setFragment(@Nullable GmailFragment fragment);

  /**
   * Inflates without a parent, so the new root view is attached to nothing.
   */
  @NonNull
  public static MailGmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MailGmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes layout mail_gmail_fragment to inflateInternal, which inflates it and returns the
   * binding created for that layout.
   */
  @Deprecated
  @NonNull
  public static MailGmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MailGmailFragmentBinding>inflateInternal(inflater, LayoutIds.mail_gmail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, using the given component.
   */
  @Deprecated
  @NonNull
  public static MailGmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MailGmailFragmentBinding>inflateInternal(inflater, LayoutIds.mail_gmail_fragment, null, false, component);
  }

  public static MailGmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the view's layout produces this binding type.
   */
  public static MailGmailFragmentBinding bind(View view, Object component) {
    return (MailGmailFragmentBinding)bind(component, view, LayoutIds.mail_gmail_fragment);
  }
}
