package com.baseproject.net.callback;

/**
 * What a presenter hands its replies to: the parsed bean by request code, or the failure.
 */
public interface GActivityCallback {
    /**
     * obj is the bean parsed for that requestCode. Cast it to the class that request used.
     */
    void success(Object obj, int requestCode);

    void onFaild(int requestCode, boolean isCancell, Throwable ex);

    /**
     * This carries a result code with any number of values.
     */
    void onResult(int resultCode, Object... obj);

    void onNetStart();

    void onNetFinish();
}
