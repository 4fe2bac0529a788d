/*
 * Binds a list of PlayListData into RecyclerView rows. Each row shows the playlist's name and its
 * list position, and the row whose id matches the selected playlist given at construction is
 * marked. The RecyclerView calls onCreateViewHolder to inflate a row and build a ViewHolder that
 * looks up its views once, then calls onBindViewHolder to fill that holder for a position. A tap
 * on a row goes back through PlayListClickListener with the row's position and a fixed action
 * string.
 */
package com.norlelor.iptv.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Listner.PlayListClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.models.PlayListData;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {

    private ArrayList<PlayListData> playListData;
    private Context context;
    private PlayListClickListener playListClickListener;
    /**
     * The playlist compared by id in onBindViewHolder. It is set only in the constructor, so the
     * marked row changes only when a new adapter is built.
     */
    private PlayListData selectedPlaylist;

    public PlaylistAdapter(Context context, ArrayList<PlayListData> playListData, PlayListClickListener playListClickListener, PlayListData selectedPlaylist) {
        this.playListData = playListData;
        this.context = context;
        this.playListClickListener = playListClickListener;
        this.selectedPlaylist = selectedPlaylist;
    }

    @Override
    public PlaylistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_playlist_layout, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PlayListData playListModel = playListData.get(position);
        holder.tvPlaylistName.setText(playListModel.getPlaylistName());
        // The position is shown zero-based, so the third row shows "2". The empty-string prefix
        // turns the int into text, so setText(int) does not read it as a resource id.
        holder.positionTv.setText("" + position);
        // Both branches set the visibility and the selected state, because a recycled holder keeps
        // whatever an earlier bind set. equals is called on the item's id, so the item and
        // selectedPlaylist need non-null ids.
        if (playListModel.getId().equals(selectedPlaylist.getId())) {
            holder.ivSelection.setVisibility(View.VISIBLE);
            holder.rlMain.setSelected(true);
        } else {
            holder.rlMain.setSelected(false);
            holder.ivSelection.setVisibility(View.GONE);
        }
        // The listener receives the position captured at bind time and the action "p_add".
        holder.rlMain.setOnClickListener(v -> playListClickListener.onItemClick(position, "p_add"));
    }

    @Override
    public int getItemCount() {
        return playListData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivSelection;
        public TextView tvPlaylistName;
        public RelativeLayout rlMain;
        public TextView positionTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSelection = itemView.findViewById(R.id.iv_selection);
            tvPlaylistName = itemView.findViewById(R.id.tv_playlist_name);
            rlMain = itemView.findViewById(R.id.rl_main);
            positionTv = itemView.findViewById(R.id.positionTv);
        }
    }
}
