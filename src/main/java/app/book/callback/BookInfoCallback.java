/*
 * Handles replies for whichever host it was built with: onResult writes the book's name, cover and
 * raw reply onto a BookChapterReadActivity, and onGetOaid forwards the OAID to a
 * SplashActivityCallback's activity handler.
 */
package app.book.callback;

import android.os.Message;

import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

import network.ReaderEventListener;

/**
 * One listener shared by two hosts: the reader's book-info reply, and the OAID answer on the splash
 * screen. The target's type must match the call, or the cast throws.
 */
public final class BookInfoCallback implements ReaderEventListener, UMConfigure.OnGetOaidListener {
    public final Object target;

    public BookInfoCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(String result) {
        BookChapterReadActivity activity = (BookChapterReadActivity) target;
        try {
            // A missing "data", "name" or "coverImg" throws and is only printed; fields set before
            // the failure stay, so bookName can change while bookIcon and bookInfoJson keep their
            // old values.
            JSONObject data = new JSONObject(result).getJSONObject("data");
            activity.bookName = data.getString("name");
            activity.bookIcon = data.getString("coverImg");
            activity.bookInfoJson = result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the OAID to the splash screen as message 1000, which moves on to the main screen.
     */
    @Override
    public final void onGetOaid(String oaid) {
        SplashActivityCallback client = (SplashActivityCallback) target;
        // obtainMessage takes a pooled Message with what 1000 and obj set to the OAID; sendMessage
        // queues it on the handler's thread, so this may be called from any thread.
        Message msg = client.activity.oaidHandler.obtainMessage(1000, oaid);
        client.activity.oaidHandler.sendMessage(msg);
    }
}
