/*
 * Binds the home screen, which holds two included layouts (the main page list and the drawer
 * accounts) and one click listener. Its only direct view work is attaching the menu button's
 * listener on a full invalidation; a menu click calls the fragment's openCloseDrawer.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to both
 * included bindings. setFragment marks bit 0x4 and requests a rebind.
 */
package com.dorririo.databinding;

import resources.BR;
import resources.LayoutIds;
import resources.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;

import com.dorririo.general.ui.home.HomeFragment;
import com.dorririo.general.ui.home.HomeViewModel;
import com.google.android.material.navigation.NavigationView;

public class MailFragmentHomeBindingImpl extends MailFragmentHomeBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2, the LinearLayout, contains main_page_list_layout, which is bound into slot 4.
        // Slot 3, the NavigationView, contains m_drawer_accounts, bound into slot 5. There are 8
        // slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
            new String[]{"main_page_list_layout"},
            new int[]{4},
            new int[]{LayoutIds.main_page_list_layout});
        sIncludes.setIncludes(3,
            new String[]{"m_drawer_accounts"},
            new int[]{5},
            new int[]{LayoutIds.m_drawer_accounts});
        // root_layout maps to slot 6, which the constructor passes as toolbarLayout; search_button
        // maps to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.root_layout, 6);
        sViewsWithIds.put(ResourceIds.search_button, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    // listeners
        private final View.OnClickListener mCallback0;

    /**
     * Bits: 0x1 is the page list, 0x2 the drawer accounts, 0x4 the fragment and 0x10 a full
     * invalidation. The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MailFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MailFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count and matches ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (DrawerLayout) bindings[0]
            , (MDrawerAccountsBinding) bindings[5]
            , (MainPageListLayoutBinding) bindings[4]
            , (NavigationView) bindings[3]
            , (RelativeLayout) bindings[6]
            );
        // Only views located by binding tag are cleared. searchButton and toolbarLayout were found
        // by id and keep their tags.
        this.menuButton.setTag(null);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.drawerAccounts);
        setContainedBinding(this.mainPageList);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x10 alone, because that is the only bit executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        // Both included bindings are invalidated too; executeBindings flushes them at its end.
        mainPageList.invalidateAll();
        drawerAccounts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts as pending if any local bit is set or either included binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainPageList.hasPendingBindings()) {
            return true;
        }
        if (drawerAccounts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((HomeFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainPageList.setLifecycleOwner(lifecycleOwner);
        drawerAccounts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragment(@Nullable HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings tests no bit other than 0x10, so this only schedules a pass. The
            // fragment is read when the menu is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two included bindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePageList((MainPageListLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDrawerAccounts((MDrawerAccountsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageList(MainPageListLayoutBinding PageList, int fieldId) {
        // Reacts only to BR._all; any other fieldId returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerAccounts(MDrawerAccountsBinding DrawerAccounts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full invalidation, meaning the first bind or a later
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.menuButton.setOnClickListener(mCallback0);
        }
        // The included bindings run after this binding's own work, with the page list first.
        executeBindingsOn(mainPageList);
        executeBindingsOn(drawerAccounts);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        HomeFragment fragment = mFragment;


        boolean fragmentJavaLangObjectNull = false;



        // True means a fragment is present. Otherwise the menu click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.openCloseDrawer();
        }
    }
}
