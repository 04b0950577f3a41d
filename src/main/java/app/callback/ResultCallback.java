package app.callback;

import java.io.IOException;

import okhttp3.Call;

/**
 * Answer of an HTTP request, called on the main thread.
 */
public interface ResultCallback {
    void onSuccess(Call call, String response);

    void onFailure(Call call, IOException e);
}
