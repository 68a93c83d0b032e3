/*
 * Robolectric tests open LiveDetailAct for lives in different states and check the state text, the
 * player chosen, the password gate, booking, likes, the tabs, socket notices and the statistics
 * the fake server receives. openLive starts MainActivity with the pageType=live link, builds
 * LiveDetailAct from the intent that activity asks for and waits for the title to fill. Some tests
 * register the test object on EventBus; onEvent records each UpdateType number into events, which
 * assertions then search. hearts turns the three like icons into a digit string so one comparison
 * checks them together.
 */
package com.company.yijiayi;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.shared.SharedManager;
import com.company.yijiayi.widget.LiveVideo;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import cn.jzvd.Jzvd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** LiveDetailAct, opened through MainActivity's pageType=live link (J16–J24). */
public class LiveDetailTest extends AppTest {
    /**
     * Filled only after a test calls EventBus register(this); each instance starts empty, so tests
     * do not see each other's events.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(UpdateType type) {
        // Keeps only the number, so checks are contains() on values such as 7 or 11.
        events.add(type.getType());
    }

    private static ActivityController<LiveDetailAct> openLive(int id) {
        // MainActivity answers the link by starting LiveDetailAct; the test builds that activity
        // itself from the captured intent with an ActivityController.
        start(MainActivity.class, new Intent().putExtra("pageType", "live").putExtra("pageId", id));
        ActivityController<LiveDetailAct> c = open(LiveDetailAct.class, nextIntent());
        // An empty title means the detail answer has not arrived yet.
        waitFor("the detail of " + id, () -> text(c.get(), R.id.tv_Live_title).length() > 0);
        return c;
    }

    /**
     * For tests that need the activity but not its controller.
     */
    private static LiveDetailAct open(int id) {
        return openLive(id).get();
    }

