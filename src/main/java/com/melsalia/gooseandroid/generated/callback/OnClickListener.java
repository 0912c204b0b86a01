/*
 * Turns a view click into a call on a shared Listener and passes along the integer id fixed at
 * construction, so one listener can tell many click sources apart.
 */
package com.melsalia.gooseandroid.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
