/*
 * Shows season names as rows and marks the selected one through the row view's selected state.
 * Each tap calls SeasonClickListener with the position and Season; in SeriesDetailActivity that is
 * onSeasonItemClick, which sets the selected flags on the shared list, notifies this adapter and
 * reloads the episode list.
 */
package com.norlelor.iptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Listner.SeasonClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.databinding.ItemSeasonLayoutBinding;
import com.norlelor.iptv.models.SeriesDetails.Season;

import java.util.ArrayList;

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.ViewHolder> {

    /**
     * The caller's own list, so selection flags set by the listener are seen on the next bind.
     */
    private final ArrayList<Season> seasonList;
    private final Context context;
    private final SeasonClickListener seasonClickListener;

    public SeasonAdapter(ArrayList<Season> seasonList, Context context, SeasonClickListener seasonClickListener) {
        this.seasonList = seasonList;
        this.context = context;
        this.seasonClickListener = seasonClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_season_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Season season = seasonList.get(position);
        holder.binding.tvName.setText(season.getName());
        // Selection is redrawn from the model on each bind, which is why the listener must notify
        // after changing flags.
        holder.binding.rlMain.setSelected(season.isSelected());
        // The Season object, not just the position, is handed over, so the listener can compare by
        // identity.
        holder.binding.rlMain.setOnClickListener(view -> seasonClickListener.onSeasonItemClick(position, season));
    }

    @Override
    public int getItemCount() {
        return seasonList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemSeasonLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSeasonLayoutBinding.bind(itemView);
        }
    }
}
