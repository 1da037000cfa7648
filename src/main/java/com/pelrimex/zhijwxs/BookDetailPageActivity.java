/*
 * Shows one book's details and lets the user start reading or buying it. initData reads the book
 * id and category from the launching Intent and records the id in a stored funnel list. It then
 * posts three requests, each handing this activity to its callback: book details, the chapter list
 * and a horizontal recommendation list. initView binds the views, may show one of two rating
 * dialogs on milestone open counts, and reports a visit by a signed-in non-VIP user. Clicks open
 * the reader at a saved, first or chosen chapter, or open the chapter-list dialog, and they need
 * chapters and chapterJson to be set before use.
 */
package com.pelrimex.zhijwxs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrimex.zhijwxs.base.BaseActivity;
import com.pelrimex.zhijwxs.bean.BookChapterBean;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import app.book.callback.BookChapterCallback;
import app.book.callback.BookDetailCallback;
import app.book.callback.DetailPageCallback;
import app.book.callback.DetailRecommendCallback;
import app.book.callback.DetailSubscribeDismissListener;
import app.book.callback.DetailTabDismissListener;
import callback.KindDismissListener;
import callback.TrialPurchaseCallback;
import app.book.callback.VipCheckCallback;

import adapter.BookListAdapter;

import app.dialog.ActionDialog;
import app.dialog.ActionDialogSecond;
import app.dialog.ChapterListDialog;
import app.dialog.LoadingDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.TrialPurchaseDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import network.HttpClient;

import payment.ActionDismissListener;
import app.payment.RateAppListenerImpl;
import app.payment.RateAppSecondListenerImpl;
import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.PrefsStore;
import app.payment.UserManager;

import java.util.HashMap;
import java.util.List;

public class BookDetailPageActivity extends BaseActivity implements View.OnClickListener {
    public TextView backButton;
    public TextView titleView;
    public ImageView coverImage;
    public TextView authorView;
    public TextView statusView;
    public TextView summaryView;
    public TextView updateTimeView;
    public TextView wordCountView;
    public TextView firstChapterView;
    public TextView secondChapterView;
    public TextView thirdChapterView;
    public TextView buyButton;
    public RecyclerView recommendList;

    public String bookId;
    public String category;

