/*
 * Carries a login code over LiveEventBus; observers read the public code field that
 * setLoginSuccess sets.
 */
package com.myjiedian.job.bean.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 微信登录回调的事件
 */
public class WechatRespEvent implements LiveEvent {

    public String code;

    public void setLoginSuccess(String code) {
        this.code = code;
    }
}
