/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView, which no registry here serves.
 * A small working list: it creates and binds a holder for every item, lays the item views out
 * through its layout manager with each decoration's offsets, scrolls within its content, and tells
 * its scroll listeners how far it moved. Only the members this app calls are here.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private int contentWidth;
    private int contentHeight;
    private int pendingScrollPosition = NO_POSITION;
    private float lastTouchX;
    private float lastTouchY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.owner = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.owner = this;
        }
        // Every item gets a view straight away, whereas androidx RecyclerView creates and binds
        // only the items its layout needs and recycles them.
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Creates and binds a holder for every item again, as after a data change. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                holder.position = position;
                holders.add(holder);
                adapter.onBindViewHolder(holder, position);
                if (holder.itemView.getLayoutParams() == null) {
                    holder.itemView.setLayoutParams(generateDefaultLayoutParams());
                }
                addView(holder.itemView);
            }
        }
        requestLayout();
        invalidate();
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.position;
    }

    private Rect decoratedInsets(View child) {
        Rect total = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, child, this, state);
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }

    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int columns = spans();
        int column = 0;
        int rowHeight = 0;
        contentWidth = 0;
        contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect insets = decoratedInsets(child);
            LayoutParams lp = child.getLayoutParams();
            if (horizontal()) {
                child.measure(childSpec(-1, lp.width), childSpec(-1, lp.height));
                contentWidth += child.getMeasuredWidth() + insets.left + insets.right;
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + insets.top + insets.bottom);
            } else {
                int cell = innerWidth / columns - insets.left - insets.right;
                child.measure(childSpec(Math.max(0, cell), lp.width), childSpec(-1, lp.height));
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + insets.top + insets.bottom);
                if (++column == columns || i == getChildCount() - 1) {
                    contentHeight += rowHeight;
                    rowHeight = 0;
                    column = 0;
                }
                contentWidth = innerWidth;
            }
        }
        int wantedWidth = contentWidth + getPaddingLeft() + getPaddingRight();
        int wantedHeight = contentHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthSpec), resolveSize(wantedHeight, heightSpec));
    }

    /** A child's spec from the room along one axis (-1 when unbounded) and its layout size. */
    private static int childSpec(int available, int layoutSize) {
        if (layoutSize >= 0) {
            return MeasureSpec.makeMeasureSpec(layoutSize, MeasureSpec.EXACTLY);
        }
        if (available < 0) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(available, layoutSize == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int columns = spans();
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        int column = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect insets = decoratedInsets(child);
            if (horizontal()) {
                int left = x + insets.left;
                child.layout(left, y + insets.top, left + child.getMeasuredWidth(), y + insets.top + child.getMeasuredHeight());
                x = left + child.getMeasuredWidth() + insets.right;
            } else {
                int left = getPaddingLeft() + column * cellWidth + insets.left;
                child.layout(left, y + insets.top, left + child.getMeasuredWidth(), y + insets.top + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + insets.top + insets.bottom);
                if (++column == columns) {
                    y += rowHeight;
                    rowHeight = 0;
                    column = 0;
                }
            }
        }
        if (pendingScrollPosition != NO_POSITION) {
            int position = pendingScrollPosition;
            pendingScrollPosition = NO_POSITION;
            scrollToPosition(position);
        } else {
            scrollBy(0, 0);
        }
    }

    /** Brings the item at position to the start of the list, as far as the content allows. */
    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size() || isLayoutRequested() || getWidth() == 0) {
            pendingScrollPosition = position;
            return;
        }
        View child = holders.get(position).itemView;
        Rect insets = decoratedInsets(child);
        if (horizontal()) {
            scrollBy(child.getLeft() - insets.left - getPaddingLeft() - getScrollX(), 0);
        } else {
            scrollBy(0, child.getTop() - insets.top - getPaddingTop() - getScrollY());
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        int maxX = Math.max(0, computeHorizontalScrollRange() - computeHorizontalScrollExtent());
        int maxY = Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
        int newX = Math.max(0, Math.min(maxX, getScrollX() + x));
        int newY = Math.max(0, Math.min(maxY, getScrollY() + y));
        int dx = newX - getScrollX();
        int dy = newY - getScrollY();
        if (dx != 0 || dy != 0) {
            // This moves the view's own scroll offset, whereas androidx RecyclerView offsets its
            // children and leaves getScrollX and getScrollY at 0.
            super.scrollTo(newX, newY);
        }
        if (x != 0 || y != 0) {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, dx, dy);
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Here this scrolls to the offset, unlike androidx, where scrollTo only logs that absolute
        // scrolling is unsupported.
        scrollBy(x - getScrollX(), y - getScrollY());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return contentWidth + getPaddingLeft() + getPaddingRight();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.max(Math.abs(event.getX() - lastTouchX), Math.abs(event.getY() - lastTouchY)) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(horizontal() ? (int) (lastTouchX - event.getX()) : 0, horizontal() ? 0 : (int) (lastTouchY - event.getY()));
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            // Lifting the finger stops the scroll at once here, whereas androidx flings with the
            // tracked velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Width fills the parent here, whereas androidx's LinearLayoutManager defaults to wrap
        // content in both directions.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (owner != null) {
                // Every view is rebuilt at once here, whereas androidx only marks the data changed
                // and rebinds on the next layout pass.
                owner.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
