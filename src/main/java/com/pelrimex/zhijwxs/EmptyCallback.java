package com.pelrimex.zhijwxs;

import callback.ResponseCallback;

/**
 * Drops both the reply and failures. It is used where a response needs no handling.
 */
public final class EmptyCallback implements ResponseCallback {
    @Override
    public final void onSuccess(String response) {
    }

    @Override
    public final void onFailure() {
    }
}
