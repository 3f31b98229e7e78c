/*
 * Tests the WeChat callback screens by feeding them responses the way the WeChat SDK delivers
 * them: a login response must post its code on LiveEventBus and finish the screen, other responses
 * must post nothing, and the pay screen must finish. Both WXEntryActivity classes, from two
 * packages, go through the same flow.
 */
package com.myjiedian.job;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evdara.www.wxapi.WXPayEntryActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.myjiedian.job.bean.event.WechatRespEvent;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatCallbackTest {

    private final List<String> codes = new ArrayList<>();

    @Before
    public void observe() {
        // observeForever needs no lifecycle owner, so codes posted while no activity is observing
        // are still collected.
        LiveEventBus.get(WechatRespEvent.class).observeForever(event -> codes.add(event.code));
    }

    /** Plays WeChat: sends the response to the callback screen as WeChat does. */
    private static Activity deliver(Class<? extends Activity> screen, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        // MMessageActV2.send turns these args into an intent for the target class, which
        // Robolectric records instead of launching.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        // The response is serialized into the bundle, the form in which it travels to the screen.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // The token extra is added to the recorded intent, and setup() then runs the screen
        // through create, start and resume.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void loginResponseBringsItsCode() {
        for (Class<? extends Activity> screen : List.of(com.evdara.www.wxapi.WXEntryActivity.class, com.valsanor.www.wxapi.WXEntryActivity.class)) {
            // The list is cleared for each screen, so each pass checks only its own code.
            codes.clear();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "code-" + screen.getName();
            assertTrue(deliver(screen, resp).isFinishing());
            assertEquals(List.of(resp.code), codes);
        }
    }

    @Test
    public void otherResponsePostsNothing() {
        assertTrue(deliver(com.evdara.www.wxapi.WXEntryActivity.class, new SendMessageToWX.Resp()).isFinishing());
        assertEquals(List.of(), codes);
    }

    @Test
    public void payResponseFinishesPayScreen() {
        assertTrue(deliver(WXPayEntryActivity.class, new PayResp()).isFinishing());
    }
}
