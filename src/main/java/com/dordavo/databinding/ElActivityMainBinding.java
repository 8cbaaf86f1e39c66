/*
 * Builds a typed holder over the views of the el_activity_main layout, so callers reach each
 * widget through a final field instead of repeated id lookups. The two inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up every required
 * descendant by its IdRes constant in a fixed order and stops at the first absent one by throwing
 * a NullPointerException that names that id. Only bind calls the private constructor, and only
 * after every lookup has succeeded, so a built instance holds a view for every field. bind also
 * casts the root to RelativeLayout, so the layout's root must be one.
 */
package com.dordavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.view.EdgeView;
import com.google.android.material.tabs.TabLayout;

import d3.IdRes;
import d3.ResourceLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes strongly typed references to every view in {@code el_activity_main}.
 */
public final class ElActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object here that it also
   * exposes as relativeLayout2.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on except relativeLayout2 is filled by
   * ViewBindings.findChildViewById. That call searches the root's children and their descendants
   * but not the root itself, so each of these ids must belong to a view nested inside the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The two check boxes are separate lookups; a layout that drops either one makes bind throw
   * rather than leaving this field null.
   */
  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  /**
   * The text views are not bound in numeric order as one run. textView1 comes before the tab
   * layout and image views, textView2 to textView15 follow the image views, and textView16 to
   * textView20 are looked up last.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView imageView1;

  /**
   * Typed as AppCompatImageView rather than ImageView. findChildViewById is generic, so the
   * compiler inserts a cast at the assignment in bind, and a view of another class under this id
   * fails there with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatImageView appImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  /**
   * A nested RelativeLayout found by id inside the root, distinct from relativeLayout2, which is
   * the root itself.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  /**
   * Not looked up: bind assigns the cast root view here, so this field, rootView and getRoot() all
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * bind only locates the two recycler views; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * seekBar1 to seekBar14 are bound in numeric order, each to its seek_bar id. bind reads no
   * progress or range from them.
   */
  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final SeekBar seekBar4;

  @NonNull
  public final SeekBar seekBar5;

  @NonNull
  public final SeekBar seekBar6;

  @NonNull
  public final SeekBar seekBar7;

  @NonNull
  public final SeekBar seekBar8;

  @NonNull
  public final SeekBar seekBar9;

  @NonNull
  public final SeekBar seekBar10;

  @NonNull
  public final SeekBar seekBar11;

  @NonNull
  public final SeekBar seekBar12;

  @NonNull
  public final SeekBar seekBar13;

  @NonNull
  public final SeekBar seekBar14;

  /**
   * EdgeView comes from com.dordavo.view; bind only requires that a view with the edge_view id
   * exists and has that type.
   */
  @NonNull
  public final EdgeView edgeView;

  /**
   * Typed as SwitchCompat, so the same generic-cast rule applies: a plain Switch under this id
   * would fail with ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat switchCompat1;

  @NonNull
  public final SwitchCompat switchCompat2;

  /**
   * Declared as AppCompatTextView, so the view under app_text_view_1 must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView appTextView1;

  @NonNull
  public final AppCompatTextView appTextView2;

  /**
   * Bound after the app text views, out of sequence with linearLayout2 to linearLayout14, which
   * are looked up in a block of their own.
   */
  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked for
   * null. Arguments are positional and many share a type. Swapping two of the same type would
   * still compile but would wire the wrong view to a field, so the parameter order must match the
   * call in bind exactly.
   */
  private ElActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatCheckBox checkBox1,
      @NonNull AppCompatCheckBox checkBox2, @NonNull TextView textView1, @NonNull TabLayout tabLayout,
      @NonNull ImageView imageView1, @NonNull AppCompatImageView appImageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull RelativeLayout relativeLayout1,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout14,
      @NonNull RelativeLayout relativeLayout2, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull NestedScrollView nestedScrollView,
      @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3,
      @NonNull SeekBar seekBar4, @NonNull SeekBar seekBar5, @NonNull SeekBar seekBar6,
      @NonNull SeekBar seekBar7, @NonNull SeekBar seekBar8, @NonNull SeekBar seekBar9,
      @NonNull SeekBar seekBar10, @NonNull SeekBar seekBar11, @NonNull SeekBar seekBar12,
      @NonNull SeekBar seekBar13, @NonNull SeekBar seekBar14, @NonNull EdgeView edgeView,
      @NonNull SwitchCompat switchCompat1, @NonNull SwitchCompat switchCompat2,
      @NonNull AppCompatTextView appTextView1, @NonNull AppCompatTextView appTextView2,
      @NonNull LinearLayout linearLayout15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView20) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // rejected any missing view before calling.
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.textView1 = textView1;
    this.tabLayout = tabLayout;
    this.imageView1 = imageView1;
    this.appImageView = appImageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.relativeLayout2 = relativeLayout2;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.nestedScrollView = nestedScrollView;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.seekBar6 = seekBar6;
    this.seekBar7 = seekBar7;
    this.seekBar8 = seekBar8;
    this.seekBar9 = seekBar9;
    this.seekBar10 = seekBar10;
    this.seekBar11 = seekBar11;
    this.seekBar12 = seekBar12;
    this.seekBar13 = seekBar13;
    this.seekBar14 = seekBar14;
    this.edgeView = edgeView;
    this.switchCompat1 = switchCompat1;
    this.switchCompat2 = switchCompat2;
    this.appTextView1 = appTextView1;
    this.appTextView2 = appTextView2;
    this.linearLayout15 = linearLayout15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  /**
   * The override narrows the return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; same as calling
   * the three-argument form with null and false.
   */
  @NonNull
  public static ElActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here. With attaching on, LayoutInflater
    // would return the parent rather than the inflated root, and bind would then cast and search
    // the wrong view. Passing the parent still lets it build LayoutParams from the root's layout
    // attributes.
    View root = inflater.inflate(ResourceLayouts.el_activity_main, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to parent when the exception escapes.
    return bind(root);
  }

  /**
   * Resolves every required view against rootView and returns a binding only if all are present;
   * otherwise it throws for the first one missing in lookup order.
   */
  @NonNull
  public static ElActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each search, after a
    // break it still holds the id that was not found, which the code after the block turns into
    // the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call; the only
    // normal exit is the return at its end. The label shares its name with the String declared
    // after the block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = IdRes.linear_layout;
      // findChildViewById returns null both when no descendant has this id and when rootView is
      // not a ViewGroup. So passing a single leaf view to bind fails at this first lookup and
      // reports linear_layout as missing.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Example: if linear_layout is found but check_box_1 is not, id was set to IdRes.check_box_1
      // just before this search. The break leaves that value in place, and the thrown message
      // names check_box_1's resource.
      id = IdRes.check_box_1;
      AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = IdRes.check_box_2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = IdRes.text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = IdRes.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes.image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The generic cast to AppCompatImageView happens on this assignment, before the null check,
      // so a wrongly typed view throws here and never reaches the missing-view path.
      id = IdRes.app_image_view;
      AppCompatImageView appImageView = ViewBindings.findChildViewById(rootView, id);
      if (appImageView == null) {
        break missingId;
      }

      id = IdRes.image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = IdRes.image_view_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = IdRes.image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = IdRes.image_view_5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // textView2 to textView15 are checked in numeric order. If several are absent, only the
      // lowest-numbered one is reported, because the first break ends the search.
      id = IdRes.text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = IdRes.text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = IdRes.text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = IdRes.text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = IdRes.text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = IdRes.text_view_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = IdRes.text_view_8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = IdRes.text_view_9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = IdRes.text_view_10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = IdRes.text_view_11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = IdRes.text_view_12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = IdRes.text_view_13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = IdRes.text_view_14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = IdRes.text_view_15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // linearLayout2 to linearLayout12 follow the text views; they are looked up like any other
      // child and must sit below the root.
      id = IdRes.linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      // Found by id, so this RelativeLayout must be a descendant; the root cannot satisfy this
      // lookup even if it carried the same id.
      id = IdRes.relative_layout_1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = IdRes.linear_layout_14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      // No search here; the root itself is cast. If the root is not a RelativeLayout, this throws
      // ClassCastException, but only after every earlier lookup succeeded, so an earlier missing
      // view is reported first. id is not updated at this step, so it can never be the cause of a
      // break.
      RelativeLayout relativeLayout2 = (RelativeLayout) rootView;

      // The recycler views are looked up after the root cast; a missing one is still reported
      // through the same id and break path.
      id = IdRes.recycler_view_1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = IdRes.recycler_view_2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // Looked up separately from the views it may contain; bind does not check how the views
      // nest, only that each id exists under the root.
      id = IdRes.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The seek bars run from seek_bar_1 to seek_bar_14. Example: with all present except
      // seek_bar_7 and seek_bar_9, the break at seek_bar_7 ends the block and seek_bar_9 is never
      // checked.
      id = IdRes.seek_bar_1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_4;
      SeekBar seekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_5;
      SeekBar seekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_6;
      SeekBar seekBar6 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar6 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_7;
      SeekBar seekBar7 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar7 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_8;
      SeekBar seekBar8 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar8 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_9;
      SeekBar seekBar9 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar9 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_10;
      SeekBar seekBar10 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar10 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_11;
      SeekBar seekBar11 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar11 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_12;
      SeekBar seekBar12 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar12 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_13;
      SeekBar seekBar13 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar13 == null) {
        break missingId;
      }

      id = IdRes.seek_bar_14;
      SeekBar seekBar14 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar14 == null) {
        break missingId;
      }

      // The EdgeView type is enforced by the cast on this assignment, like every other typed
      // lookup.
      id = IdRes.edge_view;
      EdgeView edgeView = ViewBindings.findChildViewById(rootView, id);
      if (edgeView == null) {
        break missingId;
      }

      // Both switches must be present; neither is optional in this layout binding.
      id = IdRes.switch_compat_1;
      SwitchCompat switchCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat1 == null) {
        break missingId;
      }

      id = IdRes.switch_compat_2;
      SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat2 == null) {
        break missingId;
      }

      // The app text views are typed as AppCompatTextView, so a plain TextView under these ids
      // fails the assignment cast.
      id = IdRes.app_text_view_1;
      AppCompatTextView appTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (appTextView1 == null) {
        break missingId;
      }

      id = IdRes.app_text_view_2;
      AppCompatTextView appTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appTextView2 == null) {
        break missingId;
      }

      // linearLayout15 is checked after the app text views and before the last text view group.
      id = IdRes.linear_layout_15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      // textView16 to textView20 are the final lookups; a failure in this group means every view
      // before it was found.
      id = IdRes.text_view_16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = IdRes.text_view_17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = IdRes.text_view_18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = IdRes.text_view_19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local passed to the constructor below is non-null.
      id = IdRes.text_view_20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing relativeLayout2. Both casts yield the same
      // object, so the first two constructor arguments are identical.
      return new ElActivityMainBinding((RelativeLayout) rootView, linearLayout, checkBox1,
          checkBox2, textView1, tabLayout, imageView1, appImageView, imageView2, imageView3,
          imageView4, imageView5, textView2, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, textView10, textView11, textView12, textView13, textView14,
          textView15, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
          linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11,
          linearLayout12, relativeLayout1, linearLayout13, linearLayout14, relativeLayout2,
          recyclerView1, recyclerView2, nestedScrollView, seekBar1, seekBar2, seekBar3, seekBar4,
          seekBar5, seekBar6, seekBar7, seekBar8, seekBar9, seekBar10, seekBar11, seekBar12,
          seekBar13, seekBar14, edgeView, switchCompat1, switchCompat2, appTextView1, appTextView2,
          linearLayout15, textView16, textView17, textView18, textView19, textView20);
    }
    // Reached only through a break, so id holds the id that was not found, and getResourceName
    // turns it into the readable resource name. For a missing seek_bar_7, the message ends with
    // the name returned for that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as this NullPointerException carrying the name, while a view
    // of the wrong type surfaces earlier as ClassCastException; callers must handle the two
    // separately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
