/*
 * Sends all requests through one shared OkHttp client with a 10 s connect timeout and a 15 s read
 * timeout. Every result is delivered on the main thread through mainHandler. post builds a
 * multipart form and get builds a plain GET; both go through send. send hands a 2xx reply body to
 * the success listener. A network error, a non-2xx status or a failed body read goes to the error
 * listener.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one HTTP client. Replies and failures are handed to the listeners on the main thread;
 * an unreachable server or a non-2xx answer is a failure.
 */
public final class HttpClient {
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the parts as a multipart form.
     */
    public static void post(Context context, String url, Map<String, RequestBody> parts, final ResponseCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, RequestBody> part : parts.entrySet()) {
            // Each part is added with a null file name, so it is sent as a plain form field, not a
            // file.
            body.addFormDataPart(part.getKey(), null, part.getValue());
        }
        send(new Request.Builder().url(url).post(body.build()).build(),
                callback::onSuccess, error -> callback.onFailure());
    }

    /**
     * A GET whose error listener may be null.
     */
    public static void get(Context context, String url, ReaderEventListener onSuccess, ReaderEventListener onError) {
        // A null onError is wrapped in a listener that is never null, so send always has one to
        // call.
        send(new Request.Builder().url(url).get().build(), onSuccess, error -> {
            if (onError != null) {
                onError.onResult(error);
            }
        });
    }

    private static void send(Request request, final ReaderEventListener onSuccess, final ReaderEventListener onError) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null; String.valueOf turns it into "null", so the listener
                // still gets text.
                mainHandler.post(() -> onError.onResult(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read here, on OkHttp's thread, and try-with-resources then closes
                // the response. The posted lambdas capture the string that was read, not the open
                // body.
                try (Response answer = response) {
                    // A missing body counts as an empty string, so a success without a body still
                    // calls onSuccess with "".
                    final String body = answer.body() == null ? "" : answer.body().string();
                    if (answer.isSuccessful()) {
                        mainHandler.post(() -> onSuccess.onResult(body));
                    } else {
                        // Only the status goes to the error listener, for example "HTTP 404"; the
                        // body read above is not passed on.
                        mainHandler.post(() -> onError.onResult("HTTP " + answer.code()));
                    }
                } catch (IOException e) {
                    mainHandler.post(() -> onError.onResult(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
