/*
 * Renders a book's chapter list for the chapter dialog. Titles and row backgrounds are colored for
 * day or night theme, and chapters that are not free show a lock. When listener is set, a tap
 * reads the chapter id and free flag and forwards them to the ChapterSelectListener held by
 * listener, which must be a ChapterListDialog.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ChapterListDialog;
import app.payment.PrefsStore;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.List;

public final class ChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public List<BookChapterBean.DataBean.VolumesBean.ChaptersBean> chapters = new ArrayList<>();

    public boolean nightMode;

    public interface OnChapterClickListener {
    }

    public ChapterListAdapter(Context context) {
        this.context = context;
        // Night mode is read once here, so a later preference change shows only if nightMode is
        // set again and the rows are rebound.
        this.nightMode = PrefsStore.isNightMode(context);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
        View view = View.inflate(context, R.layout.chapter_list_item, null);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChapterViewHolder viewHolder = (ChapterViewHolder) holder;

        int color = nightMode ? R.color.light_grey : R.color.gray;
        viewHolder.titleView.setTextColor(context.getResources().getColor(color));

        String title = chapters.get(position).getTitle();
        // Titles of two characters or fewer are treated as bare numbers: "7" becomes "第7章". A null
        // title throws.
        if (title.length() <= 2) {
            StringBuilder s = new StringBuilder();
            s.append("第");
            s.append(title);
            s.append("章");
            title = s.toString();
        }
        viewHolder.titleView.setText(title);
        // The row background follows the same night flag as the text color.
        color = nightMode ? R.color.cancel_pressed_blue : R.color.chapter_background;
        viewHolder.backgroundView.setBackgroundColor(context.getResources().getColor(color));

        // Any free value other than 1 counts as locked and shows the lock icon.
        if (chapters.get(position).getFree() == 1) {
            viewHolder.lockView.setVisibility(View.GONE);
        } else {
            viewHolder.lockView.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String chapId = "" + chapters.get(position).getChapterId();
                    // Both values are read at tap time from the list, by the bound position, and
                    // the id is turned into a string.
                    boolean chapFree = chapters.get(position).getFree() == 1;
                    // Throws ClassCastException if listener is not a ChapterListDialog.
                    ChapterListDialog.ChapterSelectListener selectListener = ((ChapterListDialog) listener).listener;
                    // With no listener on the dialog, the tap is dropped silently.
                    if (selectListener != null) {
                        selectListener.onChapterSelected(chapId, chapFree);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public OnChapterClickListener listener;

    public final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView lockView;
        public View backgroundView;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.chapter_title);
            lockView = itemView.findViewById(R.id.chapter_lock);
            backgroundView = itemView.findViewById(R.id.chapter_background);
        }
    }
}
