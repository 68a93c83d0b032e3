/*
 * Lists search words in item_search_history rows and reports taps to a host instead of acting on
 * them itself. The host supplies the words through setData and registers a callback through
 * setOnViewClickListener. Each tap passes a fixed view id together with the tapped word.
 */
package com.company.yijiayi.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.yijiayi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Past search words as tags; a tap hands (R.id.viewTag, word) to the listener.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mDatas;
    /**
     * Called directly on each tap, so it must be set before any tag is tapped.
     */
    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onViewClick(int viewId, String obj);
    }

    public SearchHistoryAdapter(Context context) {
        // The context argument is not stored; only the empty list is set up.
        mDatas = new ArrayList<>();
    }

    public void setData(List<String> datas) {
        // Replaces the list with the caller's own and redraws all rows.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        String word = mDatas.get(position);
        holder.viewTag.setText(word);
        // Passes R.id.viewTag rather than reading the tapped view's id, so the id is the same for
        // every row.
        holder.viewTag.setOnClickListener(v -> listener.onViewClick(R.id.viewTag, word));
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewTag)
        TextView viewTag;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
