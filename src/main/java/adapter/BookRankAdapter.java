/*
 * Feeds a ranked book list that ends in a load-more footer. items holds the books, and
 * getItemCount adds one extra position, which getItemViewType marks as type 2 so
 * onCreateViewHolder builds a FooterViewHolder there and a BookRankViewHolder everywhere else. The
 * footer's look follows loadState, which setMode changes. Book rows show a rank badge for the
 * first four entries, the name with optional keyword highlighting, a stats line, score, category
 * and label. Taps pass the book id as a string to itemClickListener.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ImageLoader;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookListBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BookRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<BookListBean.DataBean> items = new ArrayList<>();
    // Footer state: 1 loading, 2 loading complete, 3 no more data
    public int loadState = 2;
    /**
     * Set once from the constructor; when true, each occurrence of keyword in a book name is
     * colored.
     */
    public boolean highlightMatches = false;
    /**
     * Matched as literal text, not as a regular expression, when highlighting.
     */
    public String keyword = "";
    public Context context;

    /**
     * highlight is unboxed, so passing null throws NullPointerException.
     */
    public BookRankAdapter(Context context,Boolean highlight) {
        this.context = context;
        highlightMatches = highlight;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
        if (viewType == 2) {
            // The footer is inflated against the parent with attachToRoot false, so it gets the
            // RecyclerView's layout params without being added to it here.
            View footer = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.base_recycler_footer, recyclerView, false);
            return new FooterViewHolder(footer);
        }
        View view = View.inflate(context, R.layout.home_rank_item, null);
        return new BookRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        // One-based rank shown in the badge: index 0 reads "1".
        int num = index + 1;
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // Values other than 1, 2 and 3 leave the footer views as they were, including whatever
            // state a recycled footer last had.
            switch (loadState) {
                case 1: {
                    footer.progressBar.setVisibility(View.VISIBLE);
                    footer.footerText.setVisibility(View.VISIBLE);
                    footer.footerLayout.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    // INVISIBLE keeps the space of the spinner and text reserved, unlike GONE in
                    // case 3.
                    footer.progressBar.setVisibility(View.INVISIBLE);
                    footer.footerText.setVisibility(View.INVISIBLE);
                    footer.footerLayout.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    footer.progressBar.setVisibility(View.GONE);
                    footer.footerText.setVisibility(View.GONE);
                    footer.footerLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            BookRankViewHolder viewHolder = (BookRankViewHolder) holder;
            // Only the first four positions show a badge: indices 0 to 2 get their own backgrounds
            // and index 3 a shared one. The default hides the badge, which a recycled holder may
            // still show from an earlier top row.
            switch (index) {
                case 0: {
                    viewHolder.rankView.setVisibility(View.VISIBLE);
                    viewHolder.rankView.setText(num + "");
                    viewHolder.rankView.setBackground(context.getResources().getDrawable(R.mipmap.leaderboard_num1_bg));
                    break;
                }
                case 1: {
                    viewHolder.rankView.setVisibility(View.VISIBLE);
                    viewHolder.rankView.setText(num + "");
                    viewHolder.rankView.setBackground(context.getResources().getDrawable(R.mipmap.leaderboard_num2_bg));
                    break;
                }
                case 2: {
                    viewHolder.rankView.setVisibility(View.VISIBLE);
                    viewHolder.rankView.setText(num + "");
                    viewHolder.rankView.setBackground(context.getResources().getDrawable(R.mipmap.leaderboard_num3_bg));
                    break;
                }
                case 3: {
                    viewHolder.rankView.setVisibility(View.VISIBLE);
                    viewHolder.rankView.setText(num + "");
                    viewHolder.rankView.setBackground(context.getResources().getDrawable(R.mipmap.leaderboard_numn_bg));
                    break;
                }
                default: {
                    viewHolder.rankView.setVisibility(View.GONE);
                    break;
                }
            }
            String bookIcon = items.get(index).getCoverImg();
            ImageLoader.load(context, bookIcon, viewHolder.coverView);
            if (highlightMatches) {
                String allName = items.get(index).getName();
                int highlightColor = context.getResources().getColor(R.color.coral);
                String key = keyword;
                SpannableString text = new SpannableString(allName);
                // Pattern.quote makes characters such as '.' or '*' in the keyword match
                // themselves. find() walks left to right over non-overlapping matches, so the
                // keyword "ab" in "abxab" colors both occurrences.
                Matcher matcher = Pattern.compile(Pattern.quote(key)).matcher(text);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    text.setSpan(
                            new ForegroundColorSpan(highlightColor),
                            start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
                viewHolder.nameView.setText(text);
            } else {
                viewHolder.nameView.setText(items.get(index).getName());
            }
            viewHolder.briefView.setText(items.get(index).getBriefDescription());
            String status = items.get(index).getProgress() == 1 ? "完结·" : "连载·";
            // Word count is shown in units of 10,000 (万), rounded down and never below 1: 35,000
            // words gives "3万字", and 8,000 gives "1万字".
            int wan = items.get(index).getWordCount() / 10000;
            status += (wan != 0 ? wan : 1) + "万字·";
            wan = items.get(index).getReadCount() / 10000;
            // Readers under 10,000 are shown as the exact count, otherwise in 万: 4,321 gives
            // "4321人在读" and 25,000 gives "2万人在读".
            status += wan == 0 ? ((items.get(index).getReadCount() % 10000) + "人在读") : (wan + "万人在读");
            viewHolder.statsView.setText(status);
            // An empty or missing score falls back to "8.6分".
            viewHolder.scoreView.setText(
                    TextUtils.isEmpty(items.get(index).getScore()) ?
                            "8.6分" : (items.get(index).getScore() + "分")
            );
            // Category and label are hidden with GONE when empty, so recycled rows don't keep old
            // text.
            if (!TextUtils.isEmpty(items.get(index).getCategory())) {
                viewHolder.categoryView.setVisibility(View.VISIBLE);
                viewHolder.categoryView.setText(items.get(index).getCategory());
            } else {
                viewHolder.categoryView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(items.get(index).getLabel())) {
                viewHolder.labelView.setVisibility(View.VISIBLE);
                viewHolder.labelView.setText(items.get(index).getLabel());
            } else {
                viewHolder.labelView.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // items is read at click time, by the position bound here.
                        itemClickListener.onItemClick(items.get(index).getId() + "");
                    }
                }
            });
        }
    }

    /**
     * Empties the book list; the footer row remains because getItemCount always adds one.
     */
    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the footer state and redraws every row, because the whole data set is notified even
     * though only the footer changes.
     */
    public final void setMode(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    // The last position holds the footer
    @Override
    public int getItemViewType(int position) {
        // With no books the count is 1, and position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return 2;
        }
        return 1;
    }

    public OnBookItemClickListener itemClickListener;

    /**
     * Callback for row taps; it receives the book id converted to a string.
     */
    public interface OnBookItemClickListener {
        void onItemClick(String bookId);
    }

    public final class BookRankViewHolder extends RecyclerView.ViewHolder {
        public TextView rankView;
        public ImageView coverView;
        public TextView nameView;
        public TextView briefView;
        public TextView statsView;
        public TextView categoryView;
        public TextView labelView;
        public TextView scoreView;

        public BookRankViewHolder(@NonNull View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.book_rank);
            coverView = itemView.findViewById(R.id.book_cover);
            nameView = itemView.findViewById(R.id.book_title);
            briefView = itemView.findViewById(R.id.book_brief);
            statsView = itemView.findViewById(R.id.book_stats);
            categoryView = itemView.findViewById(R.id.category_label);
            labelView = itemView.findViewById(R.id.book_status_label);
            scoreView = itemView.findViewById(R.id.book_score);
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView footerText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View footer) {
            super(footer);
            progressBar = footer.findViewById(R.id.progress_bar);
            footerText = footer.findViewById(R.id.loading_footer_text);
            footerLayout = footer.findViewById(R.id.no_data_footer_layout);
        }
    }
}
