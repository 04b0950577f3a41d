/*
 * Runs on OkHttp's thread and turns each call's outcome into one dispatcher call: success with the
 * whole body text, or failure with the exception.
 */
package app.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback that reads the body and passes it on to the ResultDispatcher.
 */
public class ResponseRelay implements Callback {
    public final ResultDispatcher dispatcher;

    public ResponseRelay(ResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        dispatcher.failure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Every HTTP status counts as success here, with its body text; only an IOException
            // while reading the body goes to failure.
            dispatcher.success(call, response.body().string());
        } catch (IOException e) {
            dispatcher.failure(call, e);
        }
    }
}
