/*
 * Shows Content channels as rows with a name, icon, number and index, and highlights rows whose
 * isSelected flag is set. Taps and programmatic selection both reach
 * OnContentClickListener.onItemClick. The boolean tells them apart: true from a tap, false from
 * setSelectedPosition. Icons load through Picasso from stream_icon, with the app logo as the
 * fallback. sortAtoZ sorts the shared list in place by name and then redraws all rows.
 */
package com.norlelor.iptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.R;
import com.norlelor.iptv.databinding.ItemChannelLayoutBinding;
import com.norlelor.iptv.models.Content;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Content> contents;
    private OnContentClickListener onContentClickListener;
    private int selectedPosition = -1;
    private int currentSetCount = 0;

    public ContentAdapter(Context context, ArrayList<Content> contents, OnContentClickListener listener) {

        this.context = context;
        this.contents = contents;
        this.onContentClickListener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context, not the parent's.
        View rowView = LayoutInflater.from(context).inflate(R.layout.item_channel_layout, parent, false);


        return new ViewHolder(rowView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Used only as the click's position argument. The Content passed on comes from the
        // bind-time position argument.
        int absolutePosition = holder.getAbsoluteAdapterPosition();
        holder.binding.categoryNameTv.setText(contents.get(position).getName());
        if (contents.get(position).isSelected()) {
            holder.binding.llMain.setBackgroundResource(R.drawable.bg_edge_orange);
        } else {
            holder.binding.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_dark));
        }
        // A null or empty URL falls back to the bundled logo. Loading in both branches replaces
        // any icon left on a recycled row.
        if (contents.get(position).getStream_icon() != null && !contents.get(position).getStream_icon().isEmpty())
            Picasso.get().load(contents.get(position).getStream_icon()).into(holder.binding.ivIcon);
        else
            Picasso.get().load(R.drawable.app_logo).into(holder.binding.ivIcon);

        // -1 means no stored number, so the row shows its 1-based place instead: position 0 shows
        // "1" and position 9 shows "10". Any other value, including 0, is shown as stored.
        if (contents.get(position).getIndexPositionNos() != -1) {
            holder.binding.tvNumber.setText(String.valueOf(contents.get(position).getIndexPositionNos()));
        } else {
            holder.binding.tvNumber.setText(String.valueOf(position + 1));
        }
        // Holds the 0-based position, unlike tvNumber, which is 1-based when derived.
        holder.binding.positionTv.setText("" + position);
        holder.binding.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContentClickListener.onItemClick(contents.get(position), true,absolutePosition);

            }
        });

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemChannelLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            binding = ItemChannelLayoutBinding.bind(itemView);
            binding.categoryNameTv.setSelected(true);
        }
    }

    /**
     * Stores the position and reports the content there with isClick false, so the listener can
     * select an item without a tap. On an empty list it reports null content with the given
     * position. On a non-empty list the position must lie in 0..size-1, or get throws
     * IndexOutOfBoundsException.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        if (contents.size() > 0 && contents.get(position) != null) {

            onContentClickListener.onItemClick(contents.get(position), false, position);
        } else {
            onContentClickListener.onItemClick(null, false, position);

        }
    }

    /**
     * Uses case-sensitive String.compareTo on names. A null name throws NullPointerException.
     */
    public void sortAtoZ() {
        Collections.sort(contents, new Comparator<Content>() {
            @Override
            public int compare(Content o1, Content o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

        notifyDataSetChanged(); // Ensure the UI is updated
    }

    /**
     * content is null when setSelectedPosition runs on an empty list. position is the captured
     * adapter position for taps and the caller's value otherwise.
     */
    public interface OnContentClickListener {

        void onItemClick(Content content, boolean isClick, int position);

    }

}
