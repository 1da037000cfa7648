/*
 * Records in "zhijbookconfig" that the app-list report succeeded by setting ReportAppListState to
 * true; failure is ignored, so the flag stays unset and nothing is shown to the user.
 */
package app.book.callback;

import android.content.Context;

import com.pelrimex.zhijwxs.MainActivity;

import callback.ResponseCallback;

public final class ReportAppListCallback implements ResponseCallback {
    public final MainActivity activity;

    public ReportAppListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String text) {
        activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE)
                .edit().putBoolean("ReportAppListState", true).commit();
    }

    @Override
    public void onFailure() {

    }
}
