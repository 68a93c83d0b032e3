/*
 * Feeds a RecyclerView with subscribable collection rows. Each CollectListBean.DataBean becomes
 * one item_collect_list row showing its name, update count and subscriber count. The row also has
 * a subscribe button styled by is_subscribe and a cover image with rounded corners. setData
 * replaces the backing list and addData appends to it, and both redraw every row. Tapping a row
 * opens CollectDetailAct with that item's id.
 */
package com.company.yijiayi.ui.collect.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;
import com.company.yijiayi.ui.collect.bean.CollectListBean;
import com.company.yijiayi.ui.collect.view.CollectDetailAct;
import com.company.yijiayi.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so addData can append before setData is ever called. setData stores
     * the caller's list itself, so later appends go into that same list.
     */
    private List<CollectListBean.DataBean> mDatas;
    private Context context;

    public CollectListAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
    }

    public void setData(List<CollectListBean.DataBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<CollectListBean.DataBean> datas) {
        // Appends in place and then refreshes the whole list rather than only the inserted range.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collect_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Concatenating with "" hands setText a String; a null name is shown as the text "null".
        holder.tvTitle.setText("" + mDatas.get(i).getName());
        // For an update_count of 12 the label reads 已更新12期; subscribe_count 300 below gives
        // 300人次订阅.
        holder.tvUpdate.setText("已更新" + mDatas.get(i).getUpdate_count() + "期");
        holder.tvNum.setText(mDatas.get(i).getSubscribe_count() + "人次订阅");
        // Only is_subscribe == 1 switches the row to the subscribed style and clears the button's
        // icons; any other value restores the plain 订阅 style, so a reused row keeps no old style.
        if (mDatas.get(i).getIs_subscribe() == 1) {//已订阅
            holder.tvSubscribe.setBackground(context.getResources().getDrawable(R.drawable.book_bg_1));
            holder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.collect_color));
            holder.tvSubscribe.setText("已订阅");
            holder.tvSubscribe.setCompoundDrawables(null, null, null, null);
        } else {
            holder.tvSubscribe.setBackground(context.getResources().getDrawable(R.drawable.shape_login_btn));
            holder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvSubscribe.setText("订阅");
        }
        // The lambda reads mDatas.get(i) when the tap happens, not when the row is bound, so it
        // opens whichever item sits at index i at that moment.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, CollectDetailAct.class).putExtra("id", mDatas.get(i).getId())));
        // The image is loaded through GlideUtil with a radius argument of 30.
        GlideUtil.loadRadiusImg(holder.ivBg, mDatas.get(i).getImg(), 30);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as zero rows here.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are set before
     * onBindViewHolder uses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_action_time)
        TextView  tvActionTime;
        @BindView(R.id.cv_layout)
        CardView  cvLayout;
        @BindView(R.id.tv_title)
        TextView  tvTitle;
        @BindView(R.id.tv_update)
        TextView  tvUpdate;
        @BindView(R.id.tv_num)
        TextView  tvNum;
        @BindView(R.id.tv_subscribe)
        TextView  tvSubscribe;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
