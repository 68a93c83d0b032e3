/*
 * Shows one collection and lets the user subscribe to it or unsubscribe. onCreate binds the views,
 * reads the id and requests the detail. setCollectDetail fills the screen and keeps the bean, and
 * the subscribe click later reads that bean to choose which call to make. After either call
 * succeeds, the screen fetches the detail again rather than flipping the button locally, and it
 * tells other screens through EventBus.
 */
package com.company.yijiayi.ui.collect.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.collect.adapter.ListAdapter;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.collect.contract.CollectDetailContract;
import com.company.yijiayi.ui.collect.presenter.CollectDetailPresenter;
import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.GlideUtil;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import org.greenrobot.eventbus.EventBus;

/**
 * One collection (int extra "id"): image, name, counts, description and its lives, with a
 * subscribe button. A change reloads the detail and posts UpdateType 5.
 */
public class CollectDetailAct extends BaseMvpActivity<CollectDetailPresenter> implements CollectDetailContract.View {

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    private ListAdapter adapter;
    /**
     * Set by each detail reply; the subscribe click reads is_subscribe from the most recent one.
     */
    private CollectListBean.DataBean bean;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, since the bound views live in the layout that
        // setContentView nests inside the shell.
        setContentView(R.layout.activity_collect_detail);
        ButterKnife.bind(this);
        // Defaults to 0 when the intent has no id extra, and the request is still sent with 0.
        id = getIntent().getIntExtra("id", 0);
        adapter = new ListAdapter(this);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        rvLive.setAdapter(adapter);
        // The stored token is sent as read, even when it is empty.
        mPresenter.getCollectDetail(id, SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new CollectDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("专题详情");
    }

    @Override
    public void setCollectDetail(CollectListBean.DataBean bean) {
        this.bean = bean;
        GlideUtil.loadRadiusImg(ivCollect, bean.getImg(), 30);
        // Concatenating with an empty string turns a null name into the text null.
        tvName.setText("" + bean.getName());
        tvUpdate.setText("已更新" + bean.getUpdate_count() + "期");
        tvNum.setText(bean.getSubscribe_count() + "人次订阅");
        tvDesc.setText(bean.getDescription());
        // Only 1 counts as subscribed; it picks the label, background and text colour, and
        // onViewClicked uses the same test to pick the call.
        if (bean.getIs_subscribe() == 1) {
            tvSubscribe.setText("已订阅");
            tvSubscribe.setBackgroundResource(R.drawable.book_bg_1);
            tvSubscribe.setTextColor(getResources().getColor(R.color.collect_color));
        } else {
            tvSubscribe.setText("订阅");
            tvSubscribe.setBackgroundResource(R.drawable.shape_login_btn);
            tvSubscribe.setTextColor(getResources().getColor(R.color.white));
        }
        // The live list goes to the adapter unchanged, null included.
        adapter.setData(bean.getLive());
    }

    @OnClick(R.id.tv_subscribe)
    public void onViewClicked() {
        String token = SharedManager.getStringFlag("TOKEN");
        // Without a token the user is sent to phone login and no request is made.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginByPhoneAct.class));
        } else if (bean.getIs_subscribe() == 1) {
            mPresenter.cancelSubscribe(id, token);
        } else {
            mPresenter.subscribe(id, token);
        }
    }

    @Override
    public void setSubscribeStatus() {
        // Reloads so the label and the subscriber count come from the server's reply.
        mPresenter.getCollectDetail(id, SharedManager.getStringFlag("TOKEN"));
        // Type 5 is the value RecommendFrag reacts to by reloading its list.
        EventBus.getDefault().post(new UpdateType(5));
    }

    @Override
    public void onError(String msg) {
        // Request failures and replies with a code other than 200 both end here as a toast.
        ToastUtils.show(msg);
    }
}
