package com.hpplay.callback;

/**
 * Stand-in for the cast SDK's callback (not served): receives a task's result.
 */
public interface ExecuteResultCallBack {
    void onResult(Object result, int what);
}
