package app.lorrefen.handlers;

import results.ResultData;

public interface ResultCallback {
    /**
     * Called with one ResultData per result.
     */
    void onResult(ResultData data);
}
