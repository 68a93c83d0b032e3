/*
 * Shows Rong IM Message objects in item_chat_message rows, with the sender's name above the
 * content. setData swaps in a new list and redraws all rows. The adapter keeps no context and sets
 * no click handling.
 */
package com.company.yijiayi.ui.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message;

/**
 * A group's chat messages: sender name above the text.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, so the list shows no rows before the first setData.
     */
    private List<Message> mDatas = new ArrayList<>();

    public void setData(List<Message> datas) {
        // Keeps the caller's list rather than a copy.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvSender.setText(mDatas.get(position).getSenderName());
        holder.tvContent.setText(mDatas.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters here, this has no null check and relies on mDatas being a
        // list.
        return mDatas.size();
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sender)
        TextView tvSender;
        @BindView(R.id.tv_content)
        TextView tvContent;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
