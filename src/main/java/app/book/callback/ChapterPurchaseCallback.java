/*
 * Handles a chapter picked from the reader's chapter list. If the user's isVip is not 1 and the
 * isVip flag is false, a buy request is sent when a click is allowed. Otherwise the reader reloads
 * on that chapter and the catalog dialog closes.
 */
package app.book.callback;

import app.dialog.ChapterListDialog;
import app.payment.DeviceInfo;
import app.payment.UserManager;
import com.pelrimex.zhijwxs.BookChapterReadActivity;

public final class ChapterPurchaseCallback implements ChapterListDialog.ChapterSelectListener {
    public final BookChapterReadActivity activity;

    public ChapterPurchaseCallback(BookChapterReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChapterSelected(String chapterId, boolean isVip) {
        if (UserManager.getInstance().getUserInfo(activity).getIsVip() != 1 && !isVip) {
            if (DeviceInfo.isClickAllowed()) {
                BookChapterReadActivity.submitBuyRequest(activity, chapterId);
            }
            // The buy path returns early and leaves the catalog dialog open.
            return;
        }
        activity.bookId = activity.bookId;
        activity.chapterId = chapterId;
        activity.loadReaderPage();
        activity.loadBookAndChapter();
        this.activity.catalogDialog.dismiss();
    }
}
