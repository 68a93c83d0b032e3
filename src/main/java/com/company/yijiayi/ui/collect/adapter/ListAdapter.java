/*
 * Backs a RecyclerView of favourite live items. Each ListBean becomes one item_fav_list row with
 * its title, start time, play count and rounded cover image, and a tap opens LiveDetailAct with
 * that item's id. setData swaps in the caller's list and addData appends to the current one; each
 * is followed by a full notifyDataSetChanged.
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
import com.company.yijiayi.ui.collect.bean.ListBean;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ListBean> mDatas;
    private Context         context;

    public ListAdapter(Context context) {
        this.context = context;
        // An empty starting list lets addData append before setData is ever called.
        mDatas = new ArrayList<>();
    }

    public void setData(List<ListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<ListBean> datas) {
        // Appends to whichever list setData last stored, which may be the caller's own list.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FavViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_fav_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 final int i) {
        FavViewHolder holder = (FavViewHolder) viewHolder;
        holder.tvTitle.setText("" + mDatas.get(i).getTitle());
        // start_time is shown exactly as stored, with no formatting; a null value appears as
        // "null".
        holder.tvDate.setText("" + mDatas.get(i).getStart_time());
        // A play_count of 350 is shown as 350人次播放.
        holder.tvNum.setText(mDatas.get(i).getPlay_count() + "人次播放");
        GlideUtil.loadRadiusImg(holder.ivBg, mDatas.get(i).getImg(), 30);
        // The item is looked up by index when tapped, so the id sent comes from the data at
        // position i at that moment.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context,
                LiveDetailAct.class).putExtra("id", mDatas.get(i).getId())));
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData makes the adapter report zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class FavViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.cv_layout)
        CardView  cvLayout;
        @BindView(R.id.tv_title)
        TextView  tvTitle;
        @BindView(R.id.tv_date)
        TextView  tvDate;
        @BindView(R.id.tv_num)
        TextView  tvNum;

        FavViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
