/*
 * Writes the reader's font size and line height synchronously with commit, one key each in
 * fiction_config, storing any int as given without a range check.
 */
package app.payment;

import android.content.Context;

/**
 * The reader's font size and line height in fiction_config, which the reader page reads.
 */
public final class ReaderPrefs {
    public static void setFontSize(Context context, int fontSize) {
        context.getSharedPreferences("fiction_config", Context.MODE_PRIVATE).edit().putInt("FICTION_FONTSEIZE", fontSize).commit();
    }

    public static void setLineHeight(Context context, int lineHeight) {
        context.getSharedPreferences("fiction_config", Context.MODE_PRIVATE).edit().putInt("FICTION_LINEHEIGHT", lineHeight).commit();
    }
}
