/*
 * Runs a keyword book search with a tappable history and category tags. The history is one
 * '|'-separated string in the zhijbookconfig preferences. search appends new keywords to it, and
 * refreshHistory redraws it newest first. search posts the keyword and page to the list endpoint
 * and adds the results to the adapter; page rises by one on each load-more and drops back on
 * failure. Back and the header button first leave the results, then the empty message, and only
 * then close the screen.
 */
package com.pelrimex.zhijwxs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrimex.zhijwxs.base.BaseActivity;
import com.pelrimex.zhijwxs.bean.BookListBean;
import com.pelrimex.zhijwxs.view.FlowLayout;

import util.ScreenUtils;

import app.book.callback.SearchTagClickListener;

import adapter.BookRankAdapter;
import adapter.TopSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import network.HttpClient;

import callback.ResponseCallback;

import payment.HideKeyboardTask;
import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.PrefsStore;

import listener.OnLoadMoreListener;

public class BookSearchPageActivity extends BaseActivity implements View.OnClickListener {
    public FlowLayout historyLayout, hotLayout;
    /**
     * Raw list of category strings, filled from AppConstants.getCategories in initView.
     */
    public ArrayList hotWords = new ArrayList<>();
    public RecyclerView resultList;
    public BookRankAdapter searchAdapter;
    public TextView emptyText;
    public EditText searchEdit;
    /**
     * Current result page: reset to 1 by a new search or a cleared field, raised by load-more,
     * lowered after a failed request.
     */
    public int page = 1;

    @Override
    public final int getLayoutId() {
        return R.layout.boost_search_activity;
    }

