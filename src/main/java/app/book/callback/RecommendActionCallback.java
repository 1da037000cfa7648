/*
 * After the user agrees in the agreement dialog, ticks the recommend screen's agreement checkbox
 * and then starts the purchase through buyNow.
 */
package app.book.callback;

import app.dialog.AgreementDialog;
import com.pelrimex.zhijwxs.BookRecommendActivity;

public final class RecommendActionCallback implements AgreementDialog.AgreementListener {
    public final BookRecommendActivity activity;

    public RecommendActionCallback(BookRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgreed() {
        activity.agreementCheckBox.setChecked(true);
        activity.buyNow();
    }
}
