/*
 * Shows movie or series Content as grid tiles with a name and a cover picture, and expects a
 * GridLayoutManager. Each bind writes the item's position into positionTv. The holder's focus
 * listener later parses that text to decide whether the tile is in the last row. Focus scales the
 * tile and swaps the label background; for last-row tiles it also changes the vertical margins.
 * Taps report the holder's current adapter position and the item to ContentItemClickListener.
 * Stable ids come from each item's series id, and sortAtoZ sorts the shared list in place by name.
 */
package com.norlelor.iptv.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.norlelor.iptv.Listner.ContentItemClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Utils;
import com.norlelor.iptv.databinding.ItemMovieSeriesLayoutBinding;
import com.norlelor.iptv.models.Content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MovieSeriesContentAdapter extends RecyclerView.Adapter<MovieSeriesContentAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Content> contents;
    private ContentItemClickListener contentItemClickListener;

    private int selectedPosition = 0;
    public MovieSeriesContentAdapter(Context context,
                                     ArrayList<Content> contents,
                                     ContentItemClickListener contentItemClickListener) {

        this.context = context;
        this.contents = contents;
        this.contentItemClickListener = contentItemClickListener;
        // Created once from the construction context and reused for every row.
        inflater = LayoutInflater.from(context);
        // Must be called before the adapter is attached, or RecyclerView throws
        // IllegalStateException. The ids come from getItemId below.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {

        // Hashes the String form of the series id and widens the int hash to long. Items whose
        // series ids have the same text get the same id.
        return String.valueOf(contents.get(position).getSeries_id()).hashCode();
    }

    @Override
    public MovieSeriesContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_movie_series_layout, parent, false);
        return new MovieSeriesContentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // This text is the only place the focus listener can read the item's index from, so it
        // must be set on every bind.
        holder.binding.positionTv.setText("" + position);
        holder.bind(contents.get(position));
    }
    /**
     * Uses case-sensitive String.compareTo, and a null name throws NullPointerException. With
     * stable ids, notifyDataSetChanged lets RecyclerView match the moved items by id.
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

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public MovieSeriesContentAdapter(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * An inner class, because animateItem and bind use the adapter's context and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemMovieSeriesLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemMovieSeriesLayoutBinding.bind(itemView);
            binding.contentNameTv.setSelected(true);
            // Set once per holder on the tile root, so it applies to whichever item is currently
            // bound.
            binding.rlItemMovieSeries.setOnFocusChangeListener((view, hasFocus) -> {
                boolean isLastRowItem=false;
                try {
                    // The cut is itemCount minus spanCount. With 20 items and 4 spans the cut is
                    // 16, so only indices above 16, that is 17 to 19, are flagged. Unparsable
                    // text, a missing parent or a non-grid layout manager are all swallowed, and
                    // the tile is treated as not in the last row.
                    if (Integer.parseInt(binding.positionTv.getText().toString()) > ((RecyclerView) itemView.getParent()).getLayoutManager().getItemCount() - ((GridLayoutManager) ((RecyclerView) itemView.getParent()).getLayoutManager()).getSpanCount())
                        isLastRowItem = true;
                } catch (Exception ignore) {
                }
                animateItem(hasFocus, isLastRowItem);

            });
        }
        /**
         * On focus gain: scale in, hover background, and 10dp top and bottom margins for last-row
         * tiles. On focus loss: all margins back to 5dp, scale out, grey background. Margins are
         * converted to pixels through Utils.pxFromDp.
         */
        private void animateItem(boolean hasFocus, boolean isLastRowItem){
            Animation animation;
            if (hasFocus) {
                animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_in_video);
                binding.contentNameTv.setBackgroundResource(R.drawable.bg_home_item_rounded_hover);
                // move up last row items so that they are not overlapped by focused item.
                if (isLastRowItem) {
                    setMargins(itemView, Utils.pxFromDp(context, 5), Utils.pxFromDp(context, 10),
                            Utils.pxFromDp(context, 5), Utils.pxFromDp(context, 10));
                }
            } else {
                // reset last row margins to move them down again
                if (isLastRowItem) {
                    setMargins(itemView, Utils.pxFromDp(context, 5), Utils.pxFromDp(context, 5),
                            Utils.pxFromDp(context, 5), Utils.pxFromDp(context, 5));
                }
                animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_out_video);
                binding.contentNameTv.setBackgroundResource(R.drawable.bg_grey_rounded);
            }
            binding.rlItemMovieSeries.startAnimation(animation);
            // Keeps the final scale after the animation ends, so a focused tile stays enlarged.
            animation.setFillAfter(true);
        }

        /**
         * Called on every bind, so the text, image and click target all switch to the new item.
         */
        public void bind(Content item) {

            String itemName = item.getName();
            binding.contentNameTv.setText(itemName);

            String coverUrl = item.getCover();
            // TextUtils.isEmpty treats both null and "" as missing, so an empty cover falls back
            // to stream_icon.
            if (TextUtils.isEmpty(coverUrl)) {
                coverUrl = item.getStream_icon();
            }
            if (coverUrl != null &&
                    !coverUrl.isEmpty()) {
                // Calculate dimensions based on percentage of screen size
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                // Scaled against a 1920x1080 reference using integer division. On a 1280x720
                // screen both dimensions come to 233 px (448000/1920 and 252000/1080, truncated);
                // on 1920x1080 both are 350.
                int imageWidthPx = (screenWidth * 350) / 1920;
                int imageHeightPx = (screenHeight * 350) / 1080;

                // Load image with Glide and apply scaling options
                Glide.with(context)
                        .load(coverUrl)
                        .apply(RequestOptions.placeholderOf(R.drawable.default_movie))
                        .apply(RequestOptions.errorOf(R.drawable.default_movie))
                        .apply(new RequestOptions()
                                .override(imageWidthPx, imageHeightPx) // Set the dimensions
                                .centerCrop()) // Scale to make the image fit well
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.contentImageIv);
            } else {
                // Used when neither the cover nor the stream icon has a URL.
                binding.contentImageIv.setImageResource(R.drawable.default_movie);
            }

            // getAdapterPosition is read when the tap happens, not at bind time. It returns
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            binding.rlItemMovieSeries.setOnClickListener(view -> contentItemClickListener.onContentItemClick(getAdapterPosition(), item));
        }
        /**
         * Changes the margins only when the layout params support them. requestLayout applies the
         * new values.
         */
        private void setMargins(View view, int left, int top, int right, int bottom) {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                p.setMargins(left, top, right, bottom);
                view.requestLayout();
            }
        }
    }
}
