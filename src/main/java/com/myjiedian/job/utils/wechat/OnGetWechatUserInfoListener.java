/*
 * Callback for a fetched WeChat profile, or null when the fetch fails.
 */
package com.myjiedian.job.utils.wechat;

import com.myjiedian.job.bean.WechatUserInfoBean;

public interface OnGetWechatUserInfoListener {

    void onGetWechatUserInfo(WechatUserInfoBean wechatUserInfoBean);
}
