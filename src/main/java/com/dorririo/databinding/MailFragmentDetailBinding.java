/*
 * Declares the binding type for the mail detail layout: the layout's views as final fields, the
 * fragment and view-model variables, and static factories that inflate or bind that layout. Each
 * factory ends in ViewDataBinding, which resolves LayoutIds.mail_fragment_detail and returns the
 * concrete subclass, such as MailFragmentDetailBindingImpl. That subclass implements the two
 * setters and pushes the view model's values into these views.
 */
package com.dorririo.databinding;

import resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.general.ui.detail.DetailFragment;
import com.dorririo.general.ui.detail.DetailViewModel;

import project.aamir.sheikh.circletextview.CircleTextView;

public abstract class MailFragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView replyButton;

  @NonNull
  public final CircleTextView senderAvatar;

  @NonNull
  public final WebView contentView;

  /**
   * Binding of the included mail_to_me layout, not a view; the subclass forwards refreshes and the
   * lifecycle owner to it.
   */
  @NonNull
  public final MailToMeBinding mailToMe;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView infoToggle;

  /**
   * Fragment that receives the delete and reply clicks; null until setFragment is called, and
   * getFragment returns it as is.
   */
  protected DetailFragment mFragment;

  /**
   * Source of the LiveData values shown in the views; null until setViewModel is called.
   */
  protected DetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the subclass
   * passes 9. Views arrive already found, so every field is final and set once here.
   */
  protected MailFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView favoriteButton, ImageView deleteButton, ImageView replyButton,
      CircleTextView senderAvatar, WebView contentView, MailToMeBinding mailToMe,
      FrameLayout containerLayout, RecyclerView attachmentList, TextView subjectText,
      LinearLayout summaryLayout, TextView dateText, TextView fromText, TextView infoToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.favoriteButton = favoriteButton;
    this.deleteButton = deleteButton;
    this.replyButton = replyButton;
    this.senderAvatar = senderAvatar;
    this.contentView = contentView;
    this.mailToMe = mailToMe;
    this.containerLayout = containerLayout;
    this.attachmentList = attachmentList;
    this.subjectText = subjectText;
    this.summaryLayout = summaryLayout;
    this.dateText = dateText;
    this.fromText = fromText;
    this.infoToggle = infoToggle;
  }

  @Nullable
  public DetailFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The shown implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setFragment(@Nullable DetailFragment fragment);

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent of the inflated
   * tree; the default binding component is passed on.
   */
  @NonNull
  public static MailFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MailFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the layout and, through ViewDataBinding, the binding class that is
    // returned.
    return ViewDataBinding.<MailFragmentDetailBinding>inflateInternal(inflater, LayoutIds.mail_fragment_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static MailFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MailFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MailFragmentDetailBinding>inflateInternal(inflater, LayoutIds.mail_fragment_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from mail_fragment_detail, using the default component.
   */
  public static MailFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MailFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the detail layout id and cast to this type.
    return (MailFragmentDetailBinding)bind(component, view, LayoutIds.mail_fragment_detail);
  }
}
