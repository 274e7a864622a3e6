/*
 * Binds reminder entries to rows that show the channel name, the programme title and a
 * date-and-time range, and forwards taps and long presses to a listener. The list is read by
 * position on each bind. The listener gets the holder and the position that is current at the
 * moment of the event.
 */
package app.vod;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.socialmaster.purple.R;

import java.util.List;

/**
 * The reminders of one section: the channel, the programme and its time.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    private final Context context;
    private final List<LiveChannelModelforsc> reminders;
    private final ItemActionListener listener;

    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }

    public ReminderAdapter(Context context, List<LiveChannelModelforsc> reminders, ItemActionListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReminderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_reminder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        LiveChannelModelforsc reminder = reminders.get(position);
        holder.channelName.setText(reminder.getName());
        holder.programme.setText(reminder.getProgramme_title());
        // getTimeFormat follows the device's 12- or 24-hour setting, and one formatter is reused
        // for both the start and the end.
        java.text.DateFormat format = DateFormat.getTimeFormat(context);
        // Start and end are millisecond values, which java.text.DateFormat accepts as numbers. A
        // reminder from 20:00 to 21:00 reads as the medium date of the start followed by "20:00 -
        // 21:00" on a 24-hour device. Only the start's date is shown, even when the end falls on
        // the next day.
        holder.time.setText(DateFormat.getMediumDateFormat(context).format(reminder.getStart_time()) + " "
                + format.format(reminder.getStart_time()) + " - " + format.format(reminder.getEnd_time()));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public static class ReminderViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        public final TextView programme;
        public final TextView time;

        public ReminderViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.txt_channel_name);
            programme = itemView.findViewById(R.id.txt_programme);
            time = itemView.findViewById(R.id.txt_time);
        }
    }
}
