/*
 * Posts a request through the xUtils client and parses the text reply with one shared Gson into
 * the class the caller names. A parsed bean reaches success with the caller's requestCode. A parse
 * error, a null parse, an HTTP error or a cancel reaches onFaild instead. Both hooks are empty
 * here, so subclasses override them to react.
 */
package com.baseproject;

import com.baseproject.net.callback.GActivityCallback;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Presenter base: posts the form through xUtils and hands the reply, parsed by Gson into the
 * given bean class, to success (or the failure to onFaild) on the main thread.
 */
public class BasePre {

    protected GActivityCallback callback;
    /**
     * Gson instances are thread-safe, so one static copy serves every presenter and reply.
     */
    private static final Gson gson = new Gson();

    public BasePre(GActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * obj is an instance of the class passed to post, so the requestCode tells which cast applies.
     */
    public void success(Object obj, int requestCode) {
    }

    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
    }

    protected RequestParams getParamas(String url) {
        return new RequestParams(url);
    }

    /**
     * clazz must match the reply's JSON shape, or the reply ends in onFaild.
     */
    protected void post(RequestParams params, final int requestCode, final Class<?> clazz) {
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Object bean;
                try {
                    // A shape mismatch makes Gson throw a JsonSyntaxException, which is a
                    // RuntimeException, so it is caught here.
                    bean = gson.fromJson(result, clazz);
                } catch (RuntimeException e) {
                    onFaild(requestCode, false, e);
                    return;
                }
                // An empty body parses to null; it is reported as a failure so success never gets
                // null.
                if (bean == null) {
                    onFaild(requestCode, false, new IllegalStateException("empty reply"));
                } else {
                    success(bean, requestCode);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is passed on as isCancell; on cancel it is always true.
                onFaild(requestCode, isOnCallback, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                onFaild(requestCode, true, cex);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