    private static String text(LiveDetailAct a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(LiveDetailAct a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** 1 for each liked heart of iv_like, iv_live_like, iv_top_live_like. */
    private static String hearts(LiveDetailAct a) {
        // Drawables loaded from the same resource share a ConstantState, so == tells an icon_liked
        // image from any other.
        Object liked = a.getDrawable(R.mipmap.icon_liked).getConstantState();
        String s = "";
        for (int id : new int[] {R.id.iv_like, R.id.iv_live_like, R.id.iv_top_live_like}) {
            // Appends one digit per view in the listed order; "111" means all three liked, "100"
            // only iv_like.
            s += ((ImageView) a.findViewById(id)).getDrawable().getConstantState() == liked ? 1 : 0;
        }
        return s;
    }

    @Test
    public void publicLiveShowsItsState() {
        LiveDetailAct live = open(2);
        // The countdown's seventh child is read as its seconds field; one idle second must change
        // its text, proving the timer runs.
        TextView seconds = (TextView) ((ViewGroup) live.findViewById(R.id.RushBuyCountDownTimerView)).getChildAt(6);
        String before = seconds.getText().toString();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(before, seconds.getText().toString());
        assertEquals(" | 预约人数： 16", text(live, R.id.tv_book_count));
        tap(live.findViewById(R.id.iv_play_icon));
        // Live 2 has not started, so play only shows this toast.
        assertEquals("即将开播，敬请期待", toast());

        live = open(1);
        assertTrue(shown(live, R.id.chronmeter));
        assertTrue(text(live, R.id.tv_online).matches("3[01]")); // this screen counts if recorded first
        // 120 or 121 depending on whether this visit was already counted.
        assertTrue(text(live, R.id.tv_live_count).matches(" \\| 观看人数： 12[01]"));
        tap(live.findViewById(R.id.iv_play_icon));
        // Logged out, play shows a dialog whose positive button leads to LoginByPhoneAct.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(".ui.common.view.LoginByPhoneAct", nextIntent().getComponent().getShortClassName());

        login(new Intent(), "13900000001");
        // After login, live 1 plays in SuperPlayerView, which must reach PLAYING and show the rtmp
        // address.
        SuperPlayerView player = open(1).findViewById(R.id.main_super_player_view);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        assertNotNull(findText(player, "\u25B6 rtmp://127.0.0.1/live/1"));

        LiveVideo video = open(3).findViewById(R.id.video);
        // Live 3 plays in LiveVideo instead, with two URLs in its data source and the player
        // preparing.
        assertEquals(2, video.jzDataSource.urlsMap.size());
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        open(7);
        // Opening live 7 only gives the replay-being-prepared toast.
        assertEquals("直播已结束，回放准备中", toast());
    }

    @Test
    public void passwordLiveUnlocks() {
        LiveDetailAct live = open(4);
        assertTrue(shown(live, R.id.fl_watch_pwd));
        tap(live.findViewById(R.id.tv_pwd_confirm));
        // Confirming with an empty field is refused locally with a toast.
        assertEquals("请输入密码", toast());
        type(live, R.id.et_watch_pwd, "000000");
        tap(live.findViewById(R.id.tv_pwd_confirm));
        // A wrong password shows tv_pwd_error only after the server answers, hence the wait.
        waitFor("the password error", () -> shown(live, R.id.tv_pwd_error));
        assertEquals("密码错误", toast());
        type(live, R.id.et_watch_pwd, "");
        // Clearing the field hides the error again.
        assertFalse(shown(live, R.id.tv_pwd_error));
        type(live, R.id.et_watch_pwd, "123456");
        tap(live.findViewById(R.id.tv_pwd_confirm));
        // The right password removes the gate and the screen switches to its started state.
        waitFor("the unlocked live", () -> !shown(live, R.id.fl_watch_pwd));
        assertTrue(shown(live, R.id.chronmeter));
        assertEquals("已开播", text(live, R.id.tv_flag));
    }

    @Test
    public void bookAndCancel() {
        // Booking while logged out hands login an intent that still carries pageType live and
        // pageId 2, so MainActivity reopens this live after login.
        tap(open(2).findViewById(R.id.btn_bind));
        Intent intent = nextIntent();
        assertEquals("live", intent.getStringExtra("pageType"));
        assertEquals(2, intent.getIntExtra("pageId", 0));
        login(intent, "13900000002");
        next(MainActivity.class);
        LiveDetailAct live = next(LiveDetailAct.class);
        waitFor("the detail", () -> text(live, R.id.btn_bind).equals("立即预约"));
        // Registered only after the reopen so the events checked come from the booking tap.
        EventBus.getDefault().register(this);
        tap(live.findViewById(R.id.btn_bind));
        waitFor("the booking", () -> text(live, R.id.btn_bind).equals("取消预约"));
        // The booking raises the shown count from 16 to 17 and posts UpdateType 7.
        assertEquals(" | 预约人数： 17", text(live, R.id.tv_book_count));
        assertTrue(events.contains(7));
        tap(live.findViewById(R.id.btn_bind));
        waitFor("the cancel", () -> text(live, R.id.btn_bind).equals("立即预约"));
    }

    @Test
    public void favouriteKeepsTheHeartsInStep() {
        login(new Intent(), "13900000003");
        LiveDetailAct live = open(3);
        EventBus.getDefault().register(this);
        tap(live.findViewById(R.id.iv_like));
        // One tap on iv_like must turn all three hearts, not only the tapped one.
        waitFor("liked", () -> hearts(live).equals("111"));
        assertTrue(events.contains(7));
        LiveDetailAct again = open(3);
        // A fresh screen reads the liked state back, so it comes from the server.
        assertEquals("111", hearts(again));
        // Unliking through the top heart clears all three as well.
        tap(again.findViewById(R.id.iv_top_live_like));
        waitFor("unliked", () -> hearts(again).equals("000"));
    }

    @Test
    public void detailTabs() {
        ActivityController<LiveDetailAct> screen = openLive(1);
        // Recreating builds a second instance of the same screen.
        screen.recreate(); // its pages come back with their own content
        LiveDetailAct live = screen.get();
        waitFor("the detail again", () -> text(live, R.id.tv_Live_title).length() > 0);
        // The server must end up with three live-time records across the two instances.
        waitFor("the records of both", () -> server.liveTimeRecords().size() == 3);
        tapText(live.findViewById(R.id.tab_live), "讨论");
        // Logged out, the discussion tab shows a login dialog with this message.
        assertEquals("该功能需要登录才可以使用哦~", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
        tapText(live.findViewById(R.id.tab_live), "课程资料");
        // LiveTabTest.page finds page 2 of vp_live by the tag FragmentPagerAdapter gives it.
        View custom = LiveTabTest.page(live.getSupportFragmentManager(), R.id.vp_live, 2);
        assertTrue(((TextView) custom.findViewById(R.id.tv_content)).getText().toString().contains("课件将在直播结束后上传。"));

        login(new Intent(), "13900000004");
        LiveDetailAct ended = open(3);
        assertTrue(text(ended, R.id.iv_live_desc).contains("学习指南"));
        waitFor("recommended lives", () -> findText(ended.findViewById(R.id.rvVideo), "高血压诊疗新进展") != null);
        tap(ended.findViewById(R.id.tv_more));
        Intent more = nextIntent();
        // The "more" link under an ended live's recommendations passes type 2.
        assertEquals(2, more.getIntExtra("type", 0));
        tapText(ended.findViewById(R.id.tab_live), "讨论");
        type(ended, R.id.et_message, "今天讲得很好");
        tap(ended.findViewById(R.id.tv_send));
        // A sent message appears in rv_chat together with the sender's name.
        assertNotNull(findText(ended.findViewById(R.id.rv_chat), "今天讲得很好"));
        assertNotNull(findText(ended.findViewById(R.id.rv_chat), "用户0004"));
        // The course-web tab opens an H5Activity instead of switching pages, so vp_live stays on
        // page 0.
        tapText(ended.findViewById(R.id.tab_live), "课程网页");
        Intent h5 = nextIntent();
        assertTrue(h5.getStringExtra("URL").endsWith("/page/course3.html"));
        assertEquals(0, ((ViewPager) ended.findViewById(R.id.vp_live)).getCurrentItem());
    }

    @Test
    public void teachersAndSessionsRows() {
        LiveDetailAct live = open(1);
        assertNotNull(findText(live.findViewById(R.id.rvTeacher), "李华"));
        ViewGroup sessions = live.findViewById(R.id.rv_video_list);
        // The first session row is marked as playing.
        assertNotNull(findText(sessions.getChildAt(0), "正在播放"));
        EventBus.getDefault().register(this);
        tap(sessions.getChildAt(1));
        assertEquals(2, nextIntent().getIntExtra("id", 0));
        // Tapping another session opens it by id and posts UpdateType 11.
        assertTrue(events.contains(11));
        tap(live.findViewById(R.id.fl_close));
        // fl_close and rl_open hide and show the session list.
        assertFalse(shown(live, R.id.rl_video_list));
        tap(live.findViewById(R.id.rl_open));
        assertTrue(shown(live, R.id.rl_video_list));

        live = open(7);
        // Live 7 shows neither teachers nor a session list.
        assertFalse(shown(live, R.id.tv_teacher));
        assertFalse(shown(live, R.id.rl_video_list));
    }

    @Test
    public void liveNoticesActOnTheScreen() {
        // Sockets are counted first so the wait sees this screen's own notice socket open.
        int sockets = server.openSockets();
        LiveDetailAct upcoming = open(2);
        waitFor("the notice socket", () -> server.openSockets() > sockets);
        server.setLiveStatus(5, 2); // another live's notice leaves this screen alone
        server.setLiveStatus(2, 2);
        // A status change for the shown live 2 finishes the screen and starts a new detail for id
        // 2.
        waitFor("the live reopened", upcoming::isFinishing);
        assertEquals(2, nextIntent().getIntExtra("id", 0));

        int more = server.openSockets();
        LiveDetailAct live = open(1);
        waitFor("the notice socket", () -> server.openSockets() > more);
        server.setLiveStatus(1, 3);
        // Status 3 for the shown live 1 switches the screen to rl_video and shows the ended toast.
        waitFor("the ended state", () -> shown(live, R.id.rl_video));
        assertEquals("直播已结束，回放准备中", toast());
        // Counting dialogs first lets the assertion check that one tap after the reload adds
        // exactly one dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tapText(live.findViewById(R.id.tab_live), "讨论");
        assertEquals("one login dialog after the reload", dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void statisticsAreRecorded() {
        login(new Intent(), "13900000005");
        ActivityController<LiveDetailAct> live = openLive(1);
        int uid = SharedManager.getIntFlag("UID");
        // Waits for all three kinds of record: online, live-time and footprints under this uid.
        waitFor("the records", () -> !server.onlineRecords().isEmpty() && !server.liveTimeRecords().isEmpty()
                && !server.footprints(uid).isEmpty());
        assertEquals(1, server.onlineRecords().get(0).getIntValue("live_id"));
        assertEquals(uid, server.liveTimeRecords().get(0).getIntValue("uid"));
        // Opening writes a live-time record with action 1.
        assertEquals(1, server.liveTimeRecords().get(0).getIntValue("action"));
        assertEquals(Integer.valueOf(1), server.footprints(uid).get(0));
        tap(live.get().findViewById(R.id.live_back));
        // Back only finishes the activity; the controller then drives pause, stop and destroy,
        // which Robolectric does not run on its own.
        assertTrue(live.get().isFinishing());
        int sockets = server.openSockets();
        live.pause().stop().destroy();
        waitFor("the closing record", () -> server.liveTimeRecords().size() == 2);
        waitFor("its notice socket closed", () -> server.openSockets() < sockets);
        // Destroying adds a second live-time record with action 2 and closes the notice socket.
        assertEquals(2, server.liveTimeRecords().get(1).getIntValue("action"));
    }

    @Test
    public void shareShowsAToast() {
        tap(open(1).findViewById(R.id.iv_share));
        // Sharing only shows this toast.
        assertEquals("分享", toast());
    }
}
