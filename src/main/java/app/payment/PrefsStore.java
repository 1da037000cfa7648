/*
 * Reads and writes the app's settings in the zhijbookconfig shared preferences: device ids,
 * counters, funnel book ids, user info, search history and reading history. Lists are kept as
 * delimited strings. Reading history puts "∑" between books and "Σ" between a book's fields, and
 * funnel book ids use "|". Most writers use commit, which blocks until the value is stored, while
 * addFunnelBookId uses apply.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class PrefsStore {
    public static final ArrayList invalidDeviceIds = new ArrayList(Arrays.asList("0000000000000000", "00000000-0000-0000-0000-000000000000"));

    /**
     * Returns an empty string when no id has been stored.
     */
    public static String getDeviceId(Context context) {
        return context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("THE_DEVICE_ID", "");
    }

    /**
     * The server knows the user by the device id.
     */
    public static String getUserId(Context context) {
        return getDeviceId(context);
    }

    public static String getOaid(Context context) {
        return context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("thedeviceoaid", "");
    }

    public static int getOpenAppTimes(Context context) {
        return context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getInt("OPENAPPTIMES", 0);
    }

    /**
     * Keyed per version name, so each app version starts at 0 until its own status is saved.
     */
    public static int getAuditStatus(Context context) {
        String versionName = DeviceInfo.getVersionName(context);
        return context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getInt("audit" + versionName, 0);
    }

    public static String getFunnelBookIds(Context context) {
        return context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("FUNNELEVENTSBOOKID", "");
    }

    /**
     * Returns a new mutable list; a missing or empty value gives an empty list, not a list holding
     * one empty string.
     */
    public static ArrayList getReadBookHistory(Context context) {
        String thestr = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("READBOOKINFOHISTORY", "");
        if (!TextUtils.isEmpty(thestr)) {
            return new ArrayList(Arrays.asList(thestr.split("∑")));
        }
        return new ArrayList();
    }

    /**
     * Chapter ids are stored per book under a key ending in the book id, and saveReadHistory
     * writes them.
     */
    public static String getReadChapterId(Context context, String bookId) {
        return context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("READCHAPTERIDHISTORY_" + bookId, "");
    }

    public static void addFunnelBookId(Context context, String id) {
        String idsStr = getFunnelBookIds(context);
        // Ids are "|"-separated; compare whole entries only
        if(TextUtils.isEmpty(id) || ("|" + idsStr + "|").contains("|" + id + "|")) {
            return;
        }
        // The first id is stored on its own and later ones are appended after "|", e.g. "12" and
        // then "12|34".
        if(TextUtils.isEmpty(idsStr)) {
            context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("FUNNELEVENTSBOOKID", id).apply();
        } else {
            context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("FUNNELEVENTSBOOKID", idsStr + "|" + id).apply();
        }
    }

    public static void saveMoneyNumber(Activity activity, String money) {
        activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("MONEYNUMBER", money).commit();
    }

    public static void saveSearchHistory(Context context, String searchhistory) {
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("SEARCHHISTORY", searchhistory).commit();
    }

    public static void saveUserInfo(Context context, String userinfo) {
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("THEUSERINFO", userinfo).commit();
    }

    public static void saveFunnelOmitEvent(Context context, String value) {
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("FUNNELOMITEVENT", value).commit();
    }

    public static boolean isNightMode(Context context) {
        return context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("NOVELNIGHTMODE", false);
    }

    public static void saveReadHistory(Context context, String bookId, String bookName, String bookIcon, String chapterId, String chapterName) {
        ArrayList readBookHistory = getReadBookHistory(context);
        // Walks backwards so that a removal does not shift entries still to be checked. Every
        // entry for bookId is dropped, so each book appears at most once.
        int i = readBookHistory.size() - 1;
        while (i >= 0) {
            if(readBookHistory.get(i).toString().startsWith(bookId + "Σ")) {
                readBookHistory.remove(i);
            }
            i -= 1;
        }
        // Entries are "Σ"-separated fields, joined with "∑"; the latest book comes first
        readBookHistory.add(0, bookId + "Σ" + bookName + "Σ" + bookIcon);
        String value = "";
        for(i = 0; i < readBookHistory.size(); i++) {
            value = (value + readBookHistory.get(i)) + "∑";
        }
        // Drops the trailing "∑"; the list cannot be empty here, because the new entry was just
        // added.
        value = value.substring(0,value.length()-1);
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("READBOOKINFOHISTORY", value).commit();
        // Only the book list holds name and icon; chapter id and chapter name go into their own
        // per-book keys.
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("READCHAPTERIDHISTORY_" + bookId, chapterId).commit();
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("READCHAPTERNAMEHISTORY_" + bookId, chapterName).commit();
    }

    public static Boolean isUserExit(Activity activity) {
        return activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("USEREXIT", false);
    }
}
