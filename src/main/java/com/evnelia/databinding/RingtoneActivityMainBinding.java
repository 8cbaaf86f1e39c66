/*
 * Binds the ringtone_activity_main layout, whose LinearLayout root holds a toolbar, a fragment
 * container, left and right panels, a side menu and a footer. bind looks up six children in a
 * fixed order and reuses the root itself as mainLayout, so getRoot() and mainLayout return the
 * same object. Any missing child stops the remaining lookups and produces a NullPointerException
 * naming that child's id. The binding stores only references and has no further state.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class RingtoneActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout sideMenu;

  private RingtoneActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footer, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout mainLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Toolbar toolbar, @NonNull LinearLayout rightPanel,
      @NonNull LinearLayout sideMenu) {
    this.rootView = rootView;
    this.footer = footer;
    this.leftPanel = leftPanel;
    this.mainLayout = mainLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.rightPanel = rightPanel;
    this.sideMenu = sideMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new root that bind needs, while
    // a non-null parent still supplies layout params. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.ringtone_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a looked-up child. No id is recorded for it, so it can
      // never be reported as missing. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.sideMenu;
      LinearLayout sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      // mainLayout is passed twice, once as the private root and once as the public field, so both
      // refer to one view.
      return new RingtoneActivityMainBinding(mainLayout, footer, leftPanel, mainLayout,
          fragmentContainer, toolbar, rightPanel, sideMenu);
    }
    // For example, if footer and leftPanel are found but fragmentContainer is absent, id was last
    // set to R.id.fragmentContainer. The message names it, and toolbar, rightPanel and sideMenu
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
