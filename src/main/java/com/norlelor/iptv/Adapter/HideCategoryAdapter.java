/*
 * Lists categories in a RecyclerView, each row showing its name and a checkbox ticked when the
 * category is hidden. Taps on a row go to a HideCategoryClickListener with the row's position and
 * Category. The adapter never changes the hidden flag itself, so the owner must update the
 * Category and notify the adapter for the tick to change.
 */
package com.norlelor.iptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Listner.HideCategoryClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.databinding.ItemHideCategoryLayoutBinding;
import com.norlelor.iptv.models.Category;

import java.util.ArrayList;

public class HideCategoryAdapter extends RecyclerView.Adapter<HideCategoryAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the owner makes to this list show after a notify call.
     */
    private final ArrayList<Category> categories;
    private final Context context;
    private final HideCategoryClickListener hideCategoryClickListener;

    public HideCategoryAdapter(ArrayList<Category> categories, Context context, HideCategoryClickListener hideCategoryClickListener) {
        this.categories = categories;
        this.context = context;
        this.hideCategoryClickListener = hideCategoryClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hide_category_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.binding.categoryNameTv.setText(category.getCategory_name());
        ((CheckBox) holder.binding.checkbox).setChecked(category.isHidden());
        // position is captured at bind time and stays right only while each list change is
        // followed by a notify call.
        holder.binding.rlHideCategory.setOnClickListener(view -> hideCategoryClickListener.onItemClick(position, category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemHideCategoryLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemHideCategoryLayoutBinding.bind(itemView);
        }
    }
}
