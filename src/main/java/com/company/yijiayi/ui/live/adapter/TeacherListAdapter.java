/*
 * Shows LiveDetailBean.DoctorBean entries as item_teacher rows with name and avatar. setData
 * replaces the list and redraws all rows. No click handling is set, and the context passed to the
 * constructor is not kept.
 */
package com.company.yijiayi.ui.live.adapter;

import android.content.Context;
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
import com.company.yijiayi.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctors of a live: avatar and name.
 */
public class TeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiveDetailBean.DoctorBean> mDatas;

    public TeacherListAdapter(Context context) {
        // Starts empty so the list shows no rows before the first setData.
        mDatas = new ArrayList<>();
    }

    public void setData(List<LiveDetailBean.DoctorBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // The empty-string concatenation turns the name into text before setText.
        holder.tvName.setText(mDatas.get(position).getName() + "");
        // Uses loadImg, not loadRadiusImg, so avatars get no corner radius here.
        GlideUtil.loadImg(holder.ivAvatar, mDatas.get(position).getAvatar());
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
