/*
 * Shows the reading history as a vertical list, or an empty view when there is none. initView
 * finds the list and the empty view. initData attaches a layout manager, a spacing decoration, the
 * adapter and a click listener, then calls loadHistory, and onResume calls loadHistory again.
 * loadHistory rebuilds the shared books list from history strings saved in preferences, adds each
 * book's last chapter id and name, and switches which of the two views is visible.
 */
package com.pelrimex.zhijwxs.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.base.BaseFragment;
import com.pelrimex.zhijwxs.bean.BookHistoryBean;

import adapter.BookHistoryAdapter;
import adapter.TopSpacingDecoration;

import app.dialog.BookHistoryDialog;

import app.payment.PrefsStore;

import util.ScreenUtils;

import java.util.ArrayList;

public class BookshelfFragment extends BaseFragment {


    public RecyclerView bookRecyclerView;
    public TextView emptyView;

    /**
     * Rebuilt from scratch on every loadHistory and handed to the adapter by reference, not
     * copied.
     */
    public ArrayList books =new ArrayList();

    public BookHistoryDialog historyDialog;

    public BookHistoryAdapter adapter;

    /**
     * 初始化视图
     */
    @Override
    public void initView(View rootView) {
        setTranslucentStatusBar(rootView);

        bookRecyclerView = rootView.findViewById(R.id.book_recycler); // 初始化 bookRecyclerView
        emptyView = rootView.findViewById(R.id.vacant_view);


    }

    @Override
    public void initData() {
        // 数据初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookRecyclerView.setLayoutManager(layoutManager);
        bookRecyclerView.addItemDecoration(new TopSpacingDecoration(ScreenUtils.dp(18)));
        adapter = new BookHistoryAdapter(getActivity());
        bookRecyclerView.setAdapter(adapter);
        // The listener is assigned after the adapter is attached. A long press opens the history
        // dialog of that book, and a tap opens the reader.
        adapter.clickListener = new HistoryLongPressListener(this);
        // Runs after the adapter is set, so the non-empty branch of loadHistory can hand it the
        // list.
        loadHistory();

    }

    /**
     * 加载阅读记录
     */

    public void loadHistory() {
        try {
            books.clear();
            ArrayList<String> history = PrefsStore.getReadBookHistory(getActivity());
            for (int i = 0; i < history.size(); i++) {
                String bookInfo = history.get(i);
                // Each entry is fields joined by Σ and only the first three are read, so
                // "12Σ名Σc.jpg" gives id 12, name 名 and cover c.jpg; an entry with fewer than three
                // fields throws and ends the loop.
                String[] book = bookInfo.split("Σ");
                BookHistoryBean bookHistoryBean1 = new BookHistoryBean();
                bookHistoryBean1.setBookId(book[0]);// 书籍id
                bookHistoryBean1.setBookName(book[1]);// 书籍名称
                bookHistoryBean1.setBookIcon(book[2]);// 书籍封面
                bookHistoryBean1.setChapterId( PrefsStore.getReadChapterId(getActivity(), book[0]) );// 章节id
                // The chapter name is read straight from the zhijbookconfig preferences under
                // READCHAPTERNAMEHISTORY_ plus the book id, falling back to an empty string.
                bookHistoryBean1.setChapterName(
                        getActivity().getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).
                                getString("READCHAPTERNAMEHISTORY_" + book[0], ""));
                books.add(bookHistoryBean1);
            }

        } catch (Exception e) {
            // Books added before a failing entry stay in the list and are still shown.
            e.printStackTrace();
        }

        // 空视图的显示
        if (books.size() == 0) {
            bookRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            bookRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The adapter is null only before initData has run.
            if (adapter != null) {
                adapter.history = books;  // Update adapter's data
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Holds the fragment for the history adapter's listener and declares no methods of its own.
     */
    public static final class HistoryLongPressListener implements BookHistoryAdapter.OnHistoryLongClickListener {
        public final BookshelfFragment fragment;

        public HistoryLongPressListener(BookshelfFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * 加载布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so history saved while it was hidden is shown.
        loadHistory();
    }
}
