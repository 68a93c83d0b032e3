/*
 * Robolectric tests drive the home screen of MainActivity against the fake `server` from AppTest,
 * covering the feed rows, banner taps, the search screens, the article detail and the like toggle.
 * Each test launches the main activity and finds rows by their visible titles through row and
 * rowOf. It reads the activities the app asks for from the queue through next, opened and
 * nextIntent. Checks that wait on network answers go through waitFor, while article() asks the
 * same API synchronously to read server-side counts.
 */
package com.company.yijiayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.view.CollectDetailAct;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.ui.home.ui.NewsDetailAct;
import com.company.yijiayi.ui.live.ui.HomeMoreActivity;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.live.ui.SearchActivity;
import com.company.yijiayi.ui.live.ui.SearchResultAct;
import com.company.yijiayi.utils.shared.SharedManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The home tab: feed, banner, search, article detail and likes (J7-J11). */
public class HomeTest extends AppTest {
    /**
     * Title of the article the tests open and like; its feed counts (320 reads, 13 likes) are the
     * ones article() reads back for news id 1.
     */
    private static final String ARTICLE = "高血压指南更新要点";

    @Test
    public void homeFeedShowsItsSectionsAndPullReloads() {
        // Logs in before launch so the feed is loaded with a token, which the log check below then
        // looks for.
        login(new Intent(), "13800000001");
        MainActivity main = launch();
        String token = SharedManager.getStringFlag("TOKEN");
        // No log message may contain the stored token, so requests made with it must not be
        // printed.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
        banner(main);
        // row waits until the recent-live list shows a row with this title, so the text checks
        // below read loaded data, not empty views.
        View booked = row(main.findViewById(R.id.rvLive), "冠心病介入治疗");
        assertEquals("即将开始", text(booked, R.id.tv_action_time));
        assertEquals("已预约", text(booked, R.id.tv_subscribe));
        assertEquals("16人次预约", text(booked, R.id.tv_book_num));
        assertEquals("进入直播", text(row(main.findViewById(R.id.rvLive), "高血压诊疗新进展"), R.id.tv_subscribe));
        assertEquals("320阅读", text(row(main.findViewById(R.id.rvHot), ARTICLE), R.id.tv_read));
        assertEquals("13", text(row(main.findViewById(R.id.rvRecommend), ARTICLE), R.id.tv_hot_fav));
        // Under this account ARTICLE shows the liked icon and the other article the plain one;
        // likeIcon returns the drawable's resource id.
        assertEquals(R.mipmap.icon_hot_liked, likeIcon(main, ARTICLE));
        assertEquals(R.mipmap.icon_hot_like, likeIcon(main, "心衰新药临床进展"));
        tap(main.findViewById(R.id.tv_live_more));
        // The recent-live "more" link hands HomeMoreActivity type 0.
        assertEquals(0, next(HomeMoreActivity.class).getIntent().getIntExtra("type", -1));

        // Sets every live from 1 to 20 to status 3 before the refresh; the wait below expects
        // rl_recent to become GONE once the reloaded feed leaves that section empty.
        for (int id = 1; id <= 20; id++) server.setLiveStatus(id, 3);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("the empty recent section to hide", () -> main.findViewById(R.id.rl_recent).getVisibility() == View.GONE);
    }

    @Test
    public void bannerTapsOpenTheKeywordsTarget() {
        MainActivity main = launch();
        ViewPager pager = banner(main);
        // Page 0 opens an H5Activity whose URL is built from the api.url system property, page 1
        // collection 1 and page 2 live 1.
        tapPage(pager, 0);
        assertEquals(System.getProperty("api.url") + "page/activity.html", opened(H5Activity.class).getStringExtra("URL"));
        tapPage(pager, 1);
        assertEquals(1, opened(CollectDetailAct.class).getIntExtra("id", 0));
        tapPage(pager, 2);
        assertEquals(1, opened(LiveDetailAct.class).getIntExtra("id", 0));
        // A null intent here shows the three taps started no extra activity.
        assertNull(nextIntent());
    }

