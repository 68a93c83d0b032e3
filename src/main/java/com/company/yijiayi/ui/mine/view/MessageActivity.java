/*
 * Shows the user's messages in a vertical list. onCreate wires up the adapter and at once asks
 * MessagePresenter for the messages with the stored token. The parsed list goes to the adapter,
 * and an empty-state text appears when there is nothing to list. Errors only show a toast.
 */
package com.company.yijiayi.ui.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpActivity;
import com.company.yijiayi.ui.mine.adapter.MessageAdapter;
import com.company.yijiayi.ui.mine.bean.MessageBean;
import com.company.yijiayi.ui.mine.contract.MessageContract;
import com.company.yijiayi.ui.mine.presenter.MessagePresenter;
import com.company.yijiayi.utils.ToastUtils;
import com.company.yijiayi.utils.shared.SharedManager;

import java.util.List;

/**
 * The user's messages, or "暂无消息".
 */
public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        adapter = new MessageAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // The request is made once per creation, after the adapter is attached, so the reply finds
        // an adapter to fill; coming back to this screen does not reload it.
        mPresenter.getMessage(SharedManager.getStringFlag("TOKEN"));
    }

    @Override
    protected void injectPresenter() {
        mPresenter = new MessagePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void configureTitleBar() {
        setHeaderViewVisible(true);
        setTitle("消息");
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setMessage(List<MessageBean> list) {
        adapter.setData(list);
        // A null or empty list shows the empty text: zero messages gives VISIBLE and three gives
        // GONE. The adapter gets the list either way.
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
