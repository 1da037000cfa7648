/*
 * Shows a row of filter tabs from a list of strings and keeps one of them selected. The selected
 * tab is drawn with the larger title text size and the selected background. Tapping a tab stores
 * its position as selectedIndex and rebinds every row. Position 0 is always labelled "全部" and
 * bold, whatever the list holds there.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrimex.zhijwxs.BookApplication;
import com.pelrimex.zhijwxs.R;

import java.util.ArrayList;
import java.util.List;

public final class FilterTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public List<String> tabs;

    public int selectedIndex;

    public FilterTabAdapter(Activity context, ArrayList items) {
        // This empty list is replaced by items two lines later, so tabs ends up as the caller's
        // list itself.
        this.tabs = new ArrayList<>();
        this.selectedIndex = 0;
        this.context = context;
        this.tabs = items;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recycler, int viewType) {
        View view = View.inflate(context, R.layout.sort_filter_tab, null);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        // Other entries go through string concatenation, so a null entry reads "null".
        filterViewHolder.tabView.setText(position == 0 ? "全部" : tabs.get(position) + "");
        filterViewHolder.tabView.setTypeface(null, position == 0 ? Typeface.BOLD : Typeface.NORMAL);
        if (selectedIndex == position) {
            float f = context.getResources().getDimension(R.dimen.textTitleSize);
            // Converts the pixel dimension back to scaled units by dividing by density;
            // setTextSize with one argument takes sp. Both casts truncate: 48px at density 3.0
            // gives 16, and 50px also gives 16.
            filterViewHolder.tabView.setTextSize((int) ((int) f / BookApplication.appContext.getResources().getDisplayMetrics().density));
            filterViewHolder.tabView.setBackground(context.getResources().getDrawable(R.drawable.tab_back_rect_selected));
        } else {
            float f = context.getResources().getDimension(R.dimen.textSubSize);
            filterViewHolder.tabView.setTextSize((int) ((int) f / BookApplication.appContext.getResources().getDisplayMetrics().density));
            filterViewHolder.tabView.setBackground(context.getResources().getDrawable(R.drawable.tab_back_rect_disabled));
        }
        filterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected still redraws all rows.
                selectedIndex = position;
                FilterTabAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView tabView;

        public FilterViewHolder(@NonNull View view) {
            super(view);
            tabView = view.findViewById(R.id.tab_text);
        }
    }
}
