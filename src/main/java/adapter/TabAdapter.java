/*
 * Shows a row of text tabs in a RecyclerView, one per entry of titles, and highlights the tab at
 * selectedIndex with its indicator image, a different text color and a larger text size. Each
 * bound row gets a TabClickListener that changes selectedIndex and rebinds the list. If listener
 * is set, it must be a HomeFragmentTabListener, because that click handler casts it to one.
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

import com.pelrimex.zhijwxs.BookApplication;
import com.pelrimex.zhijwxs.R;

import java.util.ArrayList;
import java.util.List;

public final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> titles;
    /**
     * Position of the highlighted tab. TabClickListener writes it and then calls
     * notifyDataSetChanged, so every row is rebound against the new value.
     */
    public int selectedIndex = 0;
    public TabAdapter.OnTabSelectedListener listener;

    public TabAdapter(Activity context, List<String> data) {
        new ArrayList<>();
        this.context = context;
        titles = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout params of the item layout's root are not applied when it is
        // inflated.
        View view = View.inflate(context, R.layout.item_tab, null);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder)holder;
        tabViewHolder.titleView.setText(titles.get(position));
        if (selectedIndex == position) {
            tabViewHolder.indicator.setVisibility(View.VISIBLE);
            tabViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.setting_text));
            int px = (int)context.getResources().getDimension(R.dimen.text_size_normal);
            // getDimension returns pixels while setTextSize(float) reads scaled pixels, so the
            // pixel value is divided by screen density. For example, 42 px at density 3.0 gives
            // 14; the int casts drop any fraction.
            int dp = (int)(px / BookApplication.instance.getResources().getDisplayMetrics().density);
            tabViewHolder.titleView.setTextSize(dp);
        } else {
            tabViewHolder.indicator.setVisibility(View.GONE);
            tabViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.theme_text_color));
            int px = (int)context.getResources().getDimension(R.dimen.text_size_smaller);
            int dp = (int)(px / BookApplication.instance.getResources().getDisplayMetrics().density);
            tabViewHolder.titleView.setTextSize(dp);
        }

        // A new listener is made on each bind, so a recycled view always carries the position it
        // is currently showing.
        holder.itemView.setOnClickListener(new TabClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    public interface OnTabSelectedListener {}

    public final class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView indicator;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_title);
            indicator = itemView.findViewById(R.id.img_indicator);
        }
    }
}
