/*
 * Accessibility delegate for RecyclerView items that lets a per-view delegate override each
 * callback. Every method looks the view up in a WeakHashMap and forwards the call to the stored
 * delegate, or falls back to the base behavior when none is stored. Node info and actions first
 * check the host's RecyclerView: while N() is true or no layout manager is set, only the base
 * behavior runs and the per-view delegate is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final RecyclerViewHolder host;
    /**
     * Weak keys let a view be garbage-collected even if its entry is never removed; a missing
     * entry means the base behavior is used.
     */
    public final WeakHashMap delegates = new WeakHashMap();

    public RecyclerAccessibilityDelegate(RecyclerViewHolder recyclerViewAccessibilityDelegate) {
        this.host = recyclerViewAccessibilityDelegate;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(view);
        // Without a stored delegate this goes straight to the inherited accessibilityDelegate
        // instead of through the superclass method.
        return delegate != null ? delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent) : accessibilityDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final TracerMeta getAccessibilityNodeProvider(View view) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(view);
        // The provider comes from the view's own delegate when one is stored, otherwise from the
        // superclass.
        return delegate != null ? delegate.getAccessibilityNodeProvider(view) : super.getAccessibilityNodeProvider(view);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        RecyclerView recyclerView = this.host.recyclerView;
        if (recyclerView.N() || recyclerView.getLayoutManager() == null) {
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
            return;
        }
        // T runs on the node info before either the stored delegate or the base delegate is
        // called.
        recyclerView.getLayoutManager().T(view, nodeInfo);
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        } else {
            // The base delegate receives the raw AccessibilityNodeInfo taken out of nodeInfo,
            // while a stored delegate gets the wrapper itself.
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(view);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // The lookup key here is the parent viewGroup, not the child view that raised the event.
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(viewGroup);
        return delegate != null ? delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent) : accessibilityDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        RecyclerView recyclerView = this.host.recyclerView;
        if (recyclerView.N() || recyclerView.getLayoutManager() == null) {
            // In this state even a stored per-view delegate is bypassed.
            return super.performAccessibilityAction(view, action, bundle);
        }
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(view);
        // The result is whatever the delegate or the superclass reports; true means the action was
        // handled.
        boolean accessibilityAction = delegate != null ? delegate.performAccessibilityAction(view, action, bundle) : super.performAccessibilityAction(view, action, bundle);
        if (!accessibilityAction) {
            ViewRecycler recycler = recyclerView.getLayoutManager().b.e;
        }
        return accessibilityAction;
    }

    @Override
    public final void sendAccessibilityEvent(View view, int eventType) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(view, eventType);
        } else {
            super.sendAccessibilityEvent(view, eventType);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        } else {
            super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        }
    }
}
