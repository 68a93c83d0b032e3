/*
 * Tests the mine tab and the screens it opens, both logged out and logged in: login prompts,
 * counts, banner, retry dialog, messages, profile and avatar upload, subscriptions, feedback,
 * password reset, verification, footprints, paged bookings, favourite removal, phone change and
 * logout. mine(...) logs in when given a phone, launches MainActivity and opens the 我的 tab. It
 * keeps the tab's fragment and root view in fields that the id-based helpers read, so it must run
 * first in each test. Server data is often changed directly through the app's ApiService, then
 * pushed to the UI by posting UpdateType on EventBus.
 */
package com.company.yijiayi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.base.net.*;
import com.company.yijiayi.ui.collect.view.*;
import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.mine.MineFragment;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.ui.mine.view.*;
import com.company.yijiayi.utils.shared.SharedManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.ByteArrayInputStream;
import java.util.List;

import okhttp3.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/** The mine tab and the screens it opens (J27, J28, J30-J32, J34). */
public class MineTest extends AppTest {
    /**
     * fragment and tab are set by mine(MainActivity, String) and are null until then; text,
     * tap(int), open, counts and banner all read tab.
     */
    private MineFragment fragment;
    private View tab;

    /**
     * The app's own Retrofit API, used with blockingFirst to change or read server data directly
     * as the logged-in user via token().
     */
    private static ApiService api() {
        return RetrofitClient.getInstance().getApi();
    }

    private static String token() {
        return SharedManager.getStringFlag("TOKEN");
    }

    private MainActivity mine(String phone, String name) {
        login(new Intent(), phone);
        return mine(launch(), name);
    }

    /** Opens 我的 and waits for name. */
    private MainActivity mine(MainActivity main, String name) {
        tapText(main.findViewById(R.id.pager_bottom_tab), "我的");
        fragment = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        tab = fragment.getView();
        // Waiting for tv_userName to read name shows the tab has loaded the user, or shows 登录/注册
        // when logged out.
        waitFor(name, () -> text(R.id.tv_userName).equals(name));
        return main;
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        tap(tab.findViewById(id));
    }

    private <T extends Activity> T open(int id, Class<T> cls) {
        tap(id);
        return next(cls);
    }

    private static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    private static void toast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Posts UpdateType type and waits for the four counts. */
    private void counts(int type, String counts) {
        EventBus.getDefault().post(new UpdateType(type));
        // The four counts are joined as bookings, orders, favourites, footprints, so "2112" means
        // 2 bookings, 1 order, 1 favourite and 2 footprints; this only reads correctly while each
        // count is one digit.
        waitFor(counts, () -> counts.equals(text(R.id.tv_bookNum) + text(R.id.tvOrderNum) + text(R.id.tvFavNum) + text(R.id.tvFootNum)));
    }

    private <T extends Activity> T banner(Class<T> cls) {
        // Waits for the banner's click listener before tapping it, since a tap made earlier would
        // start nothing.
        waitFor("banner", tab.findViewById(R.id.iv_banner)::hasOnClickListeners);
        return open(R.id.iv_banner, cls);
    }

