/*
 * Binds the main activity layout, whose root is a DrawerLayout holding the app bar and a
 * navigation view, to typed fields. inflate creates the layout and defers to bind, which looks up
 * each required child by ID. If any child is absent, bind fails with that view's resource name.
 * The app bar child is bound recursively through AppBarMainBinding.bind, so its own children are
 * checked as well.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import resources.LayoutIds;
import resources.ViewIds;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * This is the same object as rootView, since bind casts the root itself to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainBinding(@NonNull final DrawerLayout rootView,
      @NonNull final AppBarMainBinding appBarMain, @NonNull final DrawerLayout drawerLayout,
      @NonNull final NavigationView navigationView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters.
    // Attaching happens through addView below only when asked, and attachToParent true needs a
    // non-null parent.
    final View root = inflater.inflate(LayoutIds.activityMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // id always holds the ID last looked up, so a break out of the block reports exactly the
      // view that was not found.
      id = ViewIds.appBarMain;
      final View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // AppBarMainBinding.bind throws if any app bar child is missing, and that happens before the
      // navigation view is checked.
      final AppBarMainBinding _binding_appBarMain = AppBarMainBinding.bind(appBarMain);
      final DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = ViewIds.navigationView;
      final NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      return new ActivityMainBinding((DrawerLayout) rootView, _binding_appBarMain, drawerLayout,
          navigationView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
