/*
 * Lists Language entries, each with a name and a tick mark, and ticks the one whose code matches
 * Params.selectedLanguage. Each tap hands the position and Language to the
 * ChangeLanguageClickListener. The adapter itself never changes Params.selectedLanguage and never
 * refreshes rows. The listener must therefore update the choice and notify the adapter before the
 * tick moves.
 */
package com.norlelor.iptv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelor.iptv.Listner.ChangeLanguageClickListener;
import com.norlelor.iptv.R;
import com.norlelor.iptv.Utils.Params;
import com.norlelor.iptv.models.Language.Language;

import java.util.ArrayList;
import java.util.Objects;

public class ChangeLanguageAdapter extends RecyclerView.Adapter<ChangeLanguageAdapter.ViewHolder> {

    private final ArrayList<Language> languageList;
    private final Context context;

    private final ChangeLanguageClickListener changeLanguageClickListener;


    public ChangeLanguageAdapter(ArrayList<Language> languageList, Context context,ChangeLanguageClickListener changeLanguageClickListener) {
        this.languageList = languageList;
        this.context = context;
        this.changeLanguageClickListener = changeLanguageClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_langauge_layout,
                        parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Read at bind time; the click lambda below captures this same object.
        Language languageinfo = languageList.get(position);


        // Objects.equals compares the codes null-safely, so two null codes count as a match.
        // Params.selectedLanguage itself must be non-null, or getCode throws.
        if(Objects.equals(Params.selectedLanguage.getCode(), languageinfo.getCode())) {
            holder.iv_tick.setVisibility(View.VISIBLE);
            // Both branches set visibility and selection, because a recycled row may still carry
            // the tick from the language it showed before.
            holder.rlMain.setSelected(true);
        }
        else {
            holder.rlMain.setSelected(false);
            holder.iv_tick.setVisibility(View.GONE);
        }

        holder.tvName.setText(languageinfo.getName());


        // Captures the bind-time position and language, so the callback gets the values this row
        // was bound with.
        holder.rlMain.setOnClickListener(view -> changeLanguageClickListener.onCLItemClick(position, languageinfo));

    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public View rlMain;

        public View iv_tick;

        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.category_name_tv);
            rlMain = itemView.findViewById(R.id.rl_main_category);
            iv_tick = itemView.findViewById(R.id.iv_tick);
        }
    }

}
