/*
 * Abstract binding for the outlook mail screen's layout. It holds final references to nine views
 * from that layout and the fragment and view model that the layout's expressions and clicks use.
 * The static inflate and bind methods pass LayoutIds.mail_outlook_fragment to ViewDataBinding,
 * which builds the concrete binding for the chosen data binding component. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). setFragment and setViewModel are
 * left to the subclass, which marks the affected bindings dirty and schedules a rebind.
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

import com.dorririo.mails.outlook.fragment.OutlookFragment;
import com.dorririo.mails.outlook.fragment.OutlookViewModel;

import github.com.st235.lib_expandablebottombar.ExpandableBottomBar;

import project.aamir.sheikh.circletextview.CircleTextView;

public abstract class MailOutlookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableBottomBar bottomBar;

  @NonNull
  public final ImageView sidebarButton;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView mailList;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final CircleTextView initialsView;

  @NonNull
  public final TextView titleView;

  /**
   * Fragment read at click time by the subclass's click callbacks, which call its selectAccount.
   * It may be null, in which case a click does nothing.
   */
  protected OutlookFragment mFragment;

  /**
   * View model whose LiveData values drive the views' text, images and visibility. It may be null,
   * and each read is then treated as a null value.
   */
  protected OutlookViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the outlook implementation
   * passes 6, one per LiveData it observes. The view arguments arrive already cast from the
   * subclass's bindings array.
   */
  protected MailOutlookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableBottomBar bottomBar, ImageView sidebarButton, ImageView avatarView,
      ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, RecyclerView mailList,
      LinearLayout bottomPanel, CircleTextView initialsView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.sidebarButton = sidebarButton;
    this.avatarView = avatarView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.mailList = mailList;
    this.bottomPanel = bottomPanel;
    this.initialsView = initialsView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the fragment, set its dirty bit and request a rebind.
   */
  public abstract void setFragment(@Nullable OutlookFragment fragment);

  /**
   * Implementations store the view model, set its dirty bit and request a rebind so every value
   * read from it is refreshed.
   */
  public abstract void setViewModel(@Nullable OutlookViewModel viewModel);

  @NonNull
  public static MailOutlookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the component-taking overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailOutlookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root is returned unattached.
    return ViewDataBinding.<MailOutlookFragmentBinding>inflateInternal(inflater, LayoutIds.mail_outlook_fragment, null, false, component);
  }

  @NonNull
  public static MailOutlookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailOutlookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<MailOutlookFragmentBinding>inflateInternal(inflater, LayoutIds.mail_outlook_fragment, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static MailOutlookFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MailOutlookFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from mail_outlook_fragment; the layout id tells
    // ViewDataBinding which binding to create.
    return (MailOutlookFragmentBinding)bind(component, view, LayoutIds.mail_outlook_fragment);
  }
}
