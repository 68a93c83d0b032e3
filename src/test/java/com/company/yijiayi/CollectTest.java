/*
 * Tests the 专题 tab, a collection's detail screen and the privacy web page, driving them by taps
 * and the texts they show. The helpers open the collect tab by its fragment tag, wait for its
 * three categories and fetch a category page from the tab's child fragment manager.
 */
package com.company.yijiayi;

import static com.company.yijiayi.LiveTabTest.opened;
import static com.company.yijiayi.LiveTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.company.yijiayi.ui.collect.view.CollectDetailAct;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The collect tab, a collection's detail and the web page screen (J25, J26, J33). */
public class CollectTest extends AppTest {

    @Test
    public void collectTabListsEachCategory() {
        // Logging in first makes this user's subscriptions show, so one row reads 已订阅 and another
        // 订阅.
        login(new Intent(), "13800000001");
        Fragment tab = collectTab(launch());
        View collect = tab.getView();
        TabLayout tabs = collect.findViewById(R.id.tab_collect);
        assertEquals("专题讲座", tabs.getTabAt(1).getText().toString());
        RecyclerView list = page(tab, 0).findViewById(R.id.rv_collect);
        View subscribed = row(list, "心血管精品课");
        for (String text : new String[] {"已更新4期", "57人次订阅", "已订阅"}) assertNotNull(text, findText(subscribed, text));
        assertNotNull(findText(row(list, "高血压专题"), "订阅"));
        // Selecting the second category must load its own list, which holds a different
        // collection.
        tabs.getTabAt(1).select();
        row(page(tab, 1).findViewById(R.id.rv_collect), "神经科讲座");
    }

    @Test
    public void collectionDetailSubscribes() {
        RecyclerView list = page(collectTab(launch()), 0).findViewById(R.id.rv_collect);
        // Opens the detail without logging in, so the first subscribe tap below asks for login.
        tap(row(list, "高血压专题"));
        CollectDetailAct detail = next(CollectDetailAct.class);
        View root = detail.getWindow().getDecorView();
        waitFor("the collection", () -> findText(root, "高血压专题") != null);
        for (String text : new String[] {"已更新3期", "23人次订阅", "从诊断到长期管理。"}) assertNotNull(text, findText(root, text));
        waitFor("the image", () -> ((ImageView) detail.findViewById(R.id.iv_collect)).getDrawable() != null);
        RecyclerView lives = detail.findViewById(R.id.rv_live);
        assertNotNull(findText(row(lives, "血脂管理"), "64人次播放"));

        TextView subscribe = detail.findViewById(R.id.tv_subscribe);
        tap(subscribe);
        // Subscribing while logged out leads to LoginByPhoneAct instead of changing the count.
        opened(LoginByPhoneAct.class);
        login(new Intent(), "13900000001");
        // After logging in with another phone, the same tap subscribes: the count rises from 23 to
        // 24 and the button reads 已订阅.
        tap(subscribe);
        waitFor("subscribed", () -> findText(root, "24人次订阅") != null && "已订阅".contentEquals(subscribe.getText()));
        // The row in the collect tab, opened before the detail, must reflect the new subscription
        // without being reopened.
        waitFor("the list following", () -> findText(row(list, "高血压专题"), "已订阅") != null);
        tap(subscribe);
        // A second tap unsubscribes and restores both the count and the button text.
        waitFor("unsubscribed", () -> findText(root, "23人次订阅") != null && "订阅".contentEquals(subscribe.getText()));

        tap(row(lives, "血脂管理"));
        // Tapping a live in the collection opens its detail with that live's id.
        assertEquals(7, opened(LiveDetailAct.class).getIntExtra("id", 0));
    }

    @Test
    public void webPageShowsTitleAndUrl() {
        MainActivity main = launch();
        tapText(main.findViewById(R.id.pager_bottom_tab), "我的");
        // The 我的 tab's fragment has tag "3", and its ll_personal row opens the privacy page.
        tap(main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.ll_personal));
        H5Activity h5 = next(H5Activity.class);
        assertEquals("隐私政策", ((TextView) h5.findViewById(R.id.tv_header_title)).getText().toString());
        WebView web = h5.findViewById(R.id.web_view);
        // The page is loaded with showHeader=false, so the app's own header with the 隐私政策 title is
        // the only one shown.
        assertEquals("https://m.app.example/doc/privacy?showHeader=false", shadowOf(web).getLastLoadedUrl());
        tap(h5.findViewById(R.id.iv_header_back));
        assertTrue(h5.isFinishing());
    }

    private static Fragment collectTab(MainActivity main) {
        tapText(main.findViewById(R.id.pager_bottom_tab), "专题");
        Fragment collect = main.getSupportFragmentManager().findFragmentByTag("2");
        // The collect fragment has tag "2"; a test can only use its pages after its three
        // categories have arrived.
        waitFor("the categories", () -> ((TabLayout) collect.getView().findViewById(R.id.tab_collect)).getTabCount() == 3);
        return collect;
    }

    private static View page(Fragment collect, int i) {
        // Pages live in the collect fragment's child fragment manager, not the activity's.
        return LiveTabTest.page(collect.getChildFragmentManager(), R.id.vp_collect, i);
    }
}
