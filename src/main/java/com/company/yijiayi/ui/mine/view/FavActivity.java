/*
 * Lists the user's favourited videos in a swipe list where each row slides open a red delete
 * button on the right. Confirming the delete calls FollowPresenter.CancelFavLive with that row's
 * id; setFavStatus then reloads page 1 and posts UpdateType(7) so BookActivity reloads as well.
 * dataList mirrors the adapter's rows so a swipe position maps to an item id.
 */
package com.company.yijiayi.ui.mine.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.follow.adapter.FollowListAdapter;
import com.company.yijiayi.ui.follow.bean.FollowBean;
import com.company.yijiayi.ui.follow.contract.FollowContract;
import com.company.yijiayi.ui.follow.presenter.FollowPresenter;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.DialogUtil;
import com.company.yijiayi.utils.shared.SharedManager;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavActivity extends BaseMvpActivity<FollowPresenter> implements FollowContract.View {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.rl_none_data)
    RelativeLayout rlNoneData;
    private FollowListAdapter adapter;
    /**
     * Holds the rows last handed to the adapter; replaced on each load and read by the delete
     * handler by position.
     */
    private List<FollowBean.DataBean> dataList = new ArrayList<>();

    /**
     * 当侧滑菜单创建成功后调用这个方法，把需要进行显示的侧滑菜单按钮添加到该方法的回调参数中。
     * 此处为 “删除” 按钮对象
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // MATCH_PARENT height makes the button as tall as the row it sits in.
        SwipeMenuItem deleteItem = new SwipeMenuItem(FavActivity.this)
                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(220)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only a right-side menu is added, which is why the click handler acts on
        // RIGHT_DIRECTION alone.
        rightMenu.addMenuItem(deleteItem);
    };
    /**
     * “删除”侧滑菜单的点击监听器
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge, int adapterPosition) {
            // The menu is closed first so the row slides back whether or not the dialog is
            // confirmed.
            swipeMenuBridge.closeMenu();
            int direction = swipeMenuBridge.getDirection();
            // dataList is read at the row's position only when yes is tapped. The list must still
            // match the adapter at that moment.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                DialogUtil.Builder builder = new DialogUtil.Builder(FavActivity.this)
                        .setTitle("")
                        .setMsg("是否确定要删除该收藏视频，删除后将无法恢复？")
                        .setDialogType(DialogUtil.DialogType.TYPE_TWO_BTN)
                        .setOnYesClickListener(() -> mPresenter.CancelFavLive(dataList.get(adapterPosition).getId(), SharedManager.getStringFlag("TOKEN")));
                builder.build().show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        ButterKnife.bind(this);

        //设置侧滑菜单监听事件
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        // The adapter is created here but attached to the list only in setDataList, once data
        // arrives.
        adapter = new FollowListAdapter(this, 2);
        // Only page 1 is ever requested here and in setFavStatus; this screen does not page.
        mPresenter.getFavLive(1,SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new FollowPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("收藏");
    }

    @Override
    public void setDataList(FollowBean followBean) {
        List<FollowBean.DataBean> dataList = followBean.getData();
        // Cleared before the empty check so a load returning no rows leaves dataList empty.
        this.dataList.clear();
        if (dataList == null || dataList.isEmpty()) {
            // With no rows the list is hidden and the empty placeholder shown; the adapter is left
            // as it was.
            checkShowView(0);
            return;
        }
        // The field now refers to the same list object passed to the adapter below, so a position
        // in the adapter indexes the same item here.
        this.dataList = dataList;
        checkShowView(dataList.size());
        // Layout manager and adapter are set on every non-empty load rather than once in onCreate.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setData(dataList);
    }

    @Override
    public void setFavStatus() {
        // Reloading makes the deleted row disappear; type 7 tells BookActivity to reload its own
        // list.
        mPresenter.getFavLive(1,SharedManager.getStringFlag("TOKEN"));
        EventBus.getDefault().post(new UpdateType(7));
    }

    public void checkShowView(int count) {
        // 0 means nothing to show: e.g. after deleting the last favourite, the reload returns no
        // rows and the placeholder replaces the list.
        if (count == 0) {
            recyclerView.setVisibility(View.GONE);
            rlNoneData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rlNoneData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {

    }
}
