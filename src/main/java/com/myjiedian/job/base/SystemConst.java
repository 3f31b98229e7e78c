/*
 * Process-wide static holder for the current token and site id; any code may set or read them, and
 * each value stays until it is overwritten.
 */
package com.myjiedian.job.base;

public class SystemConst {

    private static String token;
    private static int siteId;

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        SystemConst.token = token;
    }

    public static int getSiteId() {
        return siteId;
    }

    public static void setSiteId(int siteId) {
        SystemConst.siteId = siteId;
    }
}
