/*
 * Holds typed references to the views of the call-screen layout and offers static entry points
 * that either inflate that layout or attach to a view tree that is already inflated, both through
 * the Android data binding library. Each overload without a component argument fetches the
 * library's default binding component and hands off to the overload that takes one. So every path
 * ends in a single library call keyed by CallscreenLayoutIds.ccCallscreen. The abstract setters
 * for the view model and activity leave it to a concrete subclass to decide how those variables
 * are stored and applied.
 */
package com.zalvitra.databinding;

import res.CallscreenLayoutIds;

import viewmodel.CallScreenViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvitra.CallActivity;
import com.zalvitra.view.FullScreenVideoView;
import com.zalvitra.view.TimerTextView;

/**
 * The class is abstract and its constructor protected, so callers get instances through inflate or
 * bind rather than by construction.
 */
public abstract class CcCallscreenBinding extends ViewDataBinding {
  /**
   * Every public view field is final and is assigned once in the constructor, so a reference read
   * from a binding keeps pointing at the same view for that binding's life.
   */
  public final LinearLayout bottomBar;

  public final ImageView avatarImage;

  public final ImageView backgroundImage;

  public final AppCompatImageView endCallIcon;

  public final Guideline centerGuideLine;

  public final Button acceptButton;

  public final Button messageButton;

  public final Button declineButton;

  public final ToggleButton muteToggle;

  public final ToggleButton speakerToggle;

  public final ToggleButton videoToggle;

  public final Button keypadButton;

  public final ToggleButton holdToggle;

  public final ToggleButton recordToggle;

  public final LottieAnimationView animationView;

  public final RecyclerView actionList;

  public final Button endCallButton;

  public final View divider;

  public final ImageView flashImage;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout overlayLayout;

  public final LinearLayout infoLayout;

  public final TextView nameText;

  public final TextView statusText;

  public final RecyclerView contactList;

  public final EditText searchInput;

  public final ImageView closeImage;

  public final TextView durationText;

  public final TimerTextView callTimer;

  public final TimerTextView elapsedTimer;

  public final FullScreenVideoView videoView;

  /**
   * Neither variable is assigned anywhere in this class; they are protected so that a subclass's
   * implementations of setViewModel and setActivity can hold the values.
   */
  protected CallScreenViewModel mViewModel;

  protected CallActivity mActivity;

  /**
   * The view arguments must arrive in the same order as the fields. Swapping two of the same type,
   * such as muteToggle and speakerToggle, would still compile yet wire each field to the wrong
   * view.
   */
  protected CcCallscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ImageView avatarImage, ImageView backgroundImage,
      AppCompatImageView endCallIcon, Guideline centerGuideLine, Button acceptButton,
      Button messageButton, Button declineButton, ToggleButton muteToggle,
      ToggleButton speakerToggle, ToggleButton videoToggle, Button keypadButton,
      ToggleButton holdToggle, ToggleButton recordToggle, LottieAnimationView animationView,
      RecyclerView actionList, Button endCallButton, View divider, ImageView flashImage,
      ConstraintLayout contentLayout, ConstraintLayout overlayLayout, LinearLayout infoLayout,
      TextView nameText, TextView statusText, RecyclerView contactList, EditText searchInput,
      ImageView closeImage, TextView durationText, TimerTextView callTimer,
      TimerTextView elapsedTimer, FullScreenVideoView videoView) {
    // Passes the binding component, root view and count of observed local fields to
    // ViewDataBinding before any field is assigned, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.endCallIcon = endCallIcon;
    this.centerGuideLine = centerGuideLine;
    this.acceptButton = acceptButton;
    this.messageButton = messageButton;
    this.declineButton = declineButton;
    this.muteToggle = muteToggle;
    this.speakerToggle = speakerToggle;
    this.videoToggle = videoToggle;
    this.keypadButton = keypadButton;
    this.holdToggle = holdToggle;
    this.recordToggle = recordToggle;
    this.animationView = animationView;
    this.actionList = actionList;
    this.endCallButton = endCallButton;
    this.divider = divider;
    this.flashImage = flashImage;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.statusText = statusText;
    this.contactList = contactList;
    this.searchInput = searchInput;
    this.closeImage = closeImage;
    this.durationText = durationText;
    this.callTimer = callTimer;
    this.elapsedTimer = elapsedTimer;
    this.videoView = videoView;
  }

  public abstract void setViewModel(CallScreenViewModel viewModel);

  public abstract void setActivity(CallActivity activity);

  /**
   * Uses the library's default component. When attachToRoot is true the inflated tree is added to
   * root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static CcCallscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CcCallscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path goes through this same layout id, so changing it here alone
    // would make this path inflate a different layout from the others.
    return ViewDataBinding.<CcCallscreenBinding>inflateInternal(inflater, CallscreenLayoutIds.ccCallscreen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CcCallscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CcCallscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout's own root parameters are not resolved against any
    // parent.
    return ViewDataBinding.<CcCallscreenBinding>inflateInternal(inflater, CallscreenLayoutIds.ccCallscreen, null, false, component);
  }

  /**
   * Meant for a view that already holds the inflated call-screen layout, using the default
   * component.
   */
  public static CcCallscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  public static CcCallscreenBinding bind(View view, Object component) {
    // The cast relies on the library returning a binding of this type for ccCallscreen, so the
    // view passed in must be the root of that layout.
    return (CcCallscreenBinding)ViewDataBinding.bind(component, view, CallscreenLayoutIds.ccCallscreen);
  }
}
