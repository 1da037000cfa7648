/*
 * Lists up to five books, each with cover, name, a two-colored status line and an optional label.
 * When clickListener is set, tapping a row bumps an open counter in shared preferences. It then
 * starts a new BookDetailPageActivity from the activity held by clickListener, which must be a
 * DetailPageCallback, passing the book id and that activity's category.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.book.callback.DetailPageCallback;
import app.payment.ImageLoader;

import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookListBean;

import java.util.ArrayList;
import java.util.List;

public final class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public List<BookListBean.DataBean> books = new ArrayList<>();

    public interface BookClickListener {
    }

    public BookListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
        View view = View.inflate(context, R.layout.book_list_item, null);
        return new BookListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookListViewHolder bookListViewHolder = (BookListViewHolder) holder;
        ImageLoader.load(context, books.get(position).getCoverImg(), bookListViewHolder.coverView);
        bookListViewHolder.titleView.setText(books.get(position).getName());

        StringBuilder builder = new StringBuilder();
        // Progress 1 shows as finished and any other value as serializing. Either prefix is six
        // characters: three Chinese characters, a space, a middle dot and a space.
        String status = books.get(position).getProgress() == 1 ? "已完结 · " : "连载中 · ";
        builder.append(status);
        // A missing or empty score is shown as 8.8.
        String score = TextUtils.isEmpty(books.get(position).getScore()) ? "8.8" : books.get(position).getScore();
        builder.append(score).append("分");

        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        // Gray covers characters 0 to 4, the status word and the dot. The space at index 5 gets no
        // color, and red runs from index 6 to the end: for "连载中 · 9.1分" (length 10) the red span
        // is 6 to 10, covering "9.1分".
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), 6, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        bookListViewHolder.statusView.setText(ssb);
        // The label is hidden with GONE when empty so it takes no space, and made visible again
        // for recycled rows that have one.
        if (!TextUtils.isEmpty(books.get(position).getLabel())) {
            bookListViewHolder.labelView.setVisibility(View.VISIBLE);
            bookListViewHolder.labelView.setText(books.get(position).getLabel());
        } else {
            bookListViewHolder.labelView.setVisibility(View.GONE);
        }
        bookListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    String bookId = "" + books.get(position).getId();
                    // Throws ClassCastException if clickListener is not a DetailPageCallback.
                    BookDetailPageActivity activity = ((DetailPageCallback) clickListener).activity;
                    // Count how often a book detail page has been opened
                    int openTimes = activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getInt("OPENBOOKTIMES", 0);
                    // commit() writes synchronously on the UI thread before the activity starts;
                    // the read and the write use the same preferences file and key.
                    activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putInt("OPENBOOKTIMES", openTimes + 1).commit();
                    Intent intent = new Intent(activity, BookDetailPageActivity.class);
                    intent.putExtra("bookId", "" + bookId);
                    intent.putExtra("category", "" + activity.category);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at five rows: with eight books only the first five are shown, while with
        // fewer books every one gets a row.
        if (books.size() > 5) return 5;
        return books.size();
    }

    public BookClickListener clickListener;

    public final class BookListViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView;
        public TextView statusView;
        public TextView labelView;

        public BookListViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.book_cover);
            titleView = itemView.findViewById(R.id.book_title);
            statusView = itemView.findViewById(R.id.book_status);
            labelView = itemView.findViewById(R.id.book_status_label);
        }
    }
}
