/*
 * Binds MessageBean rows into item_message views, showing each message's title, content and time.
 * setData swaps in the caller's list as it is and redraws every row. getItemCount guards against a
 * null list, so the adapter can hold null between loads.
 */
package com.company.yijiayi.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.ui.mine.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages: title, content and time.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
    /**
     * Starts empty, so the list shows no rows before the first setData.
     */
    private List<MessageBean> mDatas = new ArrayList<>();

    public void setData(List<MessageBean> datas) {
        // The caller's list is held by reference, and null is accepted.
        mDatas = datas;
        // Redraws every row because nothing here tracks which rows changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MessageBean item = mDatas.get(position);
        // The + "" turns a null title into the text "null" rather than throwing.
        holder.tvTitle.setText(item.getTitle() + "");
        holder.tvContent.setText(item.getContent() + "");
        holder.tvTime.setText(item.getCreate_time() + "");
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so onBindViewHolder is never reached for it.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the holder looks up the three text views once per inflated row instead of
            // on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
