package com.hpplay.b;

import com.hpplay.callback.ExecuteResultCallBack;

/**
 * Stand-in for the cast SDK's task base (not served): runs a() and hands its result, with the
 * int it was given, to the callback.
 */
public abstract class a implements Runnable {
    private final ExecuteResultCallBack callBack;
    private final int what;

    protected a(ExecuteResultCallBack callBack, int what) {
        this.callBack = callBack;
        this.what = what;
    }

    public abstract Object a();

    @Override
    public void run() {
        callBack.onResult(a(), what);
    }
}
