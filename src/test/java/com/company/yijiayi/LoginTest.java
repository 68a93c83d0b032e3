/*
 * Exercises phone-and-SMS login under Robolectric. One test reaches the login screen from the mine
 * tab while logged out, then checks the user fields stored after login and the nickname shown on
 * the tab. The other checks the toasts for a missing phone, a missing code and a wrong code, and
 * that a refusal stores no token and leaves the screen open.
 */
package com.company.yijiayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.utils.shared.SharedManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J29: login by phone and SMS code, from the mine tab's login check. */
public class LoginTest extends AppTest {

    @Test
    public void loginFromMineTabShowsTheUser() {
        MainActivity main = launch();
        tapText(main.findViewById(R.id.pager_bottom_tab), "我的");
        // While logged out, the message icon must start LoginByPhoneAct; the test takes that
        // intent and logs in through it.
        tap(main.findViewById(R.id.iv_msg));
        Intent asked = nextIntent();
        assertEquals(LoginByPhoneAct.class.getName(), asked.getComponent().getClassName());
        LoginByPhoneAct login = login(asked, "13800000001");
        assertTrue(login.isFinishing());
        assertEquals(1, SharedManager.getIntFlag("UID"));
        assertEquals("王医生", SharedManager.getStringFlag("NAME"));
        assertTrue(SharedManager.getStringFlag("ICON").endsWith("/img/avatar1.png"));
        assertEquals("13800000001", SharedManager.getStringFlag("PHONE"));
        waitFor("the nickname on the mine tab", () -> findText(main.getWindow().getDecorView(), "王医生") != null);
    }

    @Test
    public void loginRefusals() {
        LoginByPhoneAct login = start(LoginByPhoneAct.class, new Intent());
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13900000002");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.tv_code));
        waitFor("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that cannot match the one sent: 000000, unless the server sent 000000, in
        // which case 111111.
        type(login, R.id.et_code, server.smsCode("13900000002").equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_login));
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedManager.getStringFlag("TOKEN"));
        assertFalse(login.isFinishing());
    }
}
