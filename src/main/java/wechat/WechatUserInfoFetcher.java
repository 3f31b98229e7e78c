/*
 * Runnable that turns a WeChat login code into a user profile with two sequential requests. The
 * code is exchanged for an access token and openid, and those two values then fetch the user info.
 * Fields from both responses go into a WechatUserInfoBean for the listener, and any failure along
 * the way yields null instead.
 */
package wechat;

import com.myjiedian.job.bean.WechatUserInfoBean;
import com.myjiedian.job.utils.wechat.OnGetWechatUserInfoListener;
import com.myjiedian.job.utils.wechat.WeChatUtils;

import org.json.JSONObject;

/**
 * 抓取微信登录时的用户信息
 */
public final class WechatUserInfoFetcher implements Runnable {

   public final String code;
   public final OnGetWechatUserInfoListener listener;

   public WechatUserInfoFetcher(String code, OnGetWechatUserInfoListener onGetWechatUserInfoListener) {
      this.code = code;
      this.listener = onGetWechatUserInfoListener;
   }

   @Override
   public final void run() {
      try {
         // The code is concatenated into the query string as is, with no URL encoding.
         String tokenResponse = WeChatUtils.getUrl("https://api.weixin.qq.com/sns/oauth2/access_token?appid=WECHAT_APP_ID&secret=WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code");
         JSONObject tokenJson = new JSONObject(tokenResponse);
         String accessToken = tokenJson.getString("access_token");
         String openId = tokenJson.getString("openid");
         // This request needs both the token and the openid from the first response, so the two
         // calls cannot be reordered.
         String userInfoResponse = WeChatUtils.getUrl("https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId);
         JSONObject userJson = new JSONObject(userInfoResponse);
         String nickname = userJson.getString("nickname");
         int sex = userJson.getInt("sex");
         String headImgUrl = userJson.getString("headimgurl");
         String country = userJson.getString("country");
         String province = userJson.getString("province");
         String city = userJson.getString("city");
         // getString throws if unionid is absent, and then the whole result becomes null even
         // though the other fields were read.
         String unionId = userJson.getString("unionid");
         // openId comes from the token response, not from the user info response.
         WechatUserInfoBean wechatUserInfoBean = new WechatUserInfoBean(nickname, sex, headImgUrl, country, province, city, unionId, openId);
         if (listener != null) {
            listener.onGetWechatUserInfo(wechatUserInfoBean);
         }
      } catch (Exception exception) {
         if (listener != null) {
            listener.onGetWechatUserInfo(null);
         }
         exception.printStackTrace();
      }
   }
}
