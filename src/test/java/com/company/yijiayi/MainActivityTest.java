/*
 * Checks MainActivity's own behaviour under Robolectric: the four bottom tabs and the fragments
 * they show, the first-launch policy dialog with its links and its decline and accept paths, and
 * posting the push registration id only for a logged-in launch. It also covers pageType/pageId
 * deep links, setting the chat user from the stored login, and the two-press back exit. Each test
 * drives the UI through AppTest helpers and checks the result against the server object,
 * SharedManager flags or Robolectric shadows.
 */
package com.company.yijiayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.company.yijiayi.ui.collect.CollectFragment;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.home.HomeFragment;
import com.company.yijiayi.ui.home.ui.NewsDetailAct;
import com.company.yijiayi.ui.live.LiveFragment;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.mine.MineFragment;
import com.company.yijiayi.utils.shared.SharedManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's own jobs: the tabs, the policy dialog, push id, deep links, chat login, back. */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsShowTheirFragments() {
        MainActivity main = launch();
        String[] titles = {"首页", "直播", "专题", "我的"};
        Class<?>[] fragments = {HomeFragment.class, LiveFragment.class, CollectFragment.class, MineFragment.class};
        for (int i = 0; i < 4; i++) {
            tapText(main.findViewById(R.id.pager_bottom_tab), titles[i]);
            // Fragments are tagged by tab index, so 首页 is "0" and 我的 is "3".
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            assertNotNull(titles[i], shown);
            assertEquals(fragments[i], shown.getClass());
            assertTrue(titles[i], shown.isVisible());
            // Only tabs already tapped in this loop are checked as hidden; their fragments were
            // found non-null in earlier passes, so the lookup cannot give null.
            for (int j = 0; j < i; j++) {
                assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(j)).isHidden());
            }
        }
    }

    @Test
    public void policyDialogUntilAccepted() {
        launch();
        // On a fresh launch the policy dialog is the latest dialog, and it must ignore outside
        // touches so it cannot be dismissed without a choice.
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertFalse(shadowOf(policy).isCancelableOnTouchOutside());
        TextView text = policy.findViewById(R.id.touch_fix_tv_2);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        Spanned spanned = (Spanned) text.getText();
        assertEquals(2, spanned.getSpans(0, spanned.length(), UnderlineSpan.class).length);
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Each row holds a link's text and a piece of the URL it opens, in the order the spans
        // come back: 用户协议 first, then 隐私政策.
        String[][] pages = {{"用户协议", "user-agreement"}, {"隐私政策", "privacy"}};
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            assertEquals(pages[i][0], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            // Clicking a span must start H5Activity with the link text as Title and a URL
            // containing the page key, e.g. "privacy" for 隐私政策.
            links[i].onClick(text);
            Intent h5 = nextIntent();
            assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
            assertEquals(pages[i][0], h5.getStringExtra("Title"));
            assertTrue(h5.getStringExtra("URL").contains(pages[i][1]));
        }

        // Declining opens a second statement dialog; its positive button closes only that one, so
        // the policy dialog stays up and ISFIRST stays false.
        tap(policy.findViewById(R.id.tvNone));
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(policy, why);
        assertEquals("用户协议和隐私政策声明", shadowOf(why).getTitle());
        tap(why.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(why.isShowing());
        assertTrue(policy.isShowing());
        assertFalse(SharedManager.getBooleanFlag("ISFIRST", false));

        tap(policy.findViewById(R.id.tvAccept));
        assertFalse(policy.isShowing());
        assertTrue(SharedManager.getBooleanFlag("ISFIRST", false));
        // After accepting, a second launch must show no new dialog, so the count of shown dialogs
        // taken here stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pushIdPostedOnlyWhenLoggedIn() {
        // The first launch is logged out and the second logged in; exactly one api/user/jpush call
        // means only the logged-in launch posted the id.
        launch();
        login(new Intent(), "13900000001");
        launch();
        int uid = SharedManager.getIntFlag("UID");
        waitFor("the push id", () -> server.jpushId(uid) != null);
        // JPushInterface keeps one id per install in SharedPreferences, so reading it again gives
        // the same id the app posted.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), server.jpushId(uid));
        assertEquals(1, Collections.frequency(server.calls(), "api/user/jpush"));
    }

    @Test
    public void deepLinksOpenTheirPage() {
        String[][] links = {{"live", LiveDetailAct.class.getName()}, {"news", NewsDetailAct.class.getName()}};
        for (String[] link : links) {
            // pageType live or news starts its detail screen with pageId passed on as extra "id"
            // (3 here); collect starts nothing.
            start(MainActivity.class, new Intent().putExtra("pageType", link[0]).putExtra("pageId", 3));
            Intent opened = nextIntent();
            assertEquals(link[1], opened.getComponent().getClassName());
            assertEquals(3, opened.getIntExtra("id", 0));
        }
        start(MainActivity.class, new Intent().putExtra("pageType", "collect").putExtra("pageId", 3));
        assertNull(nextIntent());
    }

    @Test
    public void chatUserSetOnLaunch() {
        // Clearing the chat user first means the wait can only pass if the launch set it from the
        // stored login.
        RongIM.getInstance().setCurrentUserInfo(null);
        login(new Intent(), "13800000001");
        launch();
        waitFor("the chat user", () -> RongIM.getInstance().getCurrentUserInfo() != null);
        UserInfo me = RongIM.getInstance().getCurrentUserInfo();
        assertEquals(String.valueOf(SharedManager.getIntFlag("UID")), me.getUserId());
        assertEquals("王医生", me.getName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = launch();
        // Volume keys must not be consumed, so dispatchKeyEvent returns false.
        assertFalse("volume keys reach the system", main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        int toasts = ShadowToast.shownToastCount();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s, just past the 2 s window, makes the second press count as a first press
        // again: a second toast and no finish. The third press, inside the window, finishes
        // without a toast, so the count stays at toasts + 2.
        Thread.sleep(2100);
        main.dispatchKeyEvent(back);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }
}