    /**
     * Static, so one loading dialog reference is shared by every instance of this activity.
     */
    public static LoadingDialog loadingDialog;
    public ChapterListDialog catalogDialog;
    public PhoneLoginDialog loginDialog;
    public BookListAdapter recommendAdapter;
    /**
     * Stays null until assigned. The start-reading click checks it for null or empty, but the
     * three chapter shortcuts index it directly.
     */
    public List<BookChapterBean.DataBean.VolumesBean.ChaptersBean> chapters;
    public TrialPurchaseDialog payDialog;
    /**
     * Handed as-is to the chapter-list dialog on each purchase click, so a click made before it is
     * set gives the dialog null.
     */
    public String chapterJson;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    public final void initView() {
        setTranslucentStatusBar(true);
        backButton = findViewById(R.id.bd_page_back);
        coverImage = findViewById(R.id.iv_cover_image);
        titleView = findViewById(R.id.tv_title);
        summaryView = findViewById(R.id.tv_summary);
        statusView = findViewById(R.id.tv_status);
        authorView = findViewById(R.id.tv_author);
        wordCountView = findViewById(R.id.tv_word_count);
        updateTimeView = findViewById(R.id.tv_update_time);
        firstChapterView = findViewById(R.id.tv_chapter_one);
        secondChapterView = findViewById(R.id.tv_chapter_two);
        thirdChapterView = findViewById(R.id.tv_chapter_three);
        buyButton = findViewById(R.id.bd_page_purchase);
        firstChapterView.setOnClickListener(this);
        secondChapterView.setOnClickListener(this);
        thirdChapterView.setOnClickListener(this);
        buyButton.setOnClickListener(this);

        recommendList = findViewById(R.id.bd_chapter_recycler_view);
        backButton.setOnClickListener(this);
        findViewById(R.id.bd_startreading).setOnClickListener(this);

        // The count is only read here; nothing in this class increments it.
        int openBookTimes = getSharedPreferences("zhijbookconfig", MODE_PRIVATE).getInt("OPENBOOKTIMES", 0);
        showDialog:
        {
            // The rating prompt needs review status 1, neither stored flag set, and the count on
            // one of the listed milestones; for example, a count of 5 qualifies and 6 does not.
            if (PrefsStore.getAuditStatus(this) == 1
                    && !getSharedPreferences("zhijbookconfig", MODE_PRIVATE).getBoolean("SP_KEY_USER_LOCATION", false)
                    && !getSharedPreferences("zhijbookconfig", MODE_PRIVATE).getBoolean("HAVECOMMENTED", false)
                    && (openBookTimes == 2 || openBookTimes == 5 || openBookTimes == 15 || openBookTimes == 30 || openBookTimes == 50 || openBookTimes == 100)) {
                // Users with no stored info, or who are not VIP, get the first dialog at night.
                // VIP users, and others during the day, fall through to the second dialog.
                if (UserManager.getInstance().getUserInfo(BookDetailPageActivity.this) == null || UserManager.getInstance().getUserInfo(BookDetailPageActivity.this).getIsVip() != 1) {
                    long currentTime = System.currentTimeMillis();
                    Time t = new Time();
                    t.set(currentTime);
                    Time t1 = new Time();
                    t1.set(currentTime);
                    t1.hour = 7;
                    t1.minute = 0;
                    Time t2 = new Time();
                    t2.set(currentTime);
                    t2.hour = 21;
                    t2.minute = 0;
                    // true while the current time lies between 7:00 and 21:00
                    boolean result = false;
                    // At 22:30, t is after t2, so result is false and the first dialog opens; at
                    // 9:15 result is true and the second dialog is used.
                    if (t1.before(t2)) {
                        result = !t.before(t1) && !t.after(t2);
                    } else {
                        t1.set(t1.toMillis(true) - 24 * 60 * 60 * 1000);
                        result = (!t.before(t1) && !t.after(t2));
                        t2 = new Time();
                        t2.set(t1.toMillis(true) + 24 * 60 * 60 * 1000);
                        result = (!t.before(t2)) ? true : result;
                    }
                    if (!result) {
                        DeviceInfo.actionDialog = new ActionDialog(this);
                        DeviceInfo.actionDialog.show();
                        DeviceInfo.actionDialog.listener = new RateAppListenerImpl(this);
                        DeviceInfo.actionDialog.setOnDismissListener(new ActionDismissListener());
                        // Leaves the labeled block so the second dialog is not also shown on the
                        // same open.
                        break showDialog;
                    }
                }
                DeviceInfo.actionDialogSecond = new ActionDialogSecond(this);
                DeviceInfo.actionDialogSecond.show();
                DeviceInfo.actionDialogSecond.listener = new RateAppSecondListenerImpl(this);
                DeviceInfo.actionDialogSecond.setOnDismissListener(new KindDismissListener(1));
            }
        }
        // Null user info skips the report, so only signed-in non-VIP users are counted here.
        if (UserManager.getInstance().getUserInfo(this) != null && UserManager.getInstance().getUserInfo(this).getIsVip() != 1) {
            EventTracker.getInstance(this).reportEvent(1, EventTracker.groupSearch);
        }
    }