    @Test
    public void searchKeepsHistoryAndListsMatches() {
        MainActivity main = launch();
        tap(main.findViewById(R.id.etSearch));
        SearchActivity search = next(SearchActivity.class);
        // The home search box passes type 5 to SearchActivity.
        assertEquals(5, search.getIntent().getIntExtra("type", 0));
        enter(search, "心衰");
        tap(row(next(SearchResultAct.class).findViewById(R.id.rv_result), "心衰管理实践"));
        assertEquals(3, opened(LiveDetailAct.class).getIntExtra("id", 0));
        // Tapping the stored history entry reruns the same search, so the same result row must
        // appear again.
        tapText(search.findViewById(R.id.rvHistory), "心衰");
        row(next(SearchResultAct.class).findViewById(R.id.rv_result), "心衰管理实践");

        EditText field = search.findViewById(R.id.etSearch);
        long now = SystemClock.uptimeMillis();
        // A touch-up at the field's rightmost pixel is expected to clear its text, which the next
        // line checks.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, 1, 0));
        assertEquals("", field.getText().toString());
        tap(search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());

        tapText(main.findViewById(R.id.pager_bottom_tab), "专题");
        // The collection tab is fragment "2"; its search box opens a second SearchActivity that
        // must still show the history kept from the first.
        tap(main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.etSearch));
        SearchActivity collect = next(SearchActivity.class);
        waitFor("the kept history", () -> findText(collect.findViewById(R.id.rvHistory), "心衰") != null);
        enter(collect, "心血管");
        row(next(SearchResultAct.class).findViewById(R.id.rv_result), "心血管精品课");
        // A key with no matches still opens a result screen, which shows tv_none instead of rows.
        enter(collect, "没有这个");
        SearchResultAct none = next(SearchResultAct.class);
        waitFor("the empty view", () -> none.findViewById(R.id.tv_none).isShown());
        tap(collect.findViewById(R.id.ivDelHistory));
        // ivDelHistory must empty the history list at once, leaving an adapter count of 0.
        assertEquals(0, ((RecyclerView) collect.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
    }

    @Test
    public void articleDetailShowsTheArticleAndCountsTheView() {
        MainActivity main = launch();
        tap(row(main.findViewById(R.id.rvHot), ARTICLE));
        NewsDetailAct news = next(NewsDetailAct.class);
        TextView body = news.findViewById(R.id.tv_news_content);
        waitFor("the article", () -> body.getText().toString().contains("指南原文"));
        assertEquals(ARTICLE, text(news, R.id.tv_new_title));
        assertEquals("新版指南的五个变化", text(news, R.id.tv_news_summary));
        Spanned spanned = (Spanned) body.getText();
        // Taking the first ClickableSpan of the rendered body and calling onClick stands in for
        // tapping the link inside the article.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(body);
        assertEquals(System.getProperty("api.url") + "page/news1.html", opened(H5Activity.class).getStringExtra("URL"));
        RecyclerView hot = news.findViewById(R.id.rv_hot);
        // The hot list under the article fills to five items after the detail loads.
        waitFor("five hot articles", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 5);
        // The article being read is left out of its own hot list.
        assertNull(findText(hot, ARTICLE));
        // The feed showed 320 reads, so 321 proves opening the detail counted one view;
        // article("") reads the counts without a token.
        waitFor("the view counted", () -> article("").getIntValue("watch_count") == 321);
    }

    @Test
    public void likeAsksForLoginThenLikesAndUnlikes() {
        MainActivity main = launch();
        tap(row(main.findViewById(R.id.rvRecommend), ARTICLE));
        // Liking while logged out must open LoginByPhoneAct, which login then completes.
        tap(next(NewsDetailAct.class).findViewById(R.id.iv_news_fav));
        login(opened(LoginByPhoneAct.class), "13900000001");
        // Back from login with pageType news and pageId 1: MainActivity opens that article again.
        MainActivity home = next(MainActivity.class);
        NewsDetailAct news = next(NewsDetailAct.class);
        String token = SharedManager.getStringFlag("TOKEN");
        // The reopened detail loads asynchronously, so the title is awaited before anything is
        // tapped.
        waitFor("the article", () -> ARTICLE.equals(text(news, R.id.tv_new_title)));
        // After logging in with this new number, ARTICLE shows the plain icon here, unlike the
        // first test's account.
        waitFor("the plain icon on home", () -> likeIcon(home, ARTICLE) == R.mipmap.icon_hot_like);
        tap(news.findViewById(R.id.iv_news_fav));
        waitFor("liked", () -> "已喜欢".equals(text(news, R.id.tv_fav_text)));
        // The server's count goes 13 → 14 on like and back to 13 on unlike, and the home icon
        // follows each change without a manual refresh.
        assertEquals(1, article(token).getIntValue("is_like"));
        assertEquals(14, article(token).getIntValue("like_count"));
        waitFor("the liked icon on home", () -> likeIcon(home, ARTICLE) == R.mipmap.icon_hot_liked);
        tap(news.findViewById(R.id.iv_news_fav));
        waitFor("unliked", () -> "喜欢这篇文章".equals(text(news, R.id.tv_fav_text)));
        assertEquals(0, article(token).getIntValue("is_like"));
        assertEquals(13, article(token).getIntValue("like_count"));
        waitFor("the plain icon again", () -> likeIcon(home, ARTICLE) == R.mipmap.icon_hot_like);
    }

    private static ViewPager banner(MainActivity main) {
        // The banner's first child is its ViewPager; the wait requires exactly three pages before
        // any tap.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return pager;
    }

    /** Shows page and taps it: the page laid out where the pager has scrolled to. */
    private static void tapPage(ViewPager pager, int page) {
        // Jumping without animation lets settle lay the page out in one pass.
        pager.setCurrentItem(page, false);
        settle();
        // ViewPager keeps neighbouring pages as children too, so only the child whose left edge
        // equals scrollX is the visible page; tapping by child index could hit a neighbour.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) tap(pager.getChildAt(i));
        }
    }

