/*
 * Tests network jobs against a MockWebServer: each test queues canned responses, runs a fetcher or
 * interceptor synchronously, and then checks what reached the listener and which requests the
 * server recorded. The server answers queued responses in order, one per request.
 */
package com.myjiedian.job;

import static org.junit.Assert.*;

import com.myjiedian.job.base.SystemConst;
import com.myjiedian.job.bean.WechatUserInfoBean;
import com.myjiedian.job.utils.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp.authinterceptor.AuthHeaderInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sitehost.SiteHostFetcher;
import wechat.WechatUserInfoFetcher;

@RunWith(RobolectricTestRunner.class)
public class HttpJobsTest {

    private final MockWebServer server = new MockWebServer();
    private final List<Object> answers = new ArrayList<>();

    /** Sends every request, whatever its URL, to the local server. */
    private OkHttpClient toServer(OkHttpClient.Builder builder) {
        // Path, query and headers are kept and only scheme, host and port change, so recorded
        // requests still show the original path and parameters.
        return builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(server.getHostName()).port(server.getPort()).build())
                .build())).build();
    }

    @Before
    public void start() throws Exception {
        server.start();
        // Replacing the shared static client makes every call through HttpUtils go to this server.
        HttpUtils.client = toServer(new OkHttpClient.Builder());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void siteHostReachesListener() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"site_name\":\"Jobs\",\"host\":\"jobs.example\"}}"));
        // The three responses are valid JSON, an empty 200 and a 500, so the listener is expected
        // to get nulls for both failure kinds instead of no call.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        for (int i = 0; i < 3; i++) {
            new SiteHostFetcher((siteName, host) -> answers.add(siteName + " " + host)).run();
        }
        assertEquals(List.of("Jobs jobs.example", "null null", "null null"), answers);
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/site-host", request.getPath());
        assertEquals("95", request.getHeader("x-cloud-site-id"));
    }

    @Test
    public void interceptorSignsRequests() throws Exception {
        // The interceptor is expected to put these static values into the authorization and
        // x-site-id headers.
        SystemConst.setToken("t0k");
        SystemConst.setSiteId(7);
        server.enqueue(new MockResponse());
        // The auth interceptor is added before the redirecting one, so its headers are set first
        // and the URL rewrite carries them over.
        toServer(new OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor.INSTANCE))
                .newCall(new okhttp3.Request.Builder().url("https://api.example/jobs").build()).execute().close();
        RecordedRequest request = server.takeRequest();
        assertEquals("Bearer t0k", request.getHeader("authorization"));
        assertEquals("4", request.getHeader("x-platform"));
        assertEquals("95", request.getHeader("x-cloud-site-id"));
        assertEquals("7", request.getHeader("x-site-id"));
    }

    @Test
    public void wechatUserInfoFromCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"AT\",\"openid\":\"OID\"}"));
        // The token exchange is answered first and the profile second; the bean's openId must come
        // from the first answer and the other fields from the second.
        server.enqueue(new MockResponse().setBody("{\"nickname\":\"Li\",\"sex\":1,\"headimgurl\":\"h\",\"country\":\"CN\",\"province\":\"GD\",\"city\":\"SZ\",\"unionid\":\"UID\"}"));
        new WechatUserInfoFetcher("C0DE", answers::add).run();
        WechatUserInfoBean bean = (WechatUserInfoBean) answers.get(0);
        assertEquals(List.of("Li", 1, "h", "CN", "GD", "SZ", "UID", "OID"),
                List.of(bean.nickname, bean.sex, bean.headImgUrl, bean.country, bean.province, bean.city, bean.unionId, bean.openId));
        // The code goes into the first request, and the token and open id that it returned go into
        // the second.
        assertEquals("C0DE", server.takeRequest().getRequestUrl().queryParameter("code"));
        RecordedRequest userInfo = server.takeRequest();
        assertEquals("AT", userInfo.getRequestUrl().queryParameter("access_token"));
        assertEquals("OID", userInfo.getRequestUrl().queryParameter("openid"));
    }

    @Test
    public void wechatErrorGivesNull() {
        server.enqueue(new MockResponse().setBody("{\"errcode\":40029,\"errmsg\":\"invalid code\"}"));
        // Only one response is queued, so the test relies on no profile request following the
        // error and expects exactly one null callback.
        new WechatUserInfoFetcher("bad", answers::add).run();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
