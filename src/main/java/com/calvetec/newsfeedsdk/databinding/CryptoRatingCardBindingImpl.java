/*
 * Concrete rating card binding. It maps the layout's four views into fixed slots, tracks pending
 * work as bits in a long, and on executeBindings attaches one click callback to the text view. The
 * position and listener setters set their bit, notify observers and request a rebind. The card and
 * feed SDK setters only store their value. The click callback passes the listener and position
 * that are current at click time, so values set after the first bind take effect on the next click
 * without reattaching anything.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class CryptoRatingCardBindingImpl extends CryptoRatingCardBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views with ids fixed slots in the bindings array: ivClose at 2 and ratingBar at 3. The
     * constructor reads slots 0 and 1 as the root card and the text view, which have no entry
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.ratingBar, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Created once in the constructor with source id 1 and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CryptoRatingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 4-slot array, enough for the highest slot index, 3, used by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CryptoRatingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RatingBar) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with just 0x10 and queues the first bind, which
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits set earlier are dropped. Only 0x10 drives
                // work in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the bits, and again after
        // any setPosition or setListener call.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so callers can tell the value was
     * ignored. A value of the wrong type for a known id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else if (BR.feedSDK == variableId) {
            setFeedSDK((com.calvetec.newsfeedsdk.FeedSdk) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        // Only stores the value. No dirty bit is set and no rebind is requested, because
        // executeBindings never reads the card.
        this.mCard = Card;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // For example, setPosition(5) after the first bind leaves the flags at 0x2 and
            // requests a rebind, but executeBindings does nothing for that bit. The new value
            // reaches the listener through the click callback instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setFeedSDK(@Nullable com.calvetec.newsfeedsdk.FeedSdk FeedSDK) {
        // Only stores the value, like setCard. No rebind is scheduled.
        this.mFeedSDK = FeedSDK;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during binding marks
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;

        // Only the invalidateAll bit attaches the click listener. Passes triggered by setters
        // alone leave the listener as it was.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // mListener and mPosition are read when the click happens. A listener set after binding is
        // therefore used without rebinding, and a null listener makes the click do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // Passes the clicked view and the boxed position, which is null if setPosition was
            // never called.
            listener.onRatingClicked(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): feedSDK
        flag 4 (0x10L): null
    flag mapping end*/
}
