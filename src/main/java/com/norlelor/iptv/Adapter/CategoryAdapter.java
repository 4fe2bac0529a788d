/*
 * Shows a list of Category items as RecyclerView rows, each with the category name and its list
 * index. A row's highlight comes from that category's own isSelected flag, not from any state kept
 * in the adapter. Tapping a row passes the category id as text, plus a position, to the
 * OnItemClickListener, then stores the category name in Params.categoryName. sortAtoZ sorts the
 * same list object the caller passed in, so the caller's list is reordered too, and then redraws
 * every row.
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
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.databinding.ItemCategoryLayoutBinding;
import com.norlelor.iptv.models.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CategoryAdapter extends
        RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference. Changes made to this list elsewhere show only after a notify call on the
     * adapter.
     */
    private ArrayList<Category> channelCategories;
    private OnItemClickListener listener;
    private int selectedPosition = -1;

    public CategoryAdapter(Context context, ArrayList<Category> channelCategories, OnItemClickListener listener) {

        this.context = context;
        this.channelCategories = channelCategories;
        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params and the RecyclerView attaches it itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_layout, parent, false);

        return new CategoryAdapter.ViewHolder(rowView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read once at bind time and captured by the click listener below. The text and highlight
        // use the position argument instead.
        int absolutePosition = holder.getAbsoluteAdapterPosition();
        holder.binding.categoryNameTv.setText(channelCategories.get(position).getCategory_name());
       // To move the highlight, a caller must change the isSelected flags and notify the adapter.
       // Both branches set a background so that a recycled row drops its old look.
       if (channelCategories.get(position).isSelected()){
           holder.binding.categoryNameTv.setBackgroundResource(R.drawable.bg_edge_orange);
       }
       else{
           holder.binding.categoryNameTv.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_dark));
       }
        holder.binding.positionTv.setText("" + position);
        holder.binding.rlMainCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is passed on as its String.valueOf text, whatever type getCategory_id
                // returns.
                listener.onCategoryItemClick(String.valueOf(channelCategories.get(absolutePosition).getCategory_id()), absolutePosition);
                // Set after the listener call, so code inside onCategoryItemClick still sees the
                // previous name here.
                Params.categoryName=String.valueOf(channelCategories.get(absolutePosition).getCategory_name());
            }
        });

    }
    /**
     * String.compareTo is case-sensitive: "Zoo" sorts before "apple" because uppercase chars have
     * lower values. A null name throws NullPointerException.
     */
    public void sortAtoZ() {
        Collections.sort(channelCategories, new Comparator<Category>() {
            @Override
            public int compare(Category o1, Category o2) {
                return o1.getCategory_name().compareTo(o2.getCategory_name());
            }
        });

        // Every position may have moved, so the whole list is redrawn.
        notifyDataSetChanged(); // Ensure the UI is updated
    }

    @Override
    public int getItemCount() {
        return channelCategories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCategoryLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            binding = ItemCategoryLayoutBinding.bind(itemView);
            // Done once when the holder is created, so the name view stays selected across
            // rebinds.
            binding.categoryNameTv.setSelected(true);

        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
    /**
     * Receives the tapped category's id as a string and the row position captured at bind time.
     */
    public interface OnItemClickListener {

        void onCategoryItemClick(String categoryId, int categoryPosition);

    }
}
