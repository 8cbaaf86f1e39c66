/*
 * Abstract binding for the send-mail screen's layout. It holds final references to nine views and
 * the fragment and view model the layout uses, and exposes getters for both variables. The static
 * inflate and bind methods pass LayoutIds.mail_send_fragment to ViewDataBinding, which builds the
 * concrete binding for the chosen component; overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass implements setFragment and setViewModel by
 * storing the value, marking it dirty and scheduling a rebind.
 */
package com.dorririo.databinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.general.ui.send.SendFragment;
import com.dorririo.general.ui.send.SendViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class MailSendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialEditText fromEdit;

  @NonNull
  public final MaterialEditText toEdit;

  @NonNull
  public final MaterialEditText ccEdit;

  @NonNull
  public final MaterialEditText subjectEdit;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final LinearLayout bccLayout;

  @NonNull
  public final LinearLayout toLayout;

  /**
   * Fragment whose showAttachMenu and sendMail the subclass's click callbacks call; it may be
   * null, which turns those clicks into no-ops.
   */
  protected SendFragment mFragment;

  /**
   * Source of the sender LiveData shown in fromEdit. It may be null, in which case fromEdit
   * receives null.
   */
  protected SendViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the send implementation passes 1, for the
   * sender LiveData.
   */
  protected MailSendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attachButton, ImageView closeButton, MaterialEditText fromEdit,
      MaterialEditText toEdit, MaterialEditText ccEdit, MaterialEditText subjectEdit,
      RecyclerView attachmentList, LinearLayout bccLayout, LinearLayout toLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachButton = attachButton;
    this.closeButton = closeButton;
    this.fromEdit = fromEdit;
    this.toEdit = toEdit;
    this.ccEdit = ccEdit;
    this.subjectEdit = subjectEdit;
    this.attachmentList = attachmentList;
    this.bccLayout = bccLayout;
    this.toLayout = toLayout;
  }

  @Nullable
  public SendFragment getFragment() {
    // Returns whatever setFragment last stored, or null before any call.
    return mFragment;
  }

  @Nullable
  public SendViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  /**
   * Implementations store the fragment, set its dirty bit and request a rebind.
   */
  public abstract void setFragment(@Nullable SendFragment fragment);

  /**
   * Implementations store the view model, set its dirty bit and request a rebind so fromEdit is
   * refreshed.
   */
  public abstract void setViewModel(@Nullable SendViewModel viewModel);

  @NonNull
  public static MailSendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached.
    return ViewDataBinding.<MailSendFragmentBinding>inflateInternal(inflater, LayoutIds.mail_send_fragment, null, false, component);
  }

  @NonNull
  public static MailSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MailSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<MailSendFragmentBinding>inflateInternal(inflater, LayoutIds.mail_send_fragment, root, attachToRoot, component);
  }

  public static MailSendFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MailSendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from mail_send_fragment.
    return (MailSendFragmentBinding)bind(component, view, LayoutIds.mail_send_fragment);
  }
}
