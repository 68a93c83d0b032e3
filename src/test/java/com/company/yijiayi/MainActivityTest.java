package com.company.yijiayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.company.yijiayi.ui.collect.CollectFragment;
import com.company.yijiayi.ui.home.HomeFragment;
import com.company.yijiayi.ui.live.LiveFragment;
import com.company.yijiayi.ui.mine.MineFragment;

import org.junit.Test;

/** MainActivity's own jobs: the tabs, the policy dialog, push id, deep links, chat login, back. */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsShowTheirFragments() {
        MainActivity main = launch();
        String[] titles = {"首页", "直播", "专题", "我的"};
        Class<?>[] fragments = {HomeFragment.class, LiveFragment.class, CollectFragment.class, MineFragment.class};
        for (int i = 0; i < 4; i++) {
            tapText(main.findViewById(R.id.pager_bottom_tab), titles[i]);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            assertNotNull(titles[i], shown);
            assertEquals(fragments[i], shown.getClass());
            assertTrue(titles[i], shown.isVisible());
            for (int j = 0; j < i; j++) {
                assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(j)).isHidden());
            }
        }
    }
}
