package androidx.databinding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime
 * is not served): the base of every generated binding. It finds the views of an inflated layout
 * (mapBindings), ties the binding to its root view, and runs executeBindings once per batch of
 * changes on the thread that created the binding (requestRebind / executePendingBindings).
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /** Resource id of the tag that ties a root view to its binding (values/stubs-libs.xml). */
    private static int sBindingTagId = -1;

    private final View mRoot;

    private final DataBindingComponent mBindingComponent;

    private final Handler mUIThreadHandler;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * localFieldCount is the number of observable fields the subclass watches; this app's bindings
     * watch none, so it is not used.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    /**
     * Writes the current values into the views. Called through executePendingBindings.
     */
    protected abstract void executeBindings();

    /**
     * True when a variable changed since the last executeBindings.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Marks every expression dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    /**
     * Sets the variable with the given BR id; false when this layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * The outermost view of the layout (the first one for a merge layout).
     */
    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs executeBindings now if anything is pending. A call made while executeBindings is
     * running is deferred to a new rebind instead of recursing.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Schedules one executePendingBindings on the binding's thread; further requests before it
     * runs are folded into it.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /**
     * Ties this binding to its root view, so DataBindingUtil.getBinding(root) finds it.
     */
    protected void setRootTag(View view) {
        setBindingTag(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setBindingTag(view, this);
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        int tagId = bindingTagId(view.getContext());
        Object tag = tagId != 0 ? view.getTag(tagId) : view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    private static void setBindingTag(View view, ViewDataBinding binding) {
        int tagId = bindingTagId(view.getContext());
        if (tagId != 0) {
            view.setTag(tagId, binding);
        } else {
            view.setTag(binding);
        }
    }

    private static synchronized int bindingTagId(Context context) {
        if (sBindingTagId == -1) {
            sBindingTagId = context.getResources().getIdentifier("dataBinding", "id", context.getPackageName());
        }
        return sBindingTagId;
    }

    /**
     * Finds the views of a freshly inflated layout and returns them by binding index: a root
     * tagged "layout/NAME_0" (or an untagged root) goes to slot 0, a view tagged "binding_N" to
     * slot N, a view whose id is in viewsWithIds to the slot given there, and the root of an
     * included layout listed in includes is bound in turn and its binding stored.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        if (numBindings > 0 && bindings[0] == null) {
            // A hand-written layout whose root carries no "layout/NAME_0" tag.
            bindings[0] = root;
        }
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound, e.g. an included layout mapped by its own binding.
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                        String includeLayoutName = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                        String[] layouts = includes.layouts[indexInIncludes];
                        for (int k = 0; layouts != null && k < layouts.length; k++) {
                            if (includeLayoutName.equals(layouts[k])) {
                                int index = includes.indexes[indexInIncludes][k];
                                int layoutId = includes.layoutIds[indexInIncludes][k];
                                if (bindings[index] == null) {
                                    bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                                }
                                isInclude = true;
                                break;
                            }
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        int length = tag.length();
        if (length == start) {
            return false;
        }
        for (int i = start; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            val *= 10;
            val += str.charAt(i) - '0';
        }
        return val;
    }

    /**
     * The layouts included by a binding layout: for binding index i, the names, binding indexes
     * and layout ids of the layouts included directly under the view in slot i.
     */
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
}
