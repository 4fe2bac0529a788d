/*
 * Shows a series' EpisodeData entries as rows with a title and a thumbnail, and forwards each tap
 * to EpisodeClickListener with the position and the episode. Thumbnails come from the episode
 * info's movie_image through Glide. default_movie is shown while loading, when loading fails, and
 * when there is no URL at all.
 */
package com.norlelor.iptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelor.iptv.Listner.EpisodeClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.models.SeriesDetails.EpisodeData;

import java.util.ArrayList;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {

    private final ArrayList<EpisodeData> episodeList;
    private final Context context;

    private final EpisodeClickListener episodeClickListener;


    public EpisodeAdapter(ArrayList<EpisodeData> episodeList, Context context, EpisodeClickListener episodeClickListener) {
        this.episodeList = episodeList;
        this.context = context;
        this.episodeClickListener = episodeClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_episode_layout,
                        parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The title is read as a field directly, while the image goes through getInfo().
        EpisodeData episodeData = episodeList.get(position);
        holder.tvName.setText(episodeData.title);
        // Checks info first, then the URL for null and for empty text, so an episode with no info
        // still binds, just with the default picture.
        if (episodeData.getInfo() != null && episodeData.getInfo().getMovie_image() != null && !episodeData.getInfo().getMovie_image().isEmpty()) {
            Glide.with(context)
                    .load(episodeData.getInfo().getMovie_image())
                    .placeholder(R.drawable.default_movie)
                    .error(R.drawable.default_movie)
                    .into(holder.iv_episode_image);
        } else {
            // Sets the default directly, without a Glide request. This replaces whatever image a
            // recycled row was showing.
            holder.iv_episode_image.setImageResource(R.drawable.default_movie);
        }

        holder.rlMain.setOnClickListener(view -> {
            // The bind-time position and episode are captured, so the callback receives the values
            // this row was bound with.
            episodeClickListener.onEpisodeItemClick(position, episodeData);
        });

    }

    @Override
    public int getItemCount() {
        return episodeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public RelativeLayout rlMain;

        public ImageView iv_episode_image;

        public LinearLayout llMain;
        public TextView content_name_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each view is found by id once per holder. findViewById returns null for an id
            // missing from the inflated layout.
            tvName = itemView.findViewById(R.id.tv_episode_title);
            rlMain = itemView.findViewById(R.id.rl_item_episode_series);
            iv_episode_image = itemView.findViewById(R.id.iv_episode_image);
            content_name_tv = itemView.findViewById(R.id.content_name_tv);
            llMain = itemView.findViewById(R.id.rll_main);
        }
    }

}
