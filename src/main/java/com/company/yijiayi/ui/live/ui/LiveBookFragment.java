/*
 * Shows a rich-text description and a list of recommended live items for one id. The id and
 * description travel in the fragment arguments and are read back in onCreate. initData renders the
 * description with RichText and asks LiveHotPresenter for the list, using the stored token. The
 * setLiveListData callback copies each returned entry into a LiveListItem for LiveListAdapter, or
 * reveals rlNo when nothing came back. The tv_more link opens HomeMoreActivity with type 2.
 */
package com.company.yijiayi.ui.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.collect.view.H5Activity;
import com.company.yijiayi.ui.live.adapter.LiveListAdapter;
import com.company.yijiayi.ui.live.bean.LiveListBean;
import com.company.yijiayi.ui.live.bean.LiveListItem;
import com.company.yijiayi.ui.live.contract.LiveHotContract;
import com.company.yijiayi.ui.live.presenter.LiveHotPresenter;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveBookFragment extends BaseMvpFragment<LiveHotPresenter> implements LiveHotContract.View {

    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_live_desc)
    TextView ivLiveDesc;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;
    private LiveListAdapter adapter;
    private int id ;
    private String desc ;

    /**
     * The fragment manager makes a fragment it restores with this constructor; onCreate then
     * reads the fields back from the arguments the other constructor set.
     */
    public LiveBookFragment() {
    }

    /**
     * Writes both values into the arguments Bundle as well as the fields, since onCreate reads
     * them back from there. The Bundle is what keeps them when the fragment is recreated through
     * the no-argument constructor.
     */
    public LiveBookFragment(int id, String desc) {
        this.id = id;
        this.desc = desc;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("desc", desc);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, so a fragment
        // built with the no-argument constructor and no Bundle fails here.
        id = requireArguments().getInt("id");
        desc = requireArguments().getString("desc");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void injectPresenter() {
        mPresenter = new LiveHotPresenter();
        mPresenter.attachView(this);

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_frag_live_book;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Views are bound here, before initData uses ivLiveDesc. RichText's cache directory needs
        // the host activity, so this must run while the fragment is attached.
        RichText.initCacheDir(Objects.requireNonNull(getActivity()));
    }

    @Override
    protected void initData() throws NullPointerException{
        // The request uses the id restored in onCreate and the token saved under the "TOKEN" key.
        mPresenter.getLiveListData(id, SharedManager.getStringFlag("TOKEN"));
        RichText.from(desc)
                .urlClick(url -> {
                    startActivity(new Intent(getActivity(), H5Activity.class).putExtra("URL", url));
                    return true;
                })
                .into(ivLiveDesc);
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setLiveListData(LiveListBean result) {
        if (result != null){
            if (result.getCommendation_live().getData() != null && !result.getCommendation_live().getData().isEmpty()) {
                // Only the id, image, title, start time and play count are copied into each
                // LiveListItem.
                List<LiveListItem> items = new ArrayList<>();
                for (LiveListBean.CommendationLiveBean.DataBeanXX bean : result.getCommendation_live().getData()) {
                    LiveListItem item = new LiveListItem();
                    item.setId(bean.getId());
                    item.setImg(bean.getImg());
                    item.setTitle(bean.getTitle());
                    item.setStart_time(bean.getStart_time());
                    item.setPlay_count(bean.getPlay_count());
                    items.add(item);
                }
                // A new adapter is made on every callback, replacing any earlier list. Because
                // nested scrolling is disabled, the list scrolls with its enclosing layout instead
                // of on its own.
                adapter = new LiveListAdapter(getActivity(), 2);
                rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvVideo.setAdapter(adapter);
                rvVideo.setOverScrollMode(View.OVER_SCROLL_NEVER);
                rvVideo.setNestedScrollingEnabled(false);
                adapter.setData(items);
            } else {
                // With no entries the list stays empty and rlNo is shown; a null result below does
                // the same.
                rlNo.setVisibility(View.VISIBLE);
            }
        }else{
            rlNo.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), HomeMoreActivity.class)
                .putExtra("Title","精彩推荐").putExtra("type",2));
    }
}
