/*
 * OkHttp interceptor that copies each outgoing request with four headers added and passes the copy
 * down the chain. The bearer token and site id are read from SystemConst on every call, and the
 * platform and cloud site values are fixed. One shared INSTANCE is exposed.
 */
package okhttp.authinterceptor;

import android.util.Log;

import com.myjiedian.job.base.SystemConst;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class AuthHeaderInterceptor implements Interceptor {

    public static final AuthHeaderInterceptor INSTANCE = new AuthHeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        // This log line prints fixed asterisks, not the token that is sent below.
        Log.d("OkHttp","authorization:  Bearer ***");
        Log.d("OkHttp","x-platform: 4");
        Log.d("OkHttp","x-cloud-site-id: 95");
        Log.d("OkHttp","x-site-id: " + SystemConst.getSiteId());

        // addHeader appends, so a request that already carries one of these names ends up with two
        // values for it.
        Request request = chain.request()
                .newBuilder()
                .addHeader("authorization", "Bearer " + SystemConst.getToken())
                .addHeader("x-platform", "4")
                .addHeader("x-cloud-site-id", "95")
                .addHeader("x-site-id", String.valueOf(SystemConst.getSiteId()))
                .build();

        return chain.proceed(request);
    }
}
