/*
 * Shows a live's group chat in a RecyclerView and sends text from the edit box to the same group
 * through RongIM. The group id travels in the fragment arguments and is read back in onCreate, so
 * it survives re-creation through the no-arg constructor. initData, lazyLoad and each send all
 * reload the whole message list into the adapter.
 */
package com.company.yijiayi.ui.live.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.yijiayi.R;
import com.company.yijiayi.base.BaseMvpFragment;
import com.company.yijiayi.ui.live.adapter.ChatMessageAdapter;

import io.rong.imkit.RongIM;

/**
 * The 讨论 tab: the live's group chat, with a box to send a text message.
 */
public class ChatFragment extends BaseMvpFragment {

    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.et_message)
    EditText etMessage;
    private ChatMessageAdapter adapter;
    /**
     * Reassigned from the arguments in onCreate; only the arguments survive re-creation.
     */
    private String groupId;

    /**
     * The fragment manager makes a fragment it restores with this constructor; onCreate then
     * reads the fields back from the arguments the other constructor set.
     */
    public ChatFragment() {
    }

    /**
     * Stores the id in the arguments as well as in the field, since only the arguments come back
     * after the fragment is rebuilt.
     */
    public ChatFragment(String groupId) {
        this.groupId = groupId;
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments are set, so a fragment must be made with the
        // groupId constructor at least once.
        groupId = requireArguments().getString("groupId");
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_frag_chat;
    }

    @Override
    protected void injectPresenter() {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Created here, so loadMessages needs initView to have run first.
        adapter = new ChatMessageAdapter();
        rvChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, this list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rvChat.setNestedScrollingEnabled(false);
        rvChat.setAdapter(adapter);
    }

    @Override
    protected void initData() throws NullPointerException {
        loadMessages();
    }

    @Override
    protected void lazyLoad() {
        loadMessages();
    }

    private void loadMessages() {
        // Passes the group's whole message list on each call instead of appending to what is
        // shown.
        adapter.setData(RongIM.getInstance().getGroupMessages(groupId));
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        // Trimmed, so a message of only spaces counts as empty and is not sent.
        String text = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        RongIM.getInstance().sendGroupMessage(groupId, text);
        // Cleared and reloaded right after the send call returns, so the list shows whatever
        // getGroupMessages holds at that moment.
        etMessage.setText("");
        loadMessages();
    }
}
