/*
 * Lists the child sessions of a live detail. The item whose id equals the id given at construction
 * is marked as now playing, and the other items show their titles. Tapping a row opens
 * LiveDetailAct with that item's id and posts UpdateType(11) on the default EventBus. setData
 * replaces the list, and addData appends to it.
 */
package com.company.yijiayi.ui.live.adapter;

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
import com.company.yijiayi.ui.live.bean.LiveDetailBean;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.ui.mine.bean.UpdateType;
import com.company.yijiayi.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LiveDetailBean.SonLiveBean> mDatas;
    /**
     * Id of the session being shown. It is compared against each item's id.
     */
    private int id;


    public LiveVideoListAdapter(Context context, int id) {
        this.context = context;
        mDatas = new ArrayList<>();
        this.id = id;
    }

    public void setData(List<LiveDetailBean.SonLiveBean> data) {
        // Keeps the given list itself. addData later appends into it, so addData needs a non-null
        // list in place.
        mDatas = data;
        notifyDataSetChanged();
    }

    public void addData(List<LiveDetailBean.SonLiveBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Both branches set both views, so a reused holder never keeps the marker of the row it
        // showed before.
        if (mDatas.get(position).getId() == id) {
            myViewHolder.tvNowPlay.setVisibility(View.VISIBLE);
            myViewHolder.tvPlayTitle.setVisibility(View.GONE);
        } else {
            myViewHolder.tvNowPlay.setVisibility(View.GONE);
            myViewHolder.tvPlayTitle.setVisibility(View.VISIBLE);
        }
        // The title text is set even when hidden, so it is ready if the row is rebound as a normal
        // item.
        myViewHolder.tvPlayTitle.setText("" + mDatas.get(position).getTitle());
        GlideUtil.loadImg(myViewHolder.ivItemBg, mDatas.get(position).getImg());
        myViewHolder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, LiveDetailAct.class).putExtra("id", mDatas.get(position).getId()));
            // The event is posted right after the new detail screen is requested.
            EventBus.getDefault().post(new UpdateType(11));
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_bg)
        ImageView ivItemBg;
        @BindView(R.id.tv_now_play)
        TextView tvNowPlay;
        @BindView(R.id.tv_play_title)
        TextView tvPlayTitle;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
