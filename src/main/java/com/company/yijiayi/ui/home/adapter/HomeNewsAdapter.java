/*
 * Shows LiveListItem entries as item_home_news rows and opens NewsDetailAct for the tapped one.
 * The list is only ever replaced whole through setData, which redraws every row; there is no
 * append.
 */
package com.company.yijiayi.ui.home.adapter;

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
import com.company.yijiayi.ui.home.ui.NewsDetailAct;
import com.company.yijiayi.ui.live.bean.LiveListItem;
import com.company.yijiayi.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home news row: image, title and read count. A tap opens NewsDetailAct with the item's id.
 */
public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiveListItem> mDatas;
    private Context context;

    public HomeNewsAdapter(Context context) {
        this.context = context;
        // Starts empty so the list shows no rows before the first setData.
        mDatas = new ArrayList<>();
    }

    public void setData(List<LiveListItem> datas) {
        // Keeps the caller's list rather than a copy.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        LiveListItem item = mDatas.get(position);
        holder.tvTitle.setText(item.getTitle() + "");
        // The play count is shown as the read count, so 250 becomes "250阅读".
        holder.tvRead.setText(item.getPlay_count() + "阅读");
        // 30 is the corner radius passed to GlideUtil, the same value FollowListAdapter and the
        // banner adapters use.
        GlideUtil.loadRadiusImg(holder.ivImg, item.getImg(), 30);
        // Uses the adapter's stored context, not the row's, to start the detail activity with the
        // item's id.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context,
                NewsDetailAct.class).putExtra("id", item.getId())));
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read)
        TextView tvRead;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
