/*
 * Runnable that fetches the site name and host for cloud site 95 and reports them to its listener.
 * Each run calls the listener once, with both values or with two nulls.
 */
package sitehost;

import android.text.TextUtils;

import com.myjiedian.job.utils.http.HttpUtils;
import com.myjiedian.job.utils.http.OnGetSiteHostListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SiteHostFetcher implements Runnable {

  public final OnGetSiteHostListener listener;

  @Override
  public final void run() {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("x-cloud-site-id", "95");
    String response = HttpUtils.getUrl("https://cloud.example/api/site-host", hashMap);

    try {
      // TextUtils.isEmpty is true for null as well as "", so a failed or empty fetch reports two
      // nulls.
      if (!TextUtils.isEmpty(response)) {
        // The body must look like {"data":{"site_name":…,"host":…}}. A missing key or a non-JSON
        // body throws JSONException, which is handled below like an empty response.
        JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
        listener.onSiteHost(jsonObject.getString("site_name"), jsonObject.getString("host"));
      } else {
        listener.onSiteHost(null, null);
      }
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
      listener.onSiteHost(null, null);
    }
  }

  public SiteHostFetcher(OnGetSiteHostListener onGetSiteHostListener) {
    this.listener = onGetSiteHostListener;
  }
  
}
