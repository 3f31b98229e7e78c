/*
 * Receives WeChat SDK callbacks. onCreate builds an API handle and passes it the launching intent,
 * which routes the result to onResp on this activity. A login response's code is posted on the
 * LiveEventBus channel for WechatRespEvent so other screens can pick it up, and the activity then
 * closes itself.
 */
package com.evdara.www.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.myjiedian.job.bean.event.WechatRespEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle must exist before handleIntent, because it is what parses the intent and
        // calls back into onReq or onResp.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Only login (SendAuth) responses post an event; responses of any other type post nothing
        // but still close the activity.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String code = resp.code;
            WechatRespEvent wechatRespEvent = new WechatRespEvent();
            wechatRespEvent.setLoginSuccess(code);
            LiveEventBus.get(WechatRespEvent.class).post(wechatRespEvent);
        }

        // The check skips a second finish call when the activity is already closing.
        if (!isFinishing()) {
            finish();
        }
    }


}
