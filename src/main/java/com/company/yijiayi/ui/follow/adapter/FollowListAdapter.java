/*
 * Binds FollowBean.DataBean items to item_fav_list rows. setData replaces the list and addData
 * appends to it, and each call redraws every row. The type fixed at construction picks which count
 * a row shows. The stored context starts the detail screen when a row is tapped.
 */
package com.company.yijiayi.ui.follow.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.ui.follow.bean.FollowBean;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lives a user keeps: image, title, start time and, for type 0 (bookings), the booking count,
 * otherwise the play count. A tap opens LiveDetailAct with the live's id.
 */
public class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FollowBean.DataBean> mDatas;
    private Context context;
    /**
     * Fixed at construction: 0 shows reservation counts and any other value shows play counts.
     */
    private int type;

    public FollowListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        // Starts empty so that addData can append before any setData call.
        mDatas = new ArrayList<>();
    }

    public void setData(List<FollowBean.DataBean> datas) {
        // Keeps the caller's list itself rather than copying it, so later addData calls append
        // into that same list.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<FollowBean.DataBean> datas) {
        // Appends the next page after the current items and redraws all rows.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        FollowBean.DataBean item = mDatas.get(position);
        holder.tvTitle.setText(item.getTitle() + "");
        holder.tvDate.setText(item.getStart_time() + "");
        // Example: with type 0 and reserve_count 12 the text reads "12人次预约"; with type 1 and
        // play_count 340 it reads "340人次播放".
        holder.tvNum.setText(type == 0 ? item.getReserve_count() + "人次预约" : item.getPlay_count() + "人次播放");
        GlideUtil.loadRadiusImg(holder.ivBg, item.getImg(), 30);
        // The lambda captures the item bound at this position, so a recycled row opens the live it
        // currently shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context,
                LiveDetailAct.class).putExtra("id", item.getId())));
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_num)
        TextView tvNum;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
