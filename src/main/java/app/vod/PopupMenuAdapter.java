/*
 * Shows a list of option strings as rows of a popup menu and reports taps to a listener. Each row
 * is inflated from one layout and takes its text from the option at that position. A tap hands the
 * listener the row's holder and its current adapter position.
 */
package app.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.socialmaster.purple.R;

import java.util.List;

/**
 * The rows of a long-press popup menu, one option text each.
 */
public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.PopupViewHolder> {
    private final Context context;
    /**
     * The list is kept as given, not copied, so later changes to the caller's list appear only
     * after the adapter is notified.
     */
    private final List<String> options;
    private final PopupItemClickListener listener;

    public interface PopupItemClickListener {
        void onItemClick(PopupViewHolder holder, int position);
    }

    public PopupMenuAdapter(Context context, List<String> options, PopupItemClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopupViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_popup_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopupViewHolder holder, int position) {
        holder.optionText.setText(options.get(position));
        // The position is read when the row is tapped rather than captured at bind time, so a row
        // that has moved still reports its current index. A row no longer in the adapter reports
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class PopupViewHolder extends RecyclerView.ViewHolder {
        public final TextView optionText;

        public PopupViewHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.txt_popup_item);
        }
    }
}
