/*
 * Bridges the agreement dialog back to the purchase dialog: on agreement it ticks the owner's
 * consent box, then retries the purchase.
 */
package app.dialog;

public final class AgreementAcceptCallback implements AgreementDialog.AgreementListener {

    public final TrialPurchaseDialog owner;

    public AgreementAcceptCallback(TrialPurchaseDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onAgreed() {
        this.owner.agreeCheckBox.setChecked(true);
        this.owner.tryPurchase();
    }
}
