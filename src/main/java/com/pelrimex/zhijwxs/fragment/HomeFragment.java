/*
 * Shows a horizontal row of category tabs above a vertical book list, plus a filter panel with a
 * four-column category grid and three progress tabs. initData builds the category list, wires both
 * recyclers and then calls loadBooks. loadBooks posts the selected category, progress filter and
 * page number, and appends the parsed books to the list adapter. The tab row and the filter grid
 * share one categories list, so the same index means the same category in both. Confirming the
 * panel copies the grid's index to the tab row and reloads from page one, and listGeneration ties
 * each reply to the list it was requested for.
 */
package com.pelrimex.zhijwxs.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrimex.zhijwxs.BookSearchPageActivity;
import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.base.BaseFragment;
import com.pelrimex.zhijwxs.bean.BookListBean;

import adapter.BookRankAdapter;
import adapter.FilterTabAdapter;
import adapter.TabAdapter;
import adapter.TopSpacingDecoration;

import app.book.callback.ActivityCallbacks;

import app.payment.AppConstants;
import app.payment.DeviceInfo;

import com.google.gson.Gson;

import util.ScreenUtils;

import callback.HomeFragmentTabListener;

import network.HttpClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ResponseCallback;

import ui.listener.HomeReloadAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    //分类
    public RecyclerView categoryRecycler;
    /**
     * Its selectedIndex is the category loadBooks requests; confirming the filter panel also sets
     * it.
     */
    public TabAdapter categoryAdapter;

    //书籍
    public RecyclerView bookListRecycler;
    public BookRankAdapter bookAdapter;
    public TextView searchView;
    public ImageView filterButton;
    public RelativeLayout filterPanel;
    public RecyclerView gridRecycler;
    public TextView confirmButton, progressAllTab, progressOngoingTab, progressFinishedTab;
    public TextView filterItemOne, filterItemTwo, filterItemThree;
    /**
     * Its selectedIndex is only a pending choice while the panel is open and goes back to 0
     * whenever the panel closes.
     */
    public FilterTabAdapter tagAdapter;
    public ImageView closeButton;

    /**
     * Index 0 is the label inserted in initData, indexes 1 and 2 are sent as gender values, and
     * every later index is sent by its own text as the category.
     */
    public ArrayList categories =new ArrayList();

    //书单
    public int currentPage = 1;

    public int lastFilter = 0;

    // Counts the first-page loads; each one starts a new list.
    public int listGeneration = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        categories = AppConstants.getCategories();
        // One of two labels is inserted at index 0 depending on the device check, shifting every
        // entry from getCategories one place to the right.
        if (DeviceInfo.isHuaweiDevice(getActivity())) {
            categories.add(0, "热门小说");
        } else {
            categories.add(0, "小说推荐");
        }

        LinearLayoutManager categoryManager = new LinearLayoutManager(getActivity());
        categoryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(categoryManager);
        categoryAdapter = new TabAdapter(getActivity(), categories);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryRecycler.addItemDecoration(new SpacingDecoration(ScreenUtils.dp(14), ScreenUtils.dp(62))); // title item间距
        categoryAdapter.listener = new HomeFragmentTabListener(HomeFragment.this);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bookListRecycler.setLayoutManager(manager);
        bookAdapter = new BookRankAdapter(getActivity(), false);
        bookListRecycler.setAdapter(bookAdapter);
        bookListRecycler.addItemDecoration(new TopSpacingDecoration(ScreenUtils.dp(18)));
        bookListRecycler.addOnScrollListener(new HomeReloadAction(this));
        bookAdapter.itemClickListener = new ActivityCallbacks(this);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridRecycler.setLayoutManager(gridLayoutManager);
        // Gets the same categories list as the tab row, so indexes line up between the grid and
        // the tabs.
        tagAdapter = new FilterTabAdapter(getActivity(), categories);
        gridRecycler.setAdapter(tagAdapter);

        // Must run after both adapters exist, since loadBooks reads categoryAdapter and may clear
        // bookAdapter.
        loadBooks();


    }

    @Override
    public void initView(View rootView) {
        setTranslucentStatusBar(rootView);
        categoryRecycler = rootView.findViewById(R.id.category_recycler);
        bookListRecycler = rootView.findViewById(R.id.book_list_recycler);
        searchView = rootView.findViewById(R.id.search_view);
        filterButton = rootView.findViewById(R.id.filter_button);
        searchView.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        filterPanel = rootView.findViewById(R.id.filter_panel);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        closeButton = rootView.findViewById(R.id.close_button);
        gridRecycler = rootView.findViewById(R.id.grid_recycler);
        progressAllTab = rootView.findViewById(R.id.progress_all_tab);
        progressOngoingTab = rootView.findViewById(R.id.progress_ongoing_tab);
        progressFinishedTab = rootView.findViewById(R.id.progress_finished_tab);
        filterItemOne = rootView.findViewById(R.id.filter_item_one);
        filterItemTwo = rootView.findViewById(R.id.filter_item_two);
        filterItemThree = rootView.findViewById(R.id.filter_item_three);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        progressAllTab.setOnClickListener(this);
        progressOngoingTab.setOnClickListener(this);
        progressFinishedTab.setOnClickListener(this);
        filterItemOne.setOnClickListener(this);
        filterItemTwo.setOnClickListener(this);
        filterItemThree.setOnClickListener(this);
    }

    public void loadBooks() {


        HashMap parameters = new HashMap<>();

        // Comparing with lastFilter lets a tab change restart at page 1 and empty the list even
        // when the caller did not reset currentPage.
        int selectedIndex = categoryAdapter.selectedIndex;
        if (selectedIndex != lastFilter) {
            currentPage = 1;
            bookAdapter.clear();
        }
        lastFilter = selectedIndex;


        // Index 0 sends no filter, 1 sends gender 2 and 2 sends gender 1, while index 5, for
        // example, sends categories.get(5) as the category text.
        if (selectedIndex == 0) {
            // 小说推荐的情况下，不需要任何参数，可以不执行任何操作
        } else if (selectedIndex == 1) {
            // 传参gender=2
            parameters.put("gender", RequestBody.create(MediaType.parse("text/plain"), "2"));
        } else if (selectedIndex == 2) {
            // 传参gender=1
            parameters.put("gender", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            // 通用情况
            parameters.put("category", RequestBody.create(MediaType.parse("text/plain"), (String) categories.get(selectedIndex)));
        }

        // 进度筛选
        if (progressFilter != 0) {
            // Progress 0 means all and is left out, so only 1 or 2 is ever sent.
            parameters.put("progress", RequestBody.create(MediaType.parse("text/plain"), progressFilter + ""));
        }

        // 分页参数
        parameters.put("page", RequestBody.create(MediaType.parse("text/plain"), currentPage + ""));
        // A page-1 request starts a new generation and later pages reuse it: with listGeneration
        // at 3, a page-1 load takes 4, page 2 stays at 4, and a reply still tagged 3 is then
        // dropped.
        final int generation = currentPage == 1 ? ++listGeneration : listGeneration;

        // 发送网络请求
        HttpClient.post(
                getActivity(),
                AppConstants.novelDataType5Url,
                parameters, // 请求参数
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String body) {
                        // A reply for a list that a later first-page load replaced is dropped.
                        if (generation != listGeneration) {
                            return;
                        }
                        BookListBean bookListBean = new Gson().fromJson(body, BookListBean.class);
                        // Any other code leaves the list and its mode unchanged.
                        if (bookListBean.getCode().equals("A00000")) {
                            List<BookListBean.DataBean> dataBeans = bookListBean.getData();
                            if (dataBeans.size() == 0) {
                                // An empty page sets mode 3, while a page with books appends them
                                // and sets mode 2, so each page adds to what earlier pages of the
                                // same generation showed.
                                bookAdapter.setMode(3);
                            } else {
                                bookAdapter.items.addAll(dataBeans);
                                bookAdapter.setMode(2);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(getActivity(), "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * 0 means all, 1 ongoing and 2 finished, matching the three progress tabs; loadBooks reads it,
     * and only those tab clicks change it.
     */
    public int progressFilter = 0;


    @Override
    public void onClick(View v) {
        // 忽略不允许的点击
        if (!DeviceInfo.isClickAllowed()) {
            // Clicks that DeviceInfo.isClickAllowed rejects are ignored entirely, panel and
            // progress tabs included.
            return;
        }
        switch (v.getId()) {
            case R.id.search_view:
                // 点击搜索框进入书籍搜索页面
                Intent searchIntent = new Intent(getActivity(), BookSearchPageActivity.class);
                getActivity().startActivity(searchIntent);
                break;

            case R.id.filter_button:
                // 显示筛选面板
                if (filterPanel.getVisibility() == View.GONE) {
                    // Opening preselects the tab row's current category in the grid; clicking
                    // again while the panel is open does nothing.
                    filterPanel.setVisibility(View.VISIBLE);
                    tagAdapter.selectedIndex = categoryAdapter.selectedIndex; // 保持选中状态
                    tagAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.confirm_button:
                // 确认筛选
                if (filterPanel.getVisibility() == View.VISIBLE) {
                    int selectedTagIndex = tagAdapter.selectedIndex;
                    categoryRecycler.scrollToPosition(selectedTagIndex); // 滚动到对应分类
                    categoryAdapter.selectedIndex = selectedTagIndex; // 更新选中分类
                    categoryAdapter.notifyDataSetChanged();

                    // 清空书籍列表并加载新数据
                    currentPage = 1; // 重置页码
                    // This reset is needed when the category is unchanged, because loadBooks
                    // resets only when the index differs; that is how a new progress filter alone
                    // takes effect.
                    bookAdapter.clear();
                    loadBooks();

                    // 隐藏筛选面板并还原选中状态
                    filterPanel.setVisibility(View.GONE);
                    // The next opening copies the tab row's index into the grid again, so the
                    // pending choice is dropped here.
                    tagAdapter.selectedIndex = 0;
                    tagAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.close_button:
                // 关闭筛选面板
                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.setVisibility(View.GONE);
                    // Closing discards the grid choice but keeps any progress tab already picked,
                    // which the next loadBooks will send.
                    tagAdapter.selectedIndex = 0; // 选中状态归零
                    tagAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.progress_all_tab:
                // Progress tabs only change the filter and the highlight, with select_tab_bg and
                // size 17 for the chosen tab and unselect_tab_bg and 15 for the others; no request
                // is made until a load runs.
                progressFilter = 0; // 全部
                progressAllTab.setBackground(getActivity().getResources().getDrawable(R.drawable.select_tab_bg));
                progressOngoingTab.setBackground(getActivity().getResources().getDrawable(R.drawable.unselect_tab_bg));
                progressFinishedTab.setBackground(getActivity().getResources().getDrawable(R.drawable.unselect_tab_bg));
                progressAllTab.setTextSize(17);
                progressOngoingTab.setTextSize(15);
                progressFinishedTab.setTextSize(15);
                break;

            case R.id.progress_ongoing_tab:
                progressFilter = 1; // 连载
                progressAllTab.setBackground(getActivity().getResources().getDrawable(R.drawable.unselect_tab_bg));
                progressOngoingTab.setBackground(getActivity().getResources().getDrawable(R.drawable.select_tab_bg));
                progressFinishedTab.setBackground(getActivity().getResources().getDrawable(R.drawable.unselect_tab_bg));
                progressAllTab.setTextSize(15);
                progressOngoingTab.setTextSize(17);
                progressFinishedTab.setTextSize(15);
                break;

            case R.id.progress_finished_tab:
                progressFilter = 2; // 完结
                progressAllTab.setBackground(getActivity().getResources().getDrawable(R.drawable.unselect_tab_bg));
                progressOngoingTab.setBackground(getActivity().getResources().getDrawable(R.drawable.unselect_tab_bg));
                progressFinishedTab.setBackground(getActivity().getResources().getDrawable(R.drawable.select_tab_bg));
                progressAllTab.setTextSize(15);
                progressOngoingTab.setTextSize(15);
                progressFinishedTab.setTextSize(17);
                break;

            default:
                break;
        }
    }

    /**
     * Adds right spacing after each category tab, with a different gap after the tenth.
     */
    public final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;
        public int lastSpacing;

        public SpacingDecoration(int spacing , int lastSpacing) {
            this.spacing = spacing;
            this.lastSpacing = lastSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // getChildAdapterPosition gives -1 for a view without an adapter position, which falls
            // through to the default spacing.
            int position = parent.getChildAdapterPosition(view);

            // Position 9 is the tenth item, so with the values from initData it gets dp(62), while
            // positions 0 to 8 and from 10 on get dp(14).
            if (position == 9) {
                // 为第10项设置特定的右边距
                outRect.right = lastSpacing;
            } else {
                // 设置其他项的默认右边距
                outRect.right = spacing;
            }

        }
    }
}