    /** The next started activity's intent, checked to be for cls. */
    private static Intent opened(Class<? extends Activity> cls) {
        Intent intent = nextIntent();
        // Compares full class names of the component the intent targets.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row of list that shows title (null while none does). */
    private static View rowOf(View list, String title) {
        View view = findText(list, title);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    private static View row(View list, String title) {
        // The wait only tests for the row, so rowOf runs again to return it.
        waitFor(title, () -> rowOf(list, title) != null);
        return rowOf(list, title);
    }

    private static String text(Activity activity, int id) {
        // Activity and View each have findViewById without a shared type, hence the two overloads.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The icon beside the like count of a home hot article (0 while it is not shown). */
    private static int likeIcon(MainActivity main, String title) {
        View row = rowOf(main.findViewById(R.id.rvRecommend), title);
        // Index 0 of getCompoundDrawables is the left drawable; Robolectric's shadow reports the
        // resource it was created from, so the result compares directly with R.mipmap ids.
        return row == null ? 0 : shadowOf(((TextView) row.findViewById(R.id.tv_hot_fav)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static void enter(Activity search, String key) {
        EditText field = search.findViewById(R.id.etSearch);
        field.setText(key);
        // Only an ACTION_DOWN Enter is sent; that alone is expected to start the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static JSONObject article(String token) {
        // Calls news 1 synchronously through the app's API with blockingFirst, parses the body
        // with fastjson and returns its "data" object; fields such as is_like depend on the token
        // passed.
        return JSON.parseObject(RetrofitClient.getInstance().getApi().getNewsDetail(1, token).blockingFirst()).getJSONObject("data");
    }
}
