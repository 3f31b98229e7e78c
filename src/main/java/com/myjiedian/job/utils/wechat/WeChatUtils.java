/*
 * Plain GET through HttpUtils with no extra headers, returning null on failure or a non-2xx
 * response.
 */
package com.myjiedian.job.utils.wechat;

import com.myjiedian.job.utils.http.HttpUtils;

import java.util.HashMap;

public class WeChatUtils {

    public static String getUrl(String url) {
        return HttpUtils.getUrl(url, new HashMap<>());
    }
}
