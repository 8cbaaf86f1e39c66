/*
 * Concrete binding for ph_item_country that shows a Country's flag and title. setCountry, or
 * setVariable with BR.country, stores the value, sets dirty bit 0x1 and schedules a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings clears the bits under a lock and, if either
 * was set, reads flag and title from the current country and pushes them to flagImage through
 * BindingAdapters.bindImage and to titleText as a string resource id.
 */
package com.ixmevel.databinding;

import resources.BR;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhItemCountryBindingImpl extends PhItemCountryBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a new country and 0x2 a full invalidation; the initial -1 is overwritten by
   * invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  @NonNull private final LinearLayoutCompat container;
  @NonNull private final AppCompatImageView flagImage;

  public PhItemCountryBindingImpl(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
    // 3 views are mapped: index 0 is the container, 1 the flag image and 2 titleText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private PhItemCountryBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2] );

    container = (LinearLayoutCompat) bindings[0];
    container.setTag(null);
    flagImage = (AppCompatImageView) bindings[1];
    flagImage.setTag(null);
    this.titleText.setTag(null);
    this.setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 is replaced; nothing is lost because the 0x2 bit
      // alone makes executeBindings reread country.
      dirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.country is accepted; any other id returns false and changes nothing.
      if (BR.country == variableId) {
        setCountry((com.ixmevel.model.Country) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCountry(@Nullable com.ixmevel.model.Country Country) {
    this.country = Country;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    // Observers of this binding are notified before the rebind is requested.
    notifyPropertyChanged(BR.country);
    super.requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    // Both defaults stay 0 when country is null, and those zeros are what get bound.
    int countryFlag = 0;
    int intCountryTitle = 0;
    com.ixmevel.model.Country country = this.country;

    // Mask 0x3 covers both bits. Example: after construction dirtyFlags is 2, and 2 & 3 = 2, so
    // the views are filled even before a country is set.
    if ((dirtyFlagsLocal & 0x3L) != 0) {



        if (country != null) {
          // read Country.flag
          countryFlag = country.getFlag();
          // read Country.title
          intCountryTitle = country.getTitle();
        }
    }
    if ((dirtyFlagsLocal & 0x3L) != 0) {
        BindingAdapters.bindImage(this.flagImage, countryFlag);
        // setText with an int treats it as a string resource id, so getTitle must return one.
        this.titleText.setText(intCountryTitle);
    }
  }
  /**
   * flag mapping
   *   flag 0 (0x1L): country
  flag mapping end
   */
}
