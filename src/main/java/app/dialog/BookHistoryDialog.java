/*
 * Shows a full-width action dialog for one reading-history book, with its cover and name and with
 * close and delete buttons. Any allowed tap dismisses the dialog first. Delete, when a listener is
 * set, removes every stored history entry of the listener's book from shared preferences. It then
 * writes the remaining entries back as one joined string and has the listener's bookshelf fragment
 * reload its history.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.payment.DeviceInfo;
import app.payment.ImageLoader;
import app.payment.PrefsStore;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookHistoryBean;
import com.pelrimex.zhijwxs.fragment.BookshelfFragment;

import java.util.ArrayList;

import base.ProgressDialog;
import ui.listener.BookHistoryCallback;

public final class BookHistoryDialog extends ProgressDialog implements View.OnClickListener {
    public Context context;
    public BookHistoryBean book;

    public ImageView coverImage;
    public TextView bookNameText;
    public TextView closeButton;
    public TextView deleteButton;
    public HistoryListener listener;

    public interface HistoryListener {}

    public BookHistoryDialog(Activity activity, BookHistoryBean bean) {
        super(activity, R.style.CommonDialog);
        this.context = activity;
        this.book = bean;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_history_action;
    }

    @Override
    public final void initViews() {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);
        this.setCanceledOnTouchOutside(true);
        this.coverImage = (ImageView) findViewById(R.id.history_cover_image);
        this.bookNameText = (TextView) findViewById(R.id.history_book_name);
        this.closeButton = (TextView) findViewById(R.id.history_close);
        this.deleteButton = (TextView) findViewById(R.id.history_delete);
        this.closeButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        // The cover and name come from the book passed to the constructor, while deletion below
        // uses the listener's book.
        ImageLoader.load(context, book.getBookIcon(), coverImage);
        bookNameText.setText(this.book.getBookName());
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void show() {
        super.show();
    }


    @Override
    public final void onOpened() {

    }

    @Override
    public final void onClosed() {

    }

    @Override
    public final void onClick(View v) {
        // Taps refused by DeviceInfo.isClickAllowed are dropped before anything closes.
        if (!DeviceInfo.isClickAllowed()) {
            return;
        }
        super.dismiss();
        switch (v.getId()) {
            case R.id.history_delete:
                if (listener != null) {
                    // Drop every history entry of this book and store the remaining entries again
                    BookHistoryCallback callback = (BookHistoryCallback) listener;
                    // The listener must be a BookHistoryCallback, or the cast above throws
                    // ClassCastException.
                    Context activity = callback.fragment.getActivity();
                    String bookId = callback.bean.getBookId();
                    ArrayList list = PrefsStore.getReadBookHistory(activity);
                    int size = list.size();
                    while (--size >= 0) {
                        if (list.get(size).toString().startsWith(bookId + "\u03a3")) {
                            list.remove(size);
                        }
                    }
                    String joined = "";
                    for (int i = 0; i < list.size(); i++) {
                        joined = joined + list.get(i) + "\u2211";
                    }
                    String history = list.size() != 0 ? joined.substring(0, joined.length() - 1) : "";
                    // commit writes synchronously, so loadHistory below reads the updated value.
                    activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit()
                            .putString("READBOOKINFOHISTORY", history).commit();
                    BookshelfFragment fragment = callback.fragment;
                    fragment.loadHistory();
                }
                super.dismiss();
                break;
            case R.id.history_close:
                super.dismiss();
                break;
        }
    }
}
