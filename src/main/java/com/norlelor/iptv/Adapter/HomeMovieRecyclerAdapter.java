/*
 * Builds home-screen tiles for Content items, each with a name and a picture taken from the cover
 * or the stream icon through Glide. When a tile gains or loses focus it scales up or down and
 * swaps its label background. A tap calls the Kotlin Function3 with the content, its position and
 * true; the returned Unit is ignored.
 */
package com.norlelor.iptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlelor.iptv.R;
import com.norlelor.iptv.models.Content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class HomeMovieRecyclerAdapter extends RecyclerView.Adapter<HomeMovieRecyclerAdapter.HomeMovieHolder> {

    Context context;
    List<Content> movieModelList;

    /**
     * A Kotlin three-argument function type. Java callers supply a lambda that returns
     * Unit.INSTANCE.
     */
    Function3<Content, Integer, Boolean, Unit> clickListenerFunction;

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class HomeMovieHolder extends RecyclerView.ViewHolder {

        View rl_item_home;
        ImageView image_movie;
        TextView txt_name;
        View lay_tv;

        public HomeMovieHolder(View view) {
            super(view);

            rl_item_home = view.findViewById(R.id.rl_item_home);
            image_movie = view.findViewById(R.id.content_image_iv);
            txt_name = view.findViewById(R.id.content_name_tv);
            lay_tv = view.findViewById(R.id.lay_tv);


            // Registered once per holder, not on each bind. It therefore stays in place through
            // recycling and applies to whatever item is currently bound.
            itemView.setOnFocusChangeListener((v, hasFocus) -> {
                Animation animation;
                if (hasFocus) {
                    animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_in_video);
                    lay_tv.setBackgroundResource(R.drawable.bg_home_item_rounded_hover);

                } else {
                    animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_out_video);
                    lay_tv.setBackgroundResource(R.drawable.bg_home_item_rounded);
                }


                // setFillAfter keeps the end state once the animation finishes. A focused tile
                // stays scaled up until focus leaves and the scale-out animation runs.
                itemView.startAnimation(animation);
                animation.setFillAfter(true);


            });
        }
    }

    /**
     * The list is kept by reference, so outside changes appear only after a notify call.
     */
    public HomeMovieRecyclerAdapter(Context mContext, List<Content> movieModels, Function3<Content, Integer, Boolean, Unit> clickListenerFunction) {
        movieModelList = movieModels;
        this.clickListenerFunction = clickListenerFunction;

        context = mContext;
    }

    @Override
    public HomeMovieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_layout, parent, false);
        return new HomeMovieHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeMovieHolder movieHolder, final int position) {
        Content movieModel = movieModelList.get(position);
        movieHolder.txt_name.setText(movieModel.getName());
        String path;

        // The cover wins over the stream icon. A null or empty cover falls back to the icon, and
        // if both are null or empty the path becomes "".
        if (movieModel.getCover() != null && !movieModel.getCover().equals(""))
            path = movieModel.getCover();
        else if (movieModel.getStream_icon() != null && !movieModel.getStream_icon().equals(""))
            path = movieModel.getStream_icon();
        else path = "";

        // With no path, the launcher icon is used as the image, the placeholder and the error
        // image.
        if (path != null && !path.isEmpty())
            Glide.with(context).load(path).into(movieHolder.image_movie);
        else
            Glide.with(context).load(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(movieHolder.image_movie);

        // Captures the bind-time position and content for the callback.
        movieHolder.itemView.setOnClickListener(view -> {

            clickListenerFunction.invoke(movieModel, position, true);

        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return movieModelList == null ? 0 : movieModelList.size();
    }

    /**
     * Changes the margins only when the view's layout params support them, and does nothing
     * otherwise. requestLayout makes the new values take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
