/*
 * Binds a single TextView, the layout root, and applies one font setting to it. The constructor
 * maps the views, tags the root and calls invalidateAll, which marks bit 0x1 dirty and requests a
 * rebind. executeBindings later takes and clears the flags under the object's lock; when bit 0x1
 * is set, it passes the text view to Card.setFontFamily. No variables or observed fields feed this
 * binding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public class ListItemStateCovidTrackerBindingImpl extends ListItemStateCovidTrackerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView0;

    public ListItemStateCovidTrackerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view; with no ids or includes mapped, slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemStateCovidTrackerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag checked, and invalidateAll sets it, so the font call runs on
        // the first pass and after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            Card.setFontFamily(this.mboundView0, R.font.roboto_regular, false);
        }
    }
    // all bits set so the first binding pass runs in full
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
