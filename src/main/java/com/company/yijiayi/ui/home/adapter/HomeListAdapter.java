/*
 * Shows LiveListItem entries as cards with cover image, title and start time, and opens
 * LiveDetailAct with the tapped entry's id. The type given to the constructor decides how the
 * status area looks. Type 0 shows a status label and a subscribe button, both styled from
 * live_status and is_reserve, plus a reservation count. Type 1 labels every row as playback, and
 * type 2 hides the label, the button and the count. setData and addData change mDatas and refresh
 * the whole list, as in the other list adapters.
 */
package com.company.yijiayi.ui.home.adapter;

import android.annotation.SuppressLint;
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

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiveListItem> mDatas;
    private Context context;
    /**
     * Fixed for the adapter's life. Only 0, 1 and 2 are handled; for any other value the status
     * views keep what the layout or an earlier bind left in them.
     */
    private int type;

    public HomeListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        mDatas = new ArrayList<>();
    }

    public void setData(List<LiveListItem> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<LiveListItem> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list, parent, false));
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.tvTitle.setText(mDatas.get(position).getTitle() + "");
        // Unlike the hot lists, the second line here shows the start time, not the content text.
        myViewHolder.tvUpdate.setText(mDatas.get(position).getStart_time() + "");
        switch (type) {
            case 0:
                myViewHolder.tvSubscribe.setVisibility(View.VISIBLE);
                // The button starts from the plain 预约 style, so a reused holder keeps no reserved
                // or live style. A status other than 1, 2 or 3 changes nothing more; the status
                // text keeps whatever the holder showed before.
                myViewHolder.tvSubscribe.setText("预约");
                myViewHolder.tvSubscribe.setBackground(context.getResources().getDrawable(R.drawable.shape_login_btn));
                myViewHolder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.white));
                myViewHolder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                // The status label is set in each of the three cases; the button is only restyled
                // for reserved upcoming rows and for live rows.
                switch (mDatas.get(position).getLive_status()) {
                    //1预约，2直播，3回放
                    case 1://预约

                        myViewHolder.tvActionTime.setText("即将开始");
                        // Only is_reserve == 1 restyles the button. Other values keep the plain
                        // style set above.
                        if (mDatas.get(position).getIs_reserve() == 1) {
                            myViewHolder.tvSubscribe.setText("已预约");
                            myViewHolder.tvSubscribe.setBackground(context.getResources().getDrawable(R.drawable.live_home_bg));
                            myViewHolder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.tab_color));
                            myViewHolder.tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_clock), null, null, null);
                        }
                        // Upcoming rows get the now_item label background whether or not the user
                        // has reserved.
                        myViewHolder.tvActionTime.setBackground(MyApplication.getContext().getDrawable(R.drawable.now_item));
                        break;
                    case 2://直播中
                        myViewHolder.tvActionTime.setText("正在直播");
                        myViewHolder.tvActionTime.setBackground(MyApplication.getContext().getDrawable(R.drawable.live_item));
                        myViewHolder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                        // A live row always gets the enter-live button, whatever is_reserve holds.
                        myViewHolder.tvSubscribe.setText("进入直播");
                        myViewHolder.tvSubscribe.setBackground(MyApplication.getContext().getDrawable(R.drawable.live_now_bg));
                        myViewHolder.tvSubscribe.setTextColor(MyApplication.getContext().getResources().getColor(R.color.live_now));
                        break;
                    case 3://回放

                        // Playback rows change only the label, so the button keeps the plain 预约
                        // style set above.
                        myViewHolder.tvActionTime.setText("回放");
                        myViewHolder.tvActionTime.setBackground(MyApplication.getContext().getDrawable(R.drawable.subscribe_item));
                        break;
                }
                // The count shows for every type-0 row. For example, a reserve_count of 12 gives
                // "12人次预约".
                myViewHolder.tv_book_num.setVisibility(View.VISIBLE);
                myViewHolder.tv_book_num.setText( mDatas.get(position).getReserve_count() + "人次预约");
                break;
            case 1://回放
                // Type 1 sets only the label text and background. Visibility of the button and the
                // count is not touched here.
                myViewHolder.tvActionTime.setText("回放");
                myViewHolder.tvActionTime.setBackground(MyApplication.getContext().getDrawable(R.drawable.subscribe_item));
                break;
            case 2:
                // These three views are hidden for every type-2 row, so the card shows only the
                // image, title and start time.
                myViewHolder.tvActionTime.setVisibility(View.GONE);
                myViewHolder.tvSubscribe.setVisibility(View.GONE);
                myViewHolder.tv_book_num.setVisibility(View.GONE);
                break;
        }

        GlideUtil.loadRadiusImg(myViewHolder.ivBg, mDatas.get(position).getImg(), 30);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read when the tap happens, from the entry at the position this holder
                // was bound for.
                context.startActivity(new Intent(context, LiveDetailAct.class).putExtra("id", mDatas.get(position).getId()));

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.cv_layout)
        CardView cvLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.tv_action_time)
        TextView tvActionTime;
        @BindView(R.id.tv_book_num)
        TextView tv_book_num;
        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
