/*
 * Wraps a ResultCallback so that results reported from any thread reach it on the main thread, one
 * posted Runnable per result, in posting order.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import app.callback.ResultCallback;

import java.io.IOException;

import okhttp3.Call;

/**
 * Hands an answer from OkHttp's thread to the ResultCallback on the main thread.
 */
public class ResultDispatcher {
    public final ResultCallback callback;
    /**
     * Bound to the main looper whatever thread creates the dispatcher, so the posts below run
     * there.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ResultDispatcher(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns at once; onSuccess runs later, when the main looper reaches the posted Runnable.
     */
    public void success(final Call call, final String response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(call, response);
            }
        });
    }

    public void failure(final Call call, final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(call, e);
            }
        });
    }
}
