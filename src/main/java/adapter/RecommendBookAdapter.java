/*
 * Fills ranked book rows from the public books list, which callers fill or replace before calling
 * notifyDataSetChanged. onCreateViewHolder inflates one row layout, BookViewHolder looks its views
 * up once, and onBindViewHolder writes the rank badge, cover, text, stats, score and tags for the
 * row's position. A click on a row reads that book's id and passes it to payWithAgreement on the
 * activity held by listener, so listener must be a BookRecommendActivity.BookClickListener before
 * rows are tapped.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ImageLoader;

import com.pelrimex.zhijwxs.BookRecommendActivity;
import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookListBean;
import com.pelrimex.zhijwxs.bean.BookListBean.DataBean;

import java.util.ArrayList;

/**
 * Ranked book list that shows at most 20 entries and gives the first four a numbered badge.
 */
public final class RecommendBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load covers and read badge drawables, so it must be set before the
     * first row is created.
     */
    public Context context;
    /**
     * Starts empty, so the list shows no rows until a caller puts books in and notifies the
     * adapter; every bind and every click reads this list by position.
     */
    public ArrayList<BookListBean.DataBean> books;
    /**
     * Null until a caller sets it; while it is null, row clicks are ignored.
     */
    public RecommendBookAdapter.OnBookClickListener listener;

    public RecommendBookAdapter(Context context) {
        this.books = new ArrayList();
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the root's layout_width and layout_height from the XML are not
        // applied; RecyclerView gives the row default layout params when it adds it.
        View view = View.inflate(this.context, R.layout.item_book2, (ViewGroup)null);
        // viewType is ignored, so every row uses the same layout and holder.
        return new RecommendBookAdapter.BookViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Books past index 19 are never bound or shown.
        return this.books.size() > 20 ? 20 : this.books.size();
    }

    /**
     * position runs from 0 to getItemCount() - 1, so it is at most 19 and lies inside books at
     * bind time.
     */
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendBookAdapter.BookViewHolder bookViewHolder = (RecommendBookAdapter.BookViewHolder)holder;
        // Positions 0 to 3 show position + 1 on their own badge background. All other positions
        // hide the badge, because a recycled holder may still show one.
        switch(position) {
            case 0:
                bookViewHolder.rankView.setVisibility(View.VISIBLE);
                // The addition runs before the join with "", so position 2 gives 2 + 1 = 3 and the
                // text "3".
                bookViewHolder.rankView.setText(position + 1 + "");
                bookViewHolder.rankView.setBackground(this.context.getResources().getDrawable(R.mipmap.leaderboard_num1_bg));
                break;
            case 1:
                bookViewHolder.rankView.setVisibility(View.VISIBLE);
                bookViewHolder.rankView.setText(position + 1 + "");
                bookViewHolder.rankView.setBackground(this.context.getResources().getDrawable(R.mipmap.leaderboard_num2_bg));
                break;
            case 2:
                bookViewHolder.rankView.setVisibility(View.VISIBLE);
                bookViewHolder.rankView.setText(position + 1 + "");
                bookViewHolder.rankView.setBackground(this.context.getResources().getDrawable(R.mipmap.leaderboard_num3_bg));
                break;
            case 3:
                bookViewHolder.rankView.setVisibility(View.VISIBLE);
                bookViewHolder.rankView.setText(position + 1 + "");
                // The fourth badge uses its own background, separate from the first three.
                bookViewHolder.rankView.setBackground(this.context.getResources().getDrawable(R.mipmap.leaderboard_numn_bg));
                break;
            default:
                bookViewHolder.rankView.setVisibility(View.GONE);
        }

        // The cover is requested again on every bind, including rebinds of a recycled row.
        ImageLoader.load(this.context, ((DataBean)this.books.get(position)).getCoverImg(), bookViewHolder.coverView);
        bookViewHolder.nameView.setText(((DataBean)this.books.get(position)).getName());
        bookViewHolder.briefView.setText(((DataBean)this.books.get(position)).getBriefDescription());
        // Only a progress of exactly 1 selects the first mark; 0 or any other value selects the
        // second.
        String mark = ((DataBean)this.books.get(position)).getProgress() == 1 ? "\u5b8c\u7ed3\u00b7" : "\u8fde\u8f7d\u00b7";
        // The word count is shown in units of 10000 and truncated, so 123456 words gives 12.
        String countDesc = mark + ((DataBean)this.books.get(position)).getWordCount() / 10000 + "\u4e07\u5b57\u00b7";
        // Integer division truncates: 25999 readers give 2, and any count under 10000 gives 0,
        // which selects the exact-count text below.
        int readCount = ((DataBean)this.books.get(position)).getReadCount() / 10000;
        // Under 10000 readers the modulo equals the raw count, so the exact number is shown. From
        // 10000 up, the count is truncated to units of 10000, so 25999 gives 2.
        String userCountDesc = readCount == 0 ? countDesc + ((DataBean)this.books.get(position)).getReadCount() % 10000 + "\u4eba\u5728\u8bfb" : countDesc + readCount + "\u4e07\u4eba\u5728\u8bfb";
        bookViewHolder.statsView.setText(userCountDesc);
        // A null or empty score falls back to the fixed "10.0" text.
        String scoreText = TextUtils.isEmpty(((DataBean)this.books.get(position)).getScore()) ? "10.0\u5206" : ((DataBean)this.books.get(position)).getScore() + "\u5206";
        bookViewHolder.scoreView.setText(scoreText);
        // Category and label are hidden when empty, so a recycled row never keeps the previous
        // book's text.
        if (!TextUtils.isEmpty(((DataBean)this.books.get(position)).getCategory())) {
            bookViewHolder.categoryView.setVisibility(View.VISIBLE);
            bookViewHolder.categoryView.setText(((DataBean)this.books.get(position)).getCategory());
        } else {
            bookViewHolder.categoryView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(((DataBean)this.books.get(position)).getLabel())) {
            bookViewHolder.labelView.setVisibility(View.VISIBLE);
            bookViewHolder.labelView.setText(((DataBean)this.books.get(position)).getLabel());
        } else {
            bookViewHolder.labelView.setVisibility(View.GONE);
        }

        // Clicks do nothing while listener is null. The captured position is only current until
        // the next rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                if (RecommendBookAdapter.this.listener != null) {
                    // Any listener other than a BookRecommendActivity.BookClickListener makes this
                    // cast throw.
                    BookRecommendActivity.BookClickListener clickListener = (BookRecommendActivity.BookClickListener)RecommendBookAdapter.this.listener;
                    // The id is read when the click happens, from whatever list books holds at
                    // that moment.
                    int bookId = ((DataBean)RecommendBookAdapter.this.books.get(position)).getId();
                    BookRecommendActivity outer = clickListener.outer;
                    // The book id goes straight to the outer activity's payWithAgreement; the
                    // adapter itself starts no request.
                    outer.payWithAgreement(bookId);
                }

            }
        });
    }

    /**
     * Declares no methods; the click handler reaches the activity only by casting the listener to
     * BookRecommendActivity.BookClickListener.
     */
    public interface OnBookClickListener {}

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;

        public TextView nameView;

        public TextView briefView;

        public TextView statsView;

        public TextView scoreView;

        public TextView categoryView;

        public TextView labelView;
        public TextView rankView;

        /**
         * Each view is looked up once per holder, so binds never search the view tree again; an id
         * missing from item_book2 leaves its field null, and the next bind that uses it throws.
         */
        public BookViewHolder(@NonNull View v) {
            super(v);
            this.rankView = (TextView) v.findViewById(R.id.text_rank);
            this.coverView = (ImageView) v.findViewById(R.id.img_cover);
            this.nameView = (TextView) v.findViewById(R.id.text_name);
            this.briefView = (TextView) v.findViewById(R.id.text_brief);
            this.statsView = (TextView) v.findViewById(R.id.text_stats);
            this.categoryView = (TextView) v.findViewById(R.id.text_category);
            this.labelView = (TextView) v.findViewById(R.id.text_cornor);
            this.scoreView = (TextView) v.findViewById(R.id.text_score);
        }
    }
}
