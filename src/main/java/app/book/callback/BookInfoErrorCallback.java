/*
 * Shows a fixed toast when the reader's book-info request fails, or goes on to payment on the paid
 * page once the agreement dialog is accepted.
 */
package app.book.callback;

import android.widget.Toast;

import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.BookPaidActivity;

import app.dialog.AgreementDialog;
import network.ReaderEventListener;

/**
 * One listener shared by two hosts: the reader's failed book-info request, and the paid page's
 * agreement dialog. The target's type must match the call, or the cast throws.
 */
public final class BookInfoErrorCallback implements ReaderEventListener, AgreementDialog.AgreementListener {
    public final Object target;

    public BookInfoErrorCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(String error) {
        // The error text is ignored, so the user always sees the same message.
        Toast.makeText((BookChapterReadActivity) target, "获取小说资源出错，请稍后重试...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Ticks the agreement box, then pays as the pay button does.
     */
    @Override
    public final void onAgreed() {
        BookPaidActivity activity = (BookPaidActivity) target;
        // Ticked first, so the box is already checked when checkAgreementAndPay runs.
        activity.agreementCheckBox.setChecked(true);
        activity.checkAgreementAndPay();
    }
}
