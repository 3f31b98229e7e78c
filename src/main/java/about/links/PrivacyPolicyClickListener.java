/*
 * Click handler that opens the privacy policy page in the in-app web view, passing the held about
 * screen itself rather than its getContext() result.
 */
package about.links;

import android.view.View;

import com.myjiedian.job.ui.my.about.AboutUsActivity;
import com.myjiedian.job.ui.tools.web.WebViewActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        // Unlike the list pages, which pass an empty title and false, this call supplies a fixed
        // title and true.
        WebViewActivity.skipTo(activity, "https://site.example/seekwap/account/privacypolicy?from=shanyan", "隐私政策", true);
    }

    public PrivacyPolicyClickListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }
}
