/*
 * Click handler that opens the user agreement page in the in-app web view, passing the held about
 * screen itself together with a fixed title.
 */
package about.links;

import android.view.View;

import com.myjiedian.job.ui.my.about.AboutUsActivity;
import com.myjiedian.job.ui.tools.web.WebViewActivity;

public final class UserAgreementClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        // The final flag is true here, as in the privacy policy handler, while the list pages pass
        // false.
        WebViewActivity.skipTo(activity, "https://site.example/seekwap/account/agreement?from=shanyan", "用户协议", true);
    }

    public UserAgreementClickListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }
}
