/*
 * Shows TrackData entries as RecyclerView rows, each with the track name and a tick when the
 * entry's localSelected flag is set. Rows are inflated from item_row_track in onCreateViewHolder
 * and filled per position in onBindViewHolder. A tap on a row reports its position through
 * ItemClickListener. The adapter never changes localSelected itself, so a tick moves only after
 * the list is changed and rebound.
 */
package com.norlelor.iptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Listner.ItemClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.models.TrackData;

import java.util.ArrayList;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.ViewHolder> {

    /**
     * The list is held by reference, so changes the caller makes to it or to its flags appear on
     * the next bind. getItemCount follows its size.
     */
    private final ArrayList<TrackData> trackData;
    private final Context context;
    private final ItemClickListener itemClickListener;

    public TrackAdapter(ArrayList<TrackData> trackData, Context context, ItemClickListener itemClickListener) {
        this.trackData = trackData;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TrackAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_track, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        TrackData model = trackData.get(position);
        viewHolder.tvName.setText(model.getName());
        // The tick is set in both branches because a recycled holder may still show the tick from
        // a different track.
        if (model.localSelected) {
            viewHolder.ivTick.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivTick.setVisibility(View.GONE);
        }
        // Reports the position captured when this row was bound.
        viewHolder.clMain.setOnClickListener((View view) -> itemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return trackData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvName;
        public AppCompatImageView ivTick;
        public ConstraintLayout clMain;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivTick = view.findViewById(R.id.iv_tick);
            clMain = view.findViewById(R.id.cl_main);
        }
    }
}
