/*
 * Shows the bookshelf's reading history as rows with cover, book name and last chapter. Rows come
 * from the public history list, while clicks and long presses go through clickListener, which must
 * be a BookshelfFragment.HistoryLongPressListener. A plain tap is handed to HistoryClickListener,
 * and a long press opens the fragment's history dialog. Both handlers look the entry up by
 * position in the fragment's books list, so that list is expected to match history in order.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.book.callback.ShelfDismissListener;
import app.dialog.BookHistoryDialog;
import app.payment.ImageLoader;
import ui.listener.BookHistoryCallback;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookHistoryBean;
import com.pelrimex.zhijwxs.fragment.BookshelfFragment;
import com.pelrimex.zhijwxs.fragment.BookshelfFragment.HistoryLongPressListener;

import java.util.ArrayList;
import java.util.List;

public final class BookHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * getItemCount reads this list's size directly, so each entry here is one row.
     */
    public List<BookHistoryBean> history = new ArrayList<>();

    public interface OnHistoryLongClickListener {
    }

    public BookHistoryAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
        View view = View.inflate(context, R.layout.bookshelf_history_item, null);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder HistoryViewHolder = (HistoryViewHolder) holder;
        ImageLoader.load(context, history.get(position).getBookIcon(), HistoryViewHolder.coverView);
        HistoryViewHolder.titleView.setText(history.get(position).getBookName());

        String chapterName = history.get(position).getChapterName();
        // Chapter names of two characters or fewer are taken as bare numbers: "12" is shown as
        // "第12章". A null name throws on length().
        if (chapterName.length() <= 2) {
            StringBuilder s = new StringBuilder();
            s.append("第");
            s.append(chapterName);
            s.append("章");
            chapterName = s.toString();
        }
        HistoryViewHolder.chapterView.setText(chapterName);

        // The click listener keeps this adapter and the bound position and reads clickListener
        // only when tapped, so a listener set after binding still takes effect.
        HistoryViewHolder.itemView.setOnClickListener(new HistoryClickListener(this, position));
        HistoryViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    // Throws ClassCastException if clickListener is any other implementation.
                    BookshelfFragment fragment = ((HistoryLongPressListener) clickListener).fragment;
                    BookHistoryBean bean = (BookHistoryBean) fragment.books.get(position);
                    (fragment.historyDialog = new BookHistoryDialog(fragment.getActivity(), bean)).show();
                    BookHistoryDialog dialog = fragment.historyDialog;
                    // The callback and dismiss listener are attached after show(), and the dialog
                    // is also kept on the fragment as historyDialog.
                    dialog.listener = new BookHistoryCallback(fragment, bean);
                    dialog.setOnDismissListener(new ShelfDismissListener(1, fragment));
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public OnHistoryLongClickListener clickListener;

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView;
        public TextView chapterView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.book_cover);
            titleView = itemView.findViewById(R.id.book_title);
            chapterView = itemView.findViewById(R.id.latest_chapter);
            TextView scoreView = itemView.findViewById(R.id.book_score);
        }
    }
}
