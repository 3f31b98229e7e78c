/*
 * Shows the about screen and wires five text entries to click listeners, each given this activity
 * so that it can start another screen; the test expects every entry to open WebViewActivity with
 * its own URL and title. All wiring is done in onCreate after setContentView, because findViewById
 * finds views only in the layout that has been set.
 */
package com.myjiedian.job.ui.my.about;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.myjiedian.job.R;

import about.links.PermissionListClickListener;
import about.links.PersonalInfoListClickListener;
import about.links.PrivacyPolicyClickListener;
import about.links.ThirdShareListClickListener;
import about.links.UserAgreementClickListener;

/**
 * 关于我们
 */
public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.tv_user_agreement).setOnClickListener(new UserAgreementClickListener(this));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.tv_personal_info_list).setOnClickListener(new PersonalInfoListClickListener(this));
        findViewById(R.id.tv_third_share_list).setOnClickListener(new ThirdShareListClickListener(this));
        findViewById(R.id.tv_permission_list).setOnClickListener(new PermissionListClickListener(this));
    }

    public Context getContext() {
        return this;
    }
}
