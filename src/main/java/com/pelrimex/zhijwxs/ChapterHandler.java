/*
 * Moves chapter loading back onto the activity's thread. Message 1000 carries a findChapterInfo
 * result. An empty id means the end of the book, so the end text is shown; otherwise it updates
 * the activity's chapter fields and requests the chapter text with a ReaderTextCallback bound to
 * this handler. Message 1001 dismisses the shared loading dialog and renders the chapter. Other
 * message codes are ignored.
 */
package com.pelrimex.zhijwxs;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.book.callback.ReaderTextCallback;
import app.payment.AppConstants;
import app.payment.DeviceInfo;

import network.HttpClient;

public final class ChapterHandler extends Handler {
    public final BookChapterReadActivity readActivity;

    // 1000: load the chapter given in msg.obj; 1001: chapter text is ready to render.
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                String[] chapterInfo = (String[]) msg.obj;
                // The id is written even when empty, so at the end of the book the activity holds
                // an empty chapterId.
                readActivity.chapterId = chapterInfo[0];
                if (TextUtils.isEmpty(readActivity.chapterId)) {
                    if (readActivity.webView != null) {
                        readActivity.webView.runJavascript("document.querySelector(\"#messagediv\").innerHTML=\"-------本书完-------\";");
                    }
                } else {
                    readActivity.isFree = chapterInfo[1];
                    // chapterNumber is not updated here, so it keeps the value of the first
                    // chapter loaded.
                    readActivity.chapterTitle = chapterInfo[2];
                    String detailUrl = AppConstants.novelDataType4Url +
                            "&bookid=" + readActivity.bookId +
                            "&chapterId=" + readActivity.chapterId +
                            "&deviceId=" + DeviceInfo.getHashedDeviceId(readActivity) +
                            "&isFree=" + readActivity.isFree;
                    // No error callback is passed, so a failed request leaves isLoadingNext set.
                    HttpClient.get(readActivity, detailUrl, new ReaderTextCallback(this), null);
                }
                break;
            case 1001:
                if (BookChapterReadActivity.loadingDialog != null) {
                    BookChapterReadActivity.loadingDialog.dismiss();
                }
                BookChapterReadActivity.renderChapter(readActivity);
                break;
        }
    }

    public ChapterHandler(BookChapterReadActivity activity) {
        this.readActivity = activity;
    }
}