    @Override
    public final void initData() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the field restores the initial state: page 1, no results, no empty
                // message, and a freshly drawn history.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    page = 1;
                    searchAdapter.clear();
                    resultList.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                    refreshHistory();
                }
            }

            @Override
            public final void afterTextChanged(Editable editable) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(linearLayoutManager);
        searchAdapter = new BookRankAdapter(this, Boolean.TRUE);
        resultList.setAdapter(searchAdapter);
        resultList.addItemDecoration(new TopSpacingDecoration(ScreenUtils.dp(18)));
        resultList.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each scroll to the end requests the next page using whatever keyword is
                // currently in the field; the adapter is set to mode 1 before the request.
                searchAdapter.setMode(1);
                page++;
                search();
            }
        });
        searchAdapter.itemClickListener = new BookRankAdapter.OnBookItemClickListener() {
            @Override
            public void onItemClick(String bookId) {
                // Opens the detail page with category index 3 and keeps this screen on the back
                // stack.
                Intent intent = new Intent(BookSearchPageActivity.this, BookDetailPageActivity.class);
                intent.putExtra("bookId", "" + bookId);
                intent.putExtra("category", "" + AppConstants.getCategories().get(3));
                startActivity(intent);
            }
        };
    }

    @Override
    public final void initView() {
        setTranslucentStatusBar(true);
        findViewById(R.id.head_back).setOnClickListener(this);
        searchEdit = findViewById(R.id.search_input);
        View searchBtn = findViewById(R.id.search_button);
        searchBtn.setOnClickListener(this);
        historyLayout = findViewById(R.id.history);
        refreshHistory();
        hotLayout = findViewById(R.id.hot);
        hotWords = AppConstants.getCategories();
        hotLayout.removeAllViews();
        // The first two categories are not shown as hot words
        for (int i = 2; i < hotWords.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.search_tag, hotLayout, false);
            textView.setText((CharSequence) hotWords.get(i));
            // The listener gets index i, which matches the item's position in the categories list.
            textView.setOnClickListener(new SearchTagClickListener(this, i));
            hotLayout.addView(textView);
        }
        resultList = findViewById(R.id.search_result);
        emptyText = findViewById(R.id.empty_text);
        findViewById(R.id.clear_history).setOnClickListener(this);
    }

    /**
     * Rebuilds the history tags from preferences; a missing or empty string leaves the layout
     * empty. Example: "a|b|c" shows c, b, a, and tapping b puts b into the field and searches for
     * it.
     */
    public final void refreshHistory() {
        historyLayout.removeAllViews();
        String historyStr = getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("SEARCHHISTORY", "");
        if (TextUtils.isEmpty(historyStr))
            return;
        final String[] histories = historyStr.split("\\|");
        // Newest entries first
        for (int i = histories.length - 1; i >= 0; i--) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.search_tag,
                    historyLayout, false);
            textView.setText("" + histories[i]);
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    searchEdit.setText("" + histories[index]);
                    search();
                }
            });
            historyLayout.addView(textView);
        }
    }

    public final void search() {
        // The trimmed keyword is used for the history check, the request and the adapter
        // highlight.
        final String keyword = searchEdit.getText().toString().trim();
        View view = searchEdit;
        if (view == null) {
            view = getWindow().peekDecorView();
        }
        // searchEdit is normally set, so the decor view is only a fallback; the keyboard is hidden
        // through HideKeyboardTask on the UI thread.
        if (view != null) {
            HideKeyboardTask hideTask = new HideKeyboardTask(BookSearchPageActivity.this,
                    view);
            BookSearchPageActivity.this.runOnUiThread(hideTask);
        }
        String historyStr = getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("SEARCHHISTORY", "");
        String[] histories = historyStr.split("\\|");
        boolean has = false;
        // Exact, case-sensitive comparison against each stored entry.
        for (int i = 0; i < histories.length; i++) {
            if (histories[i].equals(keyword)) {
                has = true;
                break;
            }
        }
        // Remember new keywords in the '|'-separated history
        if (!has && !TextUtils.isEmpty(keyword)) {
            // Example: history "a|b" and keyword "c" store "a|b|c"; an empty history stores just
            // "c".
            if (TextUtils.isEmpty(historyStr))
                PrefsStore.saveSearchHistory(this, keyword);
            else
                PrefsStore.saveSearchHistory(this, historyStr + "|" + keyword);
        }
        // Page 1 starts a new result list; later pages append to the existing items.
        if (page == 1)
            searchAdapter.clear();
        HashMap<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), keyword);
        params.put("keyword", requestBody);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), "" + page);
        params.put("page", requestBody2);
        HttpClient.post(this,
                AppConstants.novelDataType5Url, params,
                new ResponseCallback() {
                    @Override
                    public final void onSuccess(String response) {
                        Gson gson = new Gson();
                        BookListBean bean = gson.fromJson(response, BookListBean.class);
                        // A reply with any other code is ignored, leaving the list and page
                        // unchanged.
                        if (bean.getCode().equals("A00000")) {
                            List<BookListBean.DataBean> lists = bean.getData();
                            // An empty first page shows the empty message; an empty later page
                            // keeps the list visible and sets the adapter to mode 3.
                            if (lists.size() == 0) {
                                if (page == 1)
                                    emptyText.setVisibility(View.VISIBLE);
                                else {
                                    resultList.setVisibility(View.VISIBLE);
                                    searchAdapter.setMode(3);
                                }
                            } else {
                                emptyText.setVisibility(View.GONE);
                                resultList.setVisibility(View.VISIBLE);
                                // Results are appended, and the adapter receives the keyword and
                                // mode 2.
                                searchAdapter.items.addAll(lists);
                                searchAdapter.keyword = keyword;
                                searchAdapter.setMode(2);
                            }
                        }
                    }

                    @Override
                    public final void onFailure() {
                        // Rolling the page back lets the next load-more request the same page
                        // again; page 1 stays 1.
                        if (page > 1)
                            page--;
                        Toast.makeText(BookSearchPageActivity.this, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (!DeviceInfo.isClickAllowed())
            return;
        switch (view.getId()) {
            case R.id.head_back:
                // Each press takes one step: visible results are cleared first, then the empty
                // message, and only otherwise does the screen finish.
                if (resultList.getVisibility() == View.VISIBLE) {
                    // When the field held text, setText("") also fires the watcher, which runs the
                    // same reset.
                    searchEdit.setText("");
                    page = 1;
                    searchAdapter.clear();
                    resultList.setVisibility(View.GONE);
                    refreshHistory();
                } else if (emptyText.getVisibility() == View.VISIBLE) {
                    searchEdit.setText("");
                    emptyText.setVisibility(View.GONE);
                    refreshHistory();
                } else
                    finish();
                break;
            case R.id.search_button:
                // A button search always starts over from page 1.
                page = 1;
                search();
                break;
            case R.id.clear_history:
                // Saving an empty string empties the history, so refreshHistory draws no tags.
                PrefsStore.saveSearchHistory(this, "");
                refreshHistory();
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same steps as the header button and returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resultList.getVisibility() == View.VISIBLE) {
                searchEdit.setText("");
                page = 1;
                searchAdapter.clear();
                resultList.setVisibility(View.GONE);
                refreshHistory();
            } else if (emptyText.getVisibility() == View.VISIBLE) {
                searchEdit.setText("");
                emptyText.setVisibility(View.GONE);
                refreshHistory();
            } else
                finish();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
