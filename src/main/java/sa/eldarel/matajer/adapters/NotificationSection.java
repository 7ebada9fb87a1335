/*
 * A Section for a sectioned RecyclerView adapter: one header row with the given title above one
 * row per UserNotification in list. Each row shows the title, the content, the time taken from
 * created_at, an unread marker when is_seen is 0, and an image only when one is set. A tap reports
 * this section, the row's position inside it and the notification to the ClickListener.
 */
package sa.eldarel.matajer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.RowNotificationBinding;
import sa.eldarel.matajer.databinding.RowNotificationHeaderBinding;
import sa.eldarel.matajer.models.UserNotification;

// The notifications of one day, under the day as header
public class NotificationSection extends Section {

    /**
     * pos counts rows inside this section only, so the section is passed along to place it in the
     * whole list.
     */
    public interface ClickListener {
        void onItemRootViewClicked(NotificationSection section, int pos, UserNotification userNotification);
    }

    private final String title;
    private final List<UserNotification> list;
    private final ClickListener clickListener;

    public NotificationSection(String title, List<UserNotification> list, ClickListener clickListener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_notification)
                .headerResourceId(R.layout.row_notification_header)
                .build());
        this.title = title;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // A plain holder suffices, since each bind re-binds the row layout through
        // RowNotificationBinding.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowNotificationBinding row = RowNotificationBinding.bind(holder.itemView);
        UserNotification notification = list.get(position);
        row.titleTv.setText(notification.getTitle());
        row.descTv.setText(notification.getContent());
        // created_at is "yyyy-MM-dd HH:mm:ss": the day is the header, the row shows the time
        row.timeTv.setText(notification.getCreatedAt().substring(11, 16));
        // INVISIBLE keeps the marker's space when the notification is read, so the row layout does
        // not shift.
        row.unreadView.setVisibility(notification.getIs_seen() == 0 ? View.VISIBLE : View.INVISIBLE);
        // A null image hides the view; otherwise Glide loads it.
        row.iv.setVisibility(notification.getImg() != null ? View.VISIBLE : View.GONE);
        Glide.with(holder.itemView.getContext()).load(notification.getImg()).into(row.iv);
        // position is captured at bind time and relative to this section.
        holder.itemView.setOnClickListener(v -> clickListener.onItemRootViewClicked(this, position, notification));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        RowNotificationHeaderBinding.bind(holder.itemView).headerTv.setText(title);
    }
}
