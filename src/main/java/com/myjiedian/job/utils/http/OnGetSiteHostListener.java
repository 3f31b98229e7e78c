/*
 * Callback for a site name and host; the test expects both to be null when the fetch fails.
 */
package com.myjiedian.job.utils.http;

public interface OnGetSiteHostListener {

    void onSiteHost(String siteName, String host);
}
