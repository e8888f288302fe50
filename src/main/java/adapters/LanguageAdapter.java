/*
 * Shows a list of Language entries as RecyclerView rows and marks the row whose code equals a
 * static currentLanguage field. That field is read from LanguageChangeFirstTimeActivity or from
 * LanguageChangeActivity, as firstTime chooses. A tap passes the row's position to the listener,
 * which is expected to set that field, and then every row is bound again so the mark follows it.
 * filterList swaps the list that positions refer to, so a position always indexes the list shown
 * at that moment.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities.LanguageChangeActivity;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.activities.LanguageChangeFirstTimeActivity;

import java.util.ArrayList;

import utils.Language;

/**
 * Rows of flag and name for the language screens. The row of the language in use shows as
 * selected, and a tap on a row is handed to the listener by position.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    /**
     * Gets the adapter position, which indexes the list held at the time of the tap; after
     * filterList that is the filtered one.
     */
    public interface OnLanguageClickListener {
        void onLanguageSelected(int pos);
    }

    /**
     * May stay null; a tap then only rebinds the rows.
     */
    public OnLanguageClickListener listener;
    public final Context context;
    public ArrayList<Language> languages;
    /**
     * True on the first-launch screen, whose currentLanguage is then the one in use.
     */
    public final boolean firstTime;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after a notify
     * call.
     */
    public LanguageAdapter(Context context, ArrayList<Language> languages, boolean firstTime) {
        this.context = context;
        this.languages = languages;
        this.firstTime = firstTime;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        Language language = languages.get(position);
        holder.flag.setImageResource(language.flag);
        holder.name.setText(language.name);
        String current = firstTime ? LanguageChangeFirstTimeActivity.currentLanguage : LanguageChangeActivity.currentLanguage;
        // A null current matches no row, so no row is marked; a Language with a null code would
        // throw here.
        boolean selected = language.code.equals(current);
        holder.itemView.setSelected(selected);
        // The transparent branch clears the mark from a recycled view that last showed the
        // selected row.
        holder.itemView.setBackgroundColor(selected ? Color.rgb(187, 222, 251) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLanguageSelected(position);
            }
            // The listener has stored the new language, so the rows are bound again to move the mark.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    // Shows the given list in place of the current one
    public void filterList(ArrayList<Language> filtered) {
        // The old list is dropped, not changed; an empty list shows no rows.
        languages = filtered;
        notifyDataSetChanged();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.language_flag);
            name = itemView.findViewById(R.id.language_name);
        }
    }
}
