// Stand-in for com.google.android.gms.common.api.PendingResult (Play services): the stand-in's results are known
// at once, so the callback is called straight away.
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
