/*
 * Adapter for rows of live sessions. The type fixed at construction picks one row style for every
 * row: 0 shows status and a reservation button with reserve count, 1 shows a replay badge with
 * play count, and 2 shows only the play count. Rows are inflated from one layout and bound by
 * position from mDatas. Tapping a row opens LiveDetailAct with that item's id. setData swaps the
 * whole list, and addData appends to it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.MyApplication;
import com.company.yijiayi.R;
import com.company.yijiayi.ui.live.bean.LiveListItem;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LiveListItem> mDatas;
    /**
     * Expected to be 0, 1 or 2. Any other value skips the style switch, so rows keep their layout
     * defaults.
     */
    private int type;


    public LiveListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        mDatas = new ArrayList<>();
    }

    public void setData(List<LiveListItem> data) {
        // Keeps the caller's list itself, not a copy, so a later addData grows that same list. A
        // null list counts as empty, but addData then needs a non-null list set first.
        mDatas = data;
        notifyDataSetChanged();
    }

    public void addData(List<LiveListItem> data) {
        // notifyDataSetChanged rebinds every row, not just the appended ones.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Concatenating with an empty string turns any title value into text before it is set.
        myViewHolder.tvTitle.setText("" + mDatas.get(position).getTitle());
        myViewHolder.tvUpdate.setText("" + mDatas.get(position).getStart_time());
        // Type is the same for every row of an adapter, so a reused holder never carries another
        // type's visibility changes.
        switch (type) {
            case 0:
                myViewHolder.tvSubscribe.setVisibility(View.VISIBLE);
                myViewHolder.tvNum.setVisibility(View.GONE);
                // The button starts from the plain 预约 style, so a reused row keeps no reserved or
                // live style. live_status 1 is labelled upcoming, 2 live now, 3 replay. Any other
                // value leaves the label as it was.
                myViewHolder.tvSubscribe.setText("预约");
                myViewHolder.tvSubscribe.setBackground(context.getResources().getDrawable(R.drawable.shape_login_btn));
                myViewHolder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.white));
                switch (mDatas.get(position).getLive_status()) {
                    case 1:
                        myViewHolder.tvActionTime.setText("即将开始");
                        // An is_reserve of 1 swaps the plain button for the reserved style and
                        // removes its icon.
                        if (mDatas.get(position).getIs_reserve() == 1) {
                            myViewHolder.tvSubscribe.setText("已预约");
                            myViewHolder.tvSubscribe.setBackground(context.getResources().getDrawable(R.drawable.book_bg_1));
                            myViewHolder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.collect_color));
                            myViewHolder.tvSubscribe.setCompoundDrawables(null,null,null,null);
                        }
                        myViewHolder.tvActionTime.setBackground(MyApplication.getContext().getDrawable(R.drawable.now_item));
                        break;
                    case 2:
                        myViewHolder.tvActionTime.setText("正在直播");
                        myViewHolder.tvActionTime.setBackground(MyApplication.getContext().getDrawable(R.drawable.live_item));
                        // The live button loses its icon and takes the live-now text, background
                        // and color.
                        myViewHolder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                        myViewHolder.tvSubscribe.setText("进入直播");
                        myViewHolder.tvSubscribe.setBackground(MyApplication.getContext().getDrawable(R.drawable.live_now_bg));
                        myViewHolder.tvSubscribe.setTextColor(MyApplication.getContext().getResources().getColor(R.color.live_now));
                        break;
                    case 3:
                        myViewHolder.tvActionTime.setText("回放");
                        myViewHolder.tvActionTime.setBackground(MyApplication.getContext().getDrawable(R.drawable.subscribe_item));
                        break;
                }
                // For example, a reserve count of 12 shows as "12人次预约".
                myViewHolder.tv_book_num.setVisibility(View.VISIBLE);
                myViewHolder.tv_book_num.setText(mDatas.get(position).getReserve_count() + "人次预约");
                break;
            // Type 1 sets only the badge and play count. The button and reserve count keep
            // whatever the layout declares.
            case 1:
                myViewHolder.tvActionTime.setText("回放");
                myViewHolder.tvActionTime.setBackground(MyApplication.getContext().getDrawable(R.drawable.subscribe_item));
                myViewHolder.tvNum.setVisibility(View.VISIBLE);
                // For example, a play count of 305 shows as "305人次播放".
                myViewHolder.tvNum.setText(mDatas.get(position).getPlay_count() + "人次播放");
                break;
            case 2:
                // Type 2 hides the badge, the button and the reserve count, leaving title, time,
                // image and play count.
                myViewHolder.tvActionTime.setVisibility(View.GONE);
                myViewHolder.tvSubscribe.setVisibility(View.GONE);
                myViewHolder.tvNum.setVisibility(View.VISIBLE);
                myViewHolder.tv_book_num.setVisibility(View.GONE);
                myViewHolder.tvNum.setText(mDatas.get(position).getPlay_count() + "人次播放");
                break;
        }
        // Image corners are rounded with a radius of 30, passed to GlideUtil.
        GlideUtil.loadRadiusImg(myViewHolder.ivBg, mDatas.get(position).getImg(), 30);
        // The click reads the item at the position given to this bind.
        myViewHolder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, LiveDetailAct.class).putExtra("id", mDatas.get(position).getId()));
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Fields are filled by ButterKnife when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_action_time)
        TextView tvActionTime;
        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.cv_layout)
        CardView cvLayout;
        @BindView(R.id.tv_book_num)
        TextView tv_book_num;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
