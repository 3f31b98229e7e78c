/*
 * Robolectric tests of the about screen and the web page: clicking each about entry must start
 * WebViewActivity with a set URL and title, and the web page must load its URL and show or hide
 * the action bar as asked.
 */
package com.myjiedian.job;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.myjiedian.job.ui.my.about.AboutUsActivity;
import com.myjiedian.job.ui.tools.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void eachEntryOpensItsPage() {
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        int[] entries = {R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.tv_personal_info_list, R.id.tv_third_share_list, R.id.tv_permission_list};
        // Each expected string is the URL tail and the title joined by one space, matching the
        // join in the assertion below, so one assert checks both extras.
        String[] pages = {"account/agreement?from=shanyan 用户协议", "account/privacypolicy?from=shanyan 隐私政策",
                "personal-information-list ", "third-share-list ", "permission-list "};
        for (int i = 0; i < entries.length; i++) {
            about.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // activity started by its own click.
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("https://site.example/seekwap/" + pages[i], intent.getStringExtra("url") + " " + intent.getStringExtra("title"));
        }
    }

    @Test
    public void webPageLoadsUrlWithOrWithoutTitle() {
        for (boolean showTitle : new boolean[] {true, false}) {
            AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
            WebViewActivity.skipTo(about, "https://site.example/page", "标题", showTitle);
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
            // setContentView placed the WebView as the only child of the content frame, so child 0
            // is the page whose last loaded URL is checked.
            assertEquals("https://site.example/page", shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
            assertEquals(showTitle, web.getActionBar().isShowing());
            assertEquals("标题", web.getActionBar().getTitle());
        }
    }
}
