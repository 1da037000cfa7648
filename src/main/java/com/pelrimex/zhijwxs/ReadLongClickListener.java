/*
 * Consumes every long click, so no default long-press action runs.
 */
package com.pelrimex.zhijwxs;

import android.view.View;

public final class ReadLongClickListener implements View.OnLongClickListener {
    public boolean onLongClick(View v) {
        return true;
    }
}
