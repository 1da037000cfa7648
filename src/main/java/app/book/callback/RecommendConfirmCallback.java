/*
 * After the agreement is accepted, ticks the recommend screen's agreement checkbox and pays,
 * through payWithAgreement, for the goods at the position given at construction.
 */
package app.book.callback;

import app.dialog.AgreementDialog;
import com.pelrimex.zhijwxs.BookRecommendActivity;

public final class RecommendConfirmCallback implements AgreementDialog.AgreementListener {
    public final BookRecommendActivity activity;
    public final int position;

    public RecommendConfirmCallback(BookRecommendActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onAgreed() {
        activity.agreementCheckBox.setChecked(true);
        activity.payWithAgreement(position);
    }
}
