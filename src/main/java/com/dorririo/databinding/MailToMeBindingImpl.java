/*
 * Keeps a linear layout of five text views in step with a DetailViewModel: the sender's name and
 * address, the recipient's name and address, and a date, each fed from one of the model's three
 * LiveData strings. Setting the model, or a change in one of those LiveData values, ORs a bit into
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the lock,
 * re-reads only the sources whose bits are set, moves its observers onto them, and pushes the
 * values through BindingAdapters. Bit 1 is from, 2 is to, 4 is date, 8 is the view model, and 16
 * is set by invalidateAll.
 */
package com.dorririo.databinding;

import ids.BindingIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;

import com.dorririo.general.ui.detail.DetailViewModel;

public class MailToMeBindingImpl extends MailToMeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView fromAddress;
    @NonNull
    private final TextView fromName;
    @NonNull
    private final TextView toAddress;
    @NonNull
    private final TextView toName;
    // runtime flag
    private long dirtyFlags = -1;

    static {
        // Both stay null, so mapBindings finds every view by its binding tag rather than by
        // resource id or include.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MailToMeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root layout and 1 to 5 are the tagged text views, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MailToMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, the LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // views
        rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag once the view has been mapped leaves the tag free for other use.
        rootLayout.setTag(null);
        fromName = (TextView) bindings[1];
        fromName.setTag(null);
        fromAddress = (TextView) bindings[2];
        fromAddress.setTag(null);
        toName = (TextView) bindings[3];
        toName.setTag(null);
        toAddress = (TextView) bindings[4];
        toAddress.setTag(null);
        dateText = (TextView) bindings[5];
        dateText.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 16 so the first executeBindings fills every view.
        invalidateAll();
    }

    @SuppressWarnings({"unchecked", "StringConcatenationInLoop"})
    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change flagged while binding runs is kept for
        // the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel vm = this.mViewModel;
        String date = null;
        String to = null;
        String from = null;
        // 31 covers every bit, and each inner mask pairs one source bit with 8 and 16, so a new
        // model or invalidateAll re-reads all three. Example: onChangeTo sets 2; 2 & 25 and 2 & 28
        // are 0 while 2 & 26 is 2, so only vm.to is read.
        if ((dirtyFlags & 31) != 0) {
            // LiveData getters
            // data bind vm.from

            if ((dirtyFlags & 25) != 0) {
                LiveData liveDataFrom = null;
                if (vm != null) {
                    liveDataFrom = vm.getFrom();
                }

                // Points the observer for slot 0 at this LiveData, replacing any earlier one; with
                // a null model it is given null.
                updateLiveDataRegistration(0, liveDataFrom);

                // current value of vm.from
                from = liveDataFrom != null ? (String) liveDataFrom.getValue() : null;
            }
            // data bind vm.to

            if ((dirtyFlags & 26) != 0) {
                LiveData liveDataTo = null;
                if (vm != null) {
                    liveDataTo = vm.getTo();
                }

                updateLiveDataRegistration(1, liveDataTo);

                // current value of vm.to
                to = liveDataTo != null ? (String) liveDataTo.getValue() : null;
            }
            // data bind vm.date

            if ((dirtyFlags & 28) != 0) {
                LiveData liveDataDate = null;
                if (vm != null) {
                    liveDataDate = vm.getDate();
                }

                updateLiveDataRegistration(2, liveDataDate);

                // current value of vm.date
                date = liveDataDate != null ? (String) liveDataDate.getValue() : null;
            }
        }
        // The same from string goes to both the name view and the address view, and the adapters
        // decide what each shows; a null model or value is still handed to them.
        if ((dirtyFlags & 25) != 0) {
            BindingAdapters.setNameText(this.fromName, from);
            BindingAdapters.setAddressText(this.fromAddress, from);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setNameText(this.toName, to);
            BindingAdapters.setAddressText(this.toAddress, to);
        }
        if ((dirtyFlags & 28) != 0) {
            BindingAdapters.setDate(this.dateText, date);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 16 alone already selects every source in executeBindings.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 from, 1 to, 2 date; any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeFrom((LiveData) object, fieldId);
            case 1:
                return onChangeTo((LiveData) object, fieldId);
            case 2:
                return onChangeDate((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFrom(LiveData liveData, int fieldId) {
        // Only a change of the LiveData's value marks the from bit; returning true reports that
        // the change was taken.
        if (fieldId == BindingIds.liveData) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTo(LiveData liveData, int fieldId) {
        if (fieldId == BindingIds.liveData) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDate(LiveData liveData, int fieldId) {
        if (fieldId == BindingIds.liveData) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BindingIds.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        // Bit 8 sits in all three masks, so a new model, or null, makes executeBindings re-read
        // and re-register every LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

}
