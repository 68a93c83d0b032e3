/*
 * Lists LiveListItem entries as cards with a rounded image, title, content text, play count and
 * like count; a tap opens NewsDetailAct with the entry's id. mDatas holds the rows: setData
 * replaces it with the caller's list, addData appends, and both refresh every row. Each row is
 * inflated from item_news_hot_list, and its views are bound through
 * NewsHotAdapter$MyViewHolder_ViewBinding.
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

import com.company.yijiayi.R;
import com.company.yijiayi.ui.home.ui.NewsDetailAct;
import com.company.yijiayi.ui.live.bean.LiveListItem;
import com.company.yijiayi.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiveListItem> mDatas;
    private Context context;

    public NewsHotAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
    }

    public void setData(List<LiveListItem> datas) {
        // The list is kept by reference, so addData later appends into the caller's own list.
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
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_hot_list, parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.tvTitle.setText(mDatas.get(position).getTitle() + "");
        myViewHolder.tvUpdate.setText(mDatas.get(position).getContent() + "");
        GlideUtil.loadRadiusImg(myViewHolder.ivBg, mDatas.get(position).getImg(), 30);
        // The empty-string append makes each count text, whatever type its getter returns.
        myViewHolder.tvHotCount.setText(mDatas.get(position).getPlay_count() + "");
        myViewHolder.tvHotFav.setText(mDatas.get(position).getLikeCount() + "");
        // Every bind sets one of the two icons, liked only for is_reserve == 1, so a recycled
        // holder never shows a stale icon.
        if (mDatas.get(position).getIs_reserve() == 1) {
            myViewHolder.tvHotFav.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_hot_liked), null, null, null);

        } else {
            myViewHolder.tvHotFav.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_hot_like), null, null, null);


        }

        myViewHolder.itemView.setOnClickListener(view -> {
            // The "id" extra comes from mDatas at click time, at the position this holder was
            // bound for.
            context.startActivity(new Intent(context, NewsDetailAct.class).putExtra("id", mDatas.get(position).getId()));
        });
    }

    @Override
    public int getItemCount() {
        // With no list, or after setData(null), the adapter reports zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * ButterKnife.bind in the constructor looks up NewsHotAdapter$MyViewHolder_ViewBinding by name
     * and runs it, which fills these fields; they cannot be private.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.cv_layout)
        CardView cvLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.tv_hot_count)
        TextView tvHotCount;
        @BindView(R.id.tv_hot_fav)
        TextView tvHotFav;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
