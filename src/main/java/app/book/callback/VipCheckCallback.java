/*
 * Decides what happens when a chapter is picked in the chapter list dialog. VIP users and chapters
 * flagged isVip open directly; otherwise, if DeviceInfo allows the click, it shows a loading
 * dialog, posts a signed goods-list request and hands the response to BookGoodsCallback, which
 * dismisses that dialog.
 */
package app.book.callback;

import app.dialog.ChapterListDialog;
import app.dialog.LoadingDialog;
import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.PrefsStore;
import app.payment.RequestSigner;
import app.payment.UserManager;

import com.pelrimex.zhijwxs.BookDetailPageActivity;

import java.util.HashMap;
import java.util.Map;

import network.HttpClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 章节选择：VIP 直接打开章节，否则拉取商品列表
 */
public final class VipCheckCallback implements ChapterListDialog.ChapterSelectListener {
    public final BookDetailPageActivity activity;

    public VipCheckCallback(BookDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChapterSelected(String chapterId, boolean isVip) {
        // && binds tighter than ||, so the chapter opens when the user record says VIP or when
        // isVip is true, whatever the user record holds.
        if (UserManager.getInstance().getUserInfo(activity) != null && UserManager.getInstance().getUserInfo(activity).getIsVip() == 1 || isVip) {
            activity.openChapter(chapterId);
            return;
        }
        // When this check returns false nothing happens, not even the loading dialog.
        if (DeviceInfo.isClickAllowed()) {
            // A null user record skips the tracking event but still requests goods.
            if (UserManager.getInstance().getUserInfo(activity) != null) {
                if (UserManager.getInstance().getUserInfo(activity).getIsVip() != 1) {
                    EventTracker.getInstance(activity).reportEvent(2, EventTracker.groupSearch);
                }
            }
            // Stored statically so BookGoodsCallback can dismiss it without holding its own
            // reference.
            BookDetailPageActivity.loadingDialog = new LoadingDialog(activity);
            BookDetailPageActivity.loadingDialog.setOnDismissListener(new DetailStaticDismissListener());
            BookDetailPageActivity.loadingDialog.show();
            String url = AppConstants.appHost + AppConstants.listGoodsPath;
            Map<String, RequestBody> params = new HashMap<>();
            // The built parameters are encoded into a single "param" part; the audit status and
            // app code travel as separate plain-text parts.
            String param = RequestSigner.buildParams(activity).toString();
            String sign = RequestSigner.encode(param);
            params.put("param", RequestBody.create(MediaType.parse("text/plain"), sign));
            params.put("isPassAudit", RequestBody.create(MediaType.parse("text/plain"), PrefsStore.getAuditStatus(activity) + ""));
            params.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "zhijwxs"));
            // The chapter id becomes BookGoodsCallback's bookId, which it forwards to the pay
            // dialog.
            HttpClient.post(activity, url, params, new BookGoodsCallback(activity, chapterId));
        }
    }
}
