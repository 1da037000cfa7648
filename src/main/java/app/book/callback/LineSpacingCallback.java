/*
 * Applies a reading density preset. The mode picks a line height percentage and a font size, both
 * are saved to reader preferences, and they are then applied to the open page through injected
 * JavaScript.
 */
package app.book.callback;

import app.dialog.ReadSettingsDialog;
import app.payment.ReaderPrefs;
import com.pelrimex.zhijwxs.BookChapterReadActivity;

public final class LineSpacingCallback implements ReadSettingsDialog.ReadSettingsListener {
    public final BookChapterReadActivity activity;

    public LineSpacingCallback(BookChapterReadActivity activity) {
        this.activity = activity;
    }

    public final void onLineSpacingChange(int mode) {
        int lineHeight;
        int fontSize;
        // Mode 1 gives 200% and 25px, and mode 3 gives 120% and 15px; any other mode, such as 0 or
        // 2, gets 160% and 20px.
        if (mode == 1) {
            lineHeight = 200;
            fontSize = 25;
        } else if (mode != 3) {
            lineHeight = 160;
            fontSize = 20;
        } else {
            lineHeight = 120;
            fontSize = 15;
        }
        ReaderPrefs.setLineHeight(activity, lineHeight);
        ReaderPrefs.setFontSize(activity, fontSize);
        // For mode 1 the script sets lineHeight to "200%" and fontSize to "25px" inside a
        // zero-delay setTimeout.
        String jsCode = "setTimeout(function(){document.body.style.lineHeight=\""
                        + lineHeight
                        + "%\";document.body.style.fontSize=\""
                        + fontSize
                        + "px\"},0);";
        activity.webView.runJavascript(jsCode);
    }
}
