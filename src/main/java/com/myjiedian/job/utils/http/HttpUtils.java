/*
 * Runs blocking GET requests through one shared OkHttp client, which is public and replaceable;
 * the tests swap it to reach a local server.
 */
package com.myjiedian.job.utils.http;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    public static OkHttpClient client = new OkHttpClient();

    /**
     * GET 请求，失败或非 2xx 时返回 null
     */
    public static String getUrl(String url, HashMap<String, String> headers) {
        Request request = new Request.Builder().url(url).headers(Headers.of(headers)).build();
        // Closing the response after its body is read frees the connection.
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
