/*
 * Robolectric tests cover the live tab fragment (tag "1") and HomeMoreActivity: the banner, the
 * category tabs with one pager page per category, each page's three sections, the "more" links and
 * their paged lists. liveTab opens the tab and waits until both category loads have replaced the
 * pager adapter and the refresh layout is idle, so later lookups see the final pages. Pages are
 * found by the tag FragmentPagerAdapter gives them and rows by their visible text; page is also
 * used by LiveDetailTest.
 */
package com.company.yijiayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.company.yijiayi.base.net.RetrofitClient;
import com.company.yijiayi.ui.collect.view.CollectDetailAct;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.live.LiveFragment;
import com.company.yijiayi.ui.live.adapter.HomeADAdapter;
import com.company.yijiayi.ui.live.bean.HomeAdBean;
import com.company.yijiayi.ui.live.ui.HomeMoreActivity;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.live.ui.SearchActivity;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.shared.SharedManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The live tab: banner, categories, their sections, the "more" screen and its pages (J8, J12–J15). */
public class LiveTabTest extends AppTest {

    @Test
    public void liveTabShowsBannerAndCategories() {
        LiveFragment tab = liveTab(launch());
        View live = tab.getView();
        Banner<?, ?> banner = banner(live);
        // getRealCount counts the three banner items without the loop's extra pages.
        assertEquals(3, banner.getRealCount());
        assertTrue(((HomeAdBean) banner.getAdapter().getData(0)).getImg().endsWith("/img/banner4.png"));
        TabLayout tabs = live.findViewById(R.id.tab_fav);
        assertEquals("神经科", tabs.getTabAt(1).getText().toString());
        // Selecting tab 1 shows that category's page with its own lives.
        tabs.getTabAt(1).select();
        row(page(tab, 1).findViewById(R.id.rvLive), "脑卒中急救");

        SmartRefreshLayout refresh = live.findViewById(R.id.refreshLayout);
        PagerAdapter before = ((ViewPager) live.findViewById(R.id.vp_fav)).getAdapter();
        refresh.autoRefresh();
        // A refresh reloads the categories, which shows as a new adapter instance on vp_fav.
        waitFor("reloaded categories", () -> ((ViewPager) live.findViewById(R.id.vp_fav)).getAdapter() != before);

        tap(live.findViewById(R.id.etSearch));
        // The live tab's search box passes type 0, where the home one passes 5.
        assertEquals(0, opened(SearchActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void categoryPagesComeBackWithTheirCategory() {
        ActivityController<MainActivity> main = open(MainActivity.class, new Intent());
        liveTab(main.get());
        // After recreate the pager pages come back from saved state and must still list their own
        // category.
        main.recreate();
        tapText(main.get().findViewById(R.id.pager_bottom_tab), "直播");
        FragmentManager pages = main.get().getSupportFragmentManager().findFragmentByTag("1").getChildFragmentManager();
        // listNow, not page, because it returns null instead of waiting, so the condition can be
        // rerun until the page exists.
        waitFor("神经科's own three recent lives", () -> listNow(pages, R.id.vp_fav, 1) != null
                && listNow(pages, R.id.vp_fav, 1).getAdapter() != null && listNow(pages, R.id.vp_fav, 1).getAdapter().getItemCount() == 3);
    }

    @Test
    public void bannerTapsOpenTheirTargets() {
        Banner<?, ?> banner = banner(liveTab(launch()).getView());
        // Page 0 opens live 14, page 2 an H5 page and page 1 collection 3, checked out of order.
        tapBanner(banner, 0);
        assertEquals(14, opened(LiveDetailAct.class).getIntExtra("id", 0));
        tapBanner(banner, 2);
        assertEquals(System.getProperty("api.url") + "page/live-guide.html",
                opened(H5Activity.class).getStringExtra("URL"));
        tapBanner(banner, 1);
        CollectDetailAct collect = next(CollectDetailAct.class);
        waitFor("collection 3", () -> findText(collect.getWindow().getDecorView(), "神经科讲座") != null);
    }

    @Test
    public void categorySectionsListTheirLives() {
        server.setLiveStatus(18, 3);
        LiveFragment live = liveTab(launch());
        View cardio = page(live, 0);
        View recent = row(cardio.findViewById(R.id.rvLive), "冠心病介入治疗");
        // Each text is passed as the failure message, so a miss names the missing text.
        for (String text : new String[] {"即将开始", "预约", "16人次预约"}) assertNotNull(text, findText(recent, text));
        View hot = row(cardio.findViewById(R.id.rvHot), "心衰管理实践");
        assertNotNull(findText(hot, "回放"));
        assertNotNull(findText(hot, "860人次播放"));
        assertEquals(6, ((RecyclerView) cardio.findViewById(R.id.rvRecommend)).getAdapter().getItemCount());

        int[] links = {R.id.tv_live_more, R.id.tv_hot_more, R.id.tv_recommend_more};
        String[] titles = {"近期直播", "热门回顾", "精彩推荐"};
        // Link i opens HomeMoreActivity with titles[i] and type i: 0 recent, 1 hot, 2 recommended.
        for (int i = 0; i < 3; i++) {
            tap(cardio.findViewById(links[i]));
            Intent more = opened(HomeMoreActivity.class);
            assertEquals(titles[i], more.getStringExtra("Title"));
            assertEquals(i, more.getIntExtra("type", -1));
        }

        ((TabLayout) live.getView().findViewById(R.id.tab_fav)).getTabAt(2).select();
        View kids = page(live, 2);
        row(kids.findViewById(R.id.rvHot), "儿童哮喘");
        // The third category's page hides its recent section while its hot list still has rows.
        assertEquals(View.GONE, kids.findViewById(R.id.rl_recent).getVisibility());
    }

    @Test
    public void bookingElsewhereReloadsTheSections() {
        login(new Intent(), "13900000001");
        View cardio = page(liveTab(launch()), 0);
        RecyclerView recent = cardio.findViewById(R.id.rvLive);
        tap(row(recent, "冠心病介入治疗"));
        LiveDetailAct detail = next(LiveDetailAct.class);
        tap(detail.findViewById(R.id.btn_bind));
        // Booking in the detail screen must update the tab's recent row to booked with 17 bookings
        // without reopening the tab.
        waitFor("the booking shown", () -> findText(row(recent, "冠心病介入治疗"), "已预约") != null);
        assertNotNull(findText(row(recent, "冠心病介入治疗"), "17人次预约"));
    }

    @Test
    public void moreScreenHasATabPerCategory() {
        View cardio = page(liveTab(launch()), 0);
        tap(cardio.findViewById(R.id.tv_hot_more));
        // The started intent is built into a controller so the screen can be recreated later.
        ActivityController<HomeMoreActivity> screen = open(HomeMoreActivity.class, opened(HomeMoreActivity.class));
        HomeMoreActivity more = screen.get();
        assertEquals("热门回顾", ((TextView) more.findViewById(R.id.tv_header_title)).getText().toString());
        TabLayout tabs = more.findViewById(R.id.tab_more);
        // One tab per category: three.
        waitFor("three tabs", () -> tabs.getTabCount() == 3);
        assertNotNull(findText(row(list(page(more, 0)), "心衰管理实践"), "860人次播放"));
        tabs.getTabAt(1).select();
        assertNotNull(findText(row(list(page(more, 1)), "癫痫诊治"), "回放"));
        // After recreate, page 0 must again list the hot lives of its category.
        screen.recreate();
        FragmentManager pages = screen.get().getSupportFragmentManager();
        waitFor("the hot page of 心血管 again", () -> listNow(pages, R.id.vp_more, 0) != null
                && findText(listNow(pages, R.id.vp_more, 0), "心衰管理实践") != null);

        tap(screen.get().findViewById(R.id.iv_header_right));
        // The "more" screen's search passes type 0.
        assertEquals(0, opened(SearchActivity.class).getIntExtra("type", -1));

        // The next api/live/category call fails with this message, which the new "more" screen
        // shows as a toast.
        server.refuseNext("api/live/category", "服务器繁忙");
        tap(cardio.findViewById(R.id.tv_hot_more));
        next(HomeMoreActivity.class);
        waitFor("the error toast", () -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moreListPagesAndSendsTheToken() {
        login(new Intent(), "13800000001");
        View cardio = page(liveTab(launch()), 0);
        row(cardio.findViewById(R.id.rvRecommend), "冠心病介入治疗");
        tap(cardio.findViewById(R.id.tv_recommend_more));
        View page = page(next(HomeMoreActivity.class), 0);
        RecyclerView lives = list(page);
        // 15 rows are asked for and 13 come back, fewer than a full page, so load-more reaches the
        // end and the count stays 13.
        waitFor("page 1 (15 asked)", () -> lives.getAdapter().getItemCount() == 13);
        SmartRefreshLayout refresh = (SmartRefreshLayout) lives.getParent();
        waitFor("page 1 shown", () -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor("the end", () -> findText(page, "没有更多数据了") != null);
        assertEquals(13, lives.getAdapter().getItemCount());

        tap(cardio.findViewById(R.id.tv_live_more));
        View recent = page(next(HomeMoreActivity.class), 0);
        assertNotNull(findText(row(list(recent), "冠心病介入治疗"), "已预约"));
        SmartRefreshLayout recentRefresh = (SmartRefreshLayout) list(recent).getParent();
        waitFor("the recent page shown", () -> recentRefresh.getState() == RefreshState.None);
        recentRefresh.autoLoadMore();
        waitFor("the recent end", () -> findText(recent, "没有更多数据了") != null);
        // Cancels the booking straight through the API, outside any screen.
        RetrofitClient.getInstance().getApi().cancelOrderLive(2, SharedManager.getStringFlag("TOKEN")).blockingFirst();
        // Posting UpdateType 6 makes the recent page reload page 1: 7 rows, with the row showing
        // it unbooked.
        EventBus.getDefault().post(new UpdateType(6));
        waitFor("page 1 again, unbooked", () -> findText(row(list(recent), "冠心病介入治疗"), "预约") != null);
        assertEquals(7, list(recent).getAdapter().getItemCount());
    }

    private static LiveFragment liveTab(MainActivity main) {
        // Opening the tab loads the categories twice (initData and its autoRefresh), each answer
        // setting a new pager adapter: count them from the moment the pager exists.
        int[] loads = {0};
        // Registered before the tab opens and not recursive, so only fragments of the activity's
        // own manager are seen, which includes LiveFragment.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // Counts each adapter set on vp_fav once its view exists.
                if (f instanceof LiveFragment) ((ViewPager) v.findViewById(R.id.vp_fav)).addOnAdapterChangeListener((p, old, now) -> loads[0]++);
            }
        }, false);
        tapText(main.findViewById(R.id.pager_bottom_tab), "直播");
        LiveFragment live = (LiveFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        SmartRefreshLayout refresh = live.getView().findViewById(R.id.refreshLayout);
        // Both loads done and the refresh layout idle, so later lookups cannot meet a page about
        // to be replaced.
        waitFor("both category loads", () -> loads[0] == 2 && refresh.getState() == RefreshState.None);
        assertEquals(3, ((TabLayout) live.getView().findViewById(R.id.tab_fav)).getTabCount());
        return live;
    }

    /** The view of page i of pager pagerId, once shown (FragmentPagerAdapter tags it). */
    static View page(FragmentManager fm, int pagerId, int i) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus pager id plus position.
        String tag = "android:switcher:" + pagerId + ":" + i;
        waitFor("page " + i, () -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag).getView();
    }

    private static View page(LiveFragment live, int i) {
        return page(live.getChildFragmentManager(), R.id.vp_fav, i);
    }

    private static View page(HomeMoreActivity more, int i) {
        return page(more.getSupportFragmentManager(), R.id.vp_more, i);
    }

    /** The first list of page i of pagerId as it is now (null while the page has no view). */
    private static RecyclerView listNow(FragmentManager fm, int pagerId, int i) {
        // Same tag as page, read once without waiting.
        Fragment page = fm.findFragmentByTag("android:switcher:" + pagerId + ":" + i);
        return page == null || page.getView() == null ? null : list(page.getView());
    }

    /** The first list under root. */
    static RecyclerView list(View root) {
        // Depth-first in child order; root itself counts when it is a RecyclerView, and leaf views
        // give null.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The row of list showing title, once it shows. */
    static View row(RecyclerView list, String title) {
        // An array holds the found row because the lambda can only capture effectively final
        // locals.
        View[] row = new View[1];
        waitFor(title, () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (findText(list.getChildAt(i), title) != null) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    /** The intent of the activity the app asked to start last, checked. */
    static Intent opened(Class<?> cls) {
        Intent intent = nextIntent();
        // Gives a clear message when the app started nothing.
        assertNotNull("no activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Banner<?, ?> banner(View live) {
        Banner<?, ?> banner = live.findViewById(R.id.banner);
        waitFor("the banner", () -> banner.getAdapter() instanceof HomeADAdapter);
        return banner;
    }

    private static void tapBanner(Banner<?, ?> banner, int i) {
        // ViewPager2's first child is its internal RecyclerView, whose view holders are the banner
        // pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Position i + 1 because the looping banner puts an extra page before real page 0; e.g.
        // real page 0 is adapter position 1.
        banner.setCurrentItem(i + 1, false);
        // Waits until that position has a laid-out holder before tapping its itemView.
        waitFor("banner page " + i, () -> pages.findViewHolderForAdapterPosition(i + 1) != null);
        tap(pages.findViewHolderForAdapterPosition(i + 1).itemView);
    }
}
