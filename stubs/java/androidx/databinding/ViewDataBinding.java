// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is not served): the base of
// the generated data bindings. It finds a layout's bound views (the root by its "layout/<name>_0" tag,
// others by a "binding_<n>" tag or by id), and runs the generated executeBindings on the next main-loop
// turn after a change, or at once through executePendingBindings. LiveData fields are observed while a
// lifecycle owner is set; a change goes to the generated onFieldChange.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    /** The binding each bound root belongs to, so that mapping a layout leaves another binding's views alone. */
    private static final WeakHashMap<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    private boolean mPendingRebind = false;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            mPendingRebind = false;
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    private LifecycleOwner mLifecycleOwner;
    /** The LiveData each local field id observes, with the observer that reports its changes. */
    private final android.util.SparseArray<LiveData<?>> mLiveData = new android.util.SparseArray<>();
    private final android.util.SparseArray<Observer<Object>> mObservers = new android.util.SparseArray<>();

    /** The layouts a data-binding layout includes: at a bound parent's index, the included layouts' slots. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Evaluates the pending binding expressions now. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Observes the bound LiveData with this owner; without an owner LiveData is not observed. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLiveData.size(); i++) {
            LiveData<Object> data = (LiveData<Object>) mLiveData.valueAt(i);
            data.removeObserver(mObservers.valueAt(i));
            if (lifecycleOwner != null) {
                data.observe(lifecycleOwner, mObservers.valueAt(i));
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Makes local field localFieldId observe data (or nothing); a change rebinds when onFieldChange says so. */
    @SuppressWarnings("unchecked")
    protected boolean updateLiveDataRegistration(final int localFieldId, LiveData<?> data) {
        LiveData<?> old = mLiveData.get(localFieldId);
        if (old == data) {
            return false;
        }
        if (old != null) {
            ((LiveData<Object>) old).removeObserver(mObservers.get(localFieldId));
            mLiveData.remove(localFieldId);
            mObservers.remove(localFieldId);
        }
        if (data != null) {
            final LiveData<?> observed = data;
            Observer<Object> observer = value -> {
                if (onFieldChange(localFieldId, observed, 0)) {
                    requestRebind();
                }
            };
            mLiveData.put(localFieldId, data);
            mObservers.put(localFieldId, observer);
            if (mLifecycleOwner != null) {
                ((LiveData<Object>) data).observe(mLifecycleOwner, observer);
            }
        }
        return true;
    }

    /** Observable property callbacks: the bindings here register none. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setContainedBinding(ViewDataBinding binding) {
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        UI_HANDLER.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        sRootBindings.put(view, this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Returns the layout's bound views by index: the tagged root at 0, then each view tagged
     * "binding_<n>" at n and each view whose id viewsWithIds maps to an index there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && sRootBindings.containsKey(view)) {
            return;
        }
        Object tag = view.getTag();
        // The root of an included layout becomes that layout's binding, in the slot the includes give.
        if (!isRoot && includes != null && tag instanceof String && ((String) tag).startsWith("layout/")) {
            String name = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
            for (int i = 0; i < includes.layouts.length; i++) {
                String[] names = includes.layouts[i];
                for (int j = 0; names != null && j < names.length; j++) {
                    if (names[j].equals(name) && bindings[includes.indexes[i][j]] == null) {
                        bindings[includes.indexes[i][j]] = bind(component, view, includes.layoutIds[i][j]);
                        return;
                    }
                }
            }
        }
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(component, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }
}
