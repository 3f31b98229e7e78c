/*
 * Click handler that opens the personal information list page in the in-app web view, launched
 * from the held about screen's context with an empty title.
 */
package about.links;

import android.view.View;

import com.myjiedian.job.ui.my.about.AboutUsActivity;
import com.myjiedian.job.ui.tools.web.WebViewActivity;

public final class PersonalInfoListClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        WebViewActivity.skipTo(activity.getContext(), "https://site.example/seekwap/personal-information-list", "",false);
    }

    public PersonalInfoListClickListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }
}
