package network;

import app.callback.ResultCallback;
import app.net.ResponseRelay;
import app.net.ResultDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * GET requests; the answer reaches the callback on the main thread.
 */
public class HttpHelper {
    private static final OkHttpClient client = new OkHttpClient();

    public static void get(String url, ResultCallback callback) {
        client.newCall(new Request.Builder().url(url).build())
                .enqueue(new ResponseRelay(new ResultDispatcher(callback)));
    }
}