    /**
     * Depth-first: the first RecyclerView among root's descendants wins, and root itself is
     * returned only if none lies below it, so the id passed may name a wrapper, as rvBookList
     * does.
     */
    private static RecyclerView list(View root) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (list(((ViewGroup) root).getChildAt(i)) != null) return list(((ViewGroup) root).getChildAt(i));
        }
        return root instanceof RecyclerView ? (RecyclerView) root : null;
    }

    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    public void mineTabUserCountsBannerAndRetry() {
        mine(launch(), "登录/注册");
        tap(R.id.tv_userName);
        login(nextIntent(), "13800000001");
        waitFor("badge", () -> text(R.id.tv_author).equals("医务工作者"));
        // Booking live 8 and posting UpdateType 7 should raise the booking count from 1 to 2.
        counts(-1, "1112");
        api().orderLive(8, token()).blockingFirst();
        counts(7, "2112");
        assertEquals(3, banner(LiveDetailAct.class).getIntent().getIntExtra("id", 0));

        int shown = ShadowDialog.getShownDialogs().size();
        // A not-logged-in error must show no dialog, while a network failure shows a retry dialog.
        // After two failures in a row, the dialog shown first (index shown) must be closed and
        // only the later one showing.
        fragment.onError("请先登录");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        String host = "Unable to resolve host \"api.app.example\": No address associated with hostname";
        fragment.onError(host);
        fragment.onError(host);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertFalse("one retry dialog at a time", ShadowDialog.getShownDialogs().get(shown).isShowing());
        assertEquals("检测到当前网络不可用，请重试", ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void loggedOutEntriesAskForLogin() {
        mine(launch(), "登录/注册");
        // Every entry on the logged-out tab, including the badge and phone rows, must lead to the
        // login screen.
        for (int id : new int[]{R.id.iv_msg, R.id.iv_userImg, R.id.tv_userName, R.id.llBook, R.id.llBuy, R.id.llFav,
                R.id.ll_advise, R.id.ll_foot, R.id.ll_reset, R.id.ll_id, R.id.tv_author, R.id.ll_phone}) {
            open(id, LoginByPhoneAct.class);
        }
    }

    @Test
    public void messagesAndProfile() throws Exception {
        mine("13800000001", "王医生");
        MessageActivity messages = open(R.id.iv_msg, MessageActivity.class);
        waitFor("messages", () -> shows(messages, "欢迎加入"));

        UserInfoActivity info = open(R.id.tv_userName, UserInfoActivity.class);
        assertTrue(shows(info, "王医生"));
        type(info, R.id.et_nickname, "李医生");
        tap(info.findViewById(R.id.btn_save));
        waitFor("name on the tab", () -> text(R.id.tv_userName).equals("李医生"));
        assertEquals("李医生", JSON.parseObject(api().getUserInfo(token()).blockingFirst()).getJSONObject("data").getString("nickname"));

        ImageView avatar = tab.findViewById(R.id.iv_userImg);
        // Clearing the tab's avatar lets the wait below pass only after a new image has been
        // loaded.
        avatar.setImageDrawable(null);
        tap(info.findViewById(R.id.iv_avatar));
        // The avatar tap asks for a picker with ACTION_GET_CONTENT; the result returns a content
        // URI whose stream serves the bytes of a server image, which must come back unchanged
        // after upload.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        byte[] png = fetch(System.getProperty("api.url") + "img/picked.png");
        Uri uri = Uri.parse("content://media/external/images/1");
        shadowOf(info.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The tab's own user-info poll may store the old ICON and load the old avatar meanwhile:
        // wait for the uploaded one.
        String[] icon = new String[1];
        // icon is a one-element array so the lambda can record the ICON it last read for the byte
        // comparison below.
        waitFor("the uploaded avatar stored and on the tab (UpdateType 0)",
                () -> (icon[0] = SharedManager.getStringFlag("ICON")).contains("/img/avatar/") && avatar.getDrawable() != null);
        assertArrayEquals(png, fetch(icon[0]));
    }

    @Test
    public void subscriptionsFeedbackPasswordAndVerified() {
        mine("13800000001", "王医生");
        SubscribeAct subscribed = open(R.id.llBuy, SubscribeAct.class);
        waitFor("subscription", () -> shows(subscribed, "心血管精品课"));
        tapText(subscribed.getWindow().getDecorView(), "心血管精品课");
        assertEquals(1, next(CollectDetailAct.class).getIntent().getIntExtra("id", 0));

        AdviseActivity advise = open(R.id.ll_advise, AdviseActivity.class);
        tap(advise.findViewById(R.id.btn_submit));
        // An empty submit is refused; server.feedback() then holds the one accepted entry,
        // prefixed with 1, the UID LoginTest expects for 13800000001.
        toast("请输入反馈内容");
        type(advise, R.id.et_content, "希望增加回放");
        tap(advise.findViewById(R.id.btn_submit));
        toast("提交成功");
        assertEquals(List.of("1: 希望增加回放"), server.feedback());

        ResetPwdAct reset = open(R.id.ll_reset, ResetPwdAct.class);
        tap(reset.findViewById(R.id.tv_code));
        toast("验证码已发送");
        // A made-up code must be refused before the code the server sent for 13800000001 is
        // accepted and the screen closes.
        type(reset, R.id.et_code, "000000");
        type(reset, R.id.et_password, "newpass");
        tap(reset.findViewById(R.id.btn_submit));
        toast("验证码错误");
        type(reset, R.id.et_code, server.smsCode("13800000001"));
        tap(reset.findViewById(R.id.btn_submit));
        toast("修改成功");
        assertTrue(reset.isFinishing());
        tap(R.id.ll_id);
        toast("您已认证");
    }

    @Test
    public void newUserFootprintsAndIdentityReview() {
        // A new phone gives a fresh user, whom the test expects to be named 用户 plus the phone's
        // last four digits.
        mine("13900000021", "用户0021");
        banner(LiveDetailAct.class);
        waitFor("footprint", () -> server.footprints(SharedManager.getIntFlag("UID")).contains(3));
        footActivity foot = open(R.id.ll_foot, footActivity.class);
        waitFor("footprint listed", () -> shows(foot, "心衰管理实践"));

        VerificationAct verify = open(R.id.ll_id, VerificationAct.class);
        tap(verify.findViewById(R.id.rb_student));
        tap(verify.findViewById(R.id.btn_submit));
        toast("提交成功，请等待审核");
        // ll_id answers from the user info that UpdateType 8 reloads: tap until it has come.
        waitFor("正在审核中", () -> {
            tap(R.id.ll_id);
            return "正在审核中".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void bookingsPagedRefreshedAndReloaded() {
        mine("13800000001", "王医生");
        // Books lives 3 to 13, 11 in all; with the user's earlier booking that makes 12, so pages
        // of 10 hold 10 and then 2.
        for (int id = 3; id <= 13; id++) api().orderLive(id, token()).blockingFirst();
        BookActivity book = open(R.id.llBook, BookActivity.class);
        RecyclerView list = list(book.findViewById(R.id.rvBookList));
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Each wait also needs the layout back in RefreshState.None, so the next load or refresh
        // starts only after the previous one has ended.
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor("page 2 again", () -> list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        // After a cancel, UpdateType 7 should reload page 1 only, so the 11 remaining bookings
        // show as 10 and page 2 is dropped.
        api().cancelOrderLive(13, token()).blockingFirst();
        EventBus.getDefault().post(new UpdateType(7));
        waitFor("page 1 in place of both", () -> list.getAdapter().getItemCount() == 10);
        // Cancelling lives 2 to 13 clears every booking, the earlier one included, leaving only
        // the empty view.
        for (int id = 2; id <= 13; id++) api().cancelOrderLive(id, token()).blockingFirst();
        EventBus.getDefault().post(new UpdateType(7));
        waitFor("empty view", () -> shows(book, "暂无数据"));
    }

    @Test
    public void favouriteRemovedFromSwipeMenu() {
        mine("13800000001", "王医生");
        api().favLive(7, token()).blockingFirst();
        counts(7, "1122");
        FavActivity fav = open(R.id.llFav, FavActivity.class);
        ViewGroup list = fav.findViewById(R.id.recycler_view);
        for (String title : new String[]{"血脂管理", "心衰管理实践"}) { // the second row first
            waitFor(title, () -> shows(fav, title));
            // 删除 is tapped only in the row holding title, and the confirm dialog's positive button
            // then removes that favourite; afterwards the favourite count should go from 2 to 0.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), title) != null) tapText(list.getChildAt(i), "删除");
            }
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            waitFor(title + " removed", () -> !shows(fav, title));
        }
        waitFor("empty list", () -> fav.findViewById(R.id.rl_none_data).isShown());
        counts(-1, "1102");
    }

    @Test
    public void changePhone() {
        mine("13800000001", "王医生");
        ResetPhoneAct act = open(R.id.ll_phone, ResetPhoneAct.class);
        TextView code = act.findViewById(R.id.tv_code);
        View submit = act.findViewById(R.id.btn_login);
        // The code button stays disabled until a phone is typed, and submit stays disabled until a
        // code is typed.
        assertFalse(code.isEnabled());
        type(act, R.id.et_phone, "13700000002");
        assertTrue(code.isEnabled() && !submit.isEnabled());
        tap(code);
        // After sending, the button must show a countdown ending in 秒 and be disabled.
        waitFor("countdown", () -> server.smsCode("13700000002") != null && code.getText().toString().endsWith("秒"));
        assertFalse(code.isEnabled());
        type(act, R.id.et_code, "000000");
        assertTrue(submit.isEnabled());
        tap(submit);
        toast("验证码错误");
        type(act, R.id.et_code, server.smsCode("13700000002"));
        tap(submit);
        toast("更换成功");
        assertTrue(act.isFinishing());
    }

    @Test
    public void logOutReturnsLoggedOut() {
        MainActivity main = mine("13800000001", "王医生");
        SettingAct setting = open(R.id.iv_setting, SettingAct.class);
        tap(setting.findViewById(R.id.btn_logout));
        for (String key : new String[]{"TOKEN", "UID", "NAME", "ICON", "PHONE"}) {
            // Logout must remove all five login keys from the "yijiayi" preferences, not merely
            // blank them.
            assertFalse(key, RuntimeEnvironment.getApplication().getSharedPreferences("yijiayi", 0).contains(key));
        }
        assertTrue(main.isFinishing() && setting.isFinishing());
        // Logout finishes both screens and starts a new MainActivity whose tab must read 登录/注册;
        // checking again after settle() fails if a late load puts a name back.
        mine(next(MainActivity.class), "登录/注册");
        settle();
        assertEquals("登录/注册", text(R.id.tv_userName));
    }
}