    /**
     * Stores a non-cancelable trial purchase dialog on the given activity and reports a book
     * operation for its bookId. It then wires the purchase callback with the goods and
     * chapter_free, plus a dismiss listener tagged 0; the listener is assigned after show returns.
     */
    public static void showPayDialog(BookDetailPageActivity activity, BookGoodsBean wechatGoods, String chapter_free) {
        activity.payDialog = new TrialPurchaseDialog(activity, wechatGoods);
        activity.payDialog.show();
        activity.payDialog.setCancelable(false);
        EventTracker.getInstance(activity).reportBookOp(activity.bookId, 1, 1);

        TrialPurchaseDialog dialog = activity.payDialog;
        dialog.listener = new TrialPurchaseCallback(activity, wechatGoods, chapter_free);
        dialog.setOnDismissListener(new DetailTabDismissListener(activity, 0));
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        category = intent.getStringExtra("category");
        String funnelBooks = PrefsStore.getFunnelBookIds(this);
        // A book id is recorded only the first time it is seen. Whole entries of the joined id
        // list are compared.
        if (!("|" + funnelBooks + "|").contains("|" + bookId + "|")) {
            // For example, stored ids 12|345 become |12|345|. Id 34 finds no |34| and is added
            // here, while id 345 matches and is skipped.
            PrefsStore.addFunnelBookId(this, bookId);
            // Read again after adding, so the count includes the new id.
            String[] funnelArray = PrefsStore.getFunnelBookIds(this).split("\\|");
            // A list that splits into 3 entries reports step 2; once there are more than 10
            // entries, nothing more is reported.
            if (funnelArray.length <= 10) {
                EventTracker.getInstance(this).reportEvent(funnelArray.length - 1, EventTracker.groupRegister);
            }
        }
        // Both book requests need an id. Without one the user sees an error toast, and only the
        // recommendation request below is sent.
        if (!TextUtils.isEmpty(bookId)) {
            HashMap<String, RequestBody> detailParams = new HashMap<>();
            detailParams.put("bookId", RequestBody.create(MediaType.parse("text/plain"), "" + bookId));
            HttpClient.post(this, AppConstants.novelDataType2Url, detailParams, new BookDetailCallback(this));
            HashMap<String, RequestBody> chapterParams = new HashMap<>();
            chapterParams.put("bookId", RequestBody.create(MediaType.parse("text/plain"), "" + bookId));
            HttpClient.post(this, AppConstants.novelDataType3Url, chapterParams, new BookChapterCallback(this));
        } else {
            Toast.makeText(this, "获取小说资源出错，请稍后重试...", Toast.LENGTH_SHORT).show();
        }

        // Recommendations load on every call, whether or not a book id arrived.
        recommendList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new BookListAdapter(this);
        recommendList.setAdapter(recommendAdapter);
        recommendAdapter.clickListener = new DetailPageCallback(this);
        HashMap<String, RequestBody> params = new HashMap<>();
        if (!TextUtils.isEmpty(category)) {
            // 男频 maps to gender 2 and 女频 to gender 1. 小说推荐 and 热门小说 send no filter, any other
            // non-empty category is sent as a category filter, and an empty category sends only
            // the page.
            if (category.equals("男频")) {
                params.put("gender", RequestBody.create(MediaType.parse("text/plain"), "2"));
            } else if (category.equals("女频")) {
                params.put("gender", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else if (!category.equals("小说推荐") && !category.equals("热门小说")) {
                params.put("category", RequestBody.create(MediaType.parse("text/plain"), category + ""));
            }
        }
        // Only the first page of recommendations is requested.
        params.put("page", RequestBody.create(MediaType.parse("text/plain"), "1"));
        HttpClient.post(this, AppConstants.novelDataType5Url, params, new DetailRecommendCallback(this));
    }

    /**
     * Appending "" turns a null id into the text "null" instead of passing null to the reader.
     */
    public final void openChapter(String chapterId) {
        Intent intent = new Intent(this, BookChapterReadActivity.class);
        intent.putExtra("bookId", bookId + "");
        intent.putExtra("chapterId", chapterId + "");
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // When DeviceInfo.isClickAllowed returns false, the click is dropped with no feedback.
        if (!DeviceInfo.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bd_page_back:
                finish();
                break;
            case R.id.bd_page_purchase:
                // A fresh dialog is built on each click, carrying the current chapterJson and a
                // VIP check callback; the dismiss listener is attached after show.
                catalogDialog = new ChapterListDialog(this);
                catalogDialog.chapterJson = chapterJson;
                catalogDialog.listener = new VipCheckCallback(BookDetailPageActivity.this);
                catalogDialog.show();
                catalogDialog.setOnDismissListener(new DetailSubscribeDismissListener(BookDetailPageActivity.this, 0));
                break;
            case R.id.bd_startreading:
                // With no chapters loaded yet, a toast appears and nothing opens.
                if (chapters == null || chapters.size() == 0) {
                    Toast.makeText(this, "获取章节失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Resumes at the chapter saved for this book; an empty saved id falls back to the
                // first chapter.
                String chapterId = PrefsStore.getReadChapterId(this, bookId + "");
                if (TextUtils.isEmpty(chapterId)) {
                    openChapter(chapters.get(0).getChapterId() + "");
                } else {
                    openChapter(chapterId);
                }
                break;
            // Unlike start-reading, these cases read chapters without a check, so they need at
            // least one, two or three loaded chapters respectively.
            case R.id.tv_chapter_one:
                openChapter(chapters.get(0).getChapterId() + "");
                break;
            case R.id.tv_chapter_two:
                openChapter(chapters.get(1).getChapterId() + "");
                break;
            case R.id.tv_chapter_three:
                openChapter(chapters.get(2).getChapterId() + "");
                break;
        }
    }
}
