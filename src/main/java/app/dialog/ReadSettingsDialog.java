/*
 * Bottom panel of reading settings with three size options and a night-mode toggle. initViews
 * reads the night flag through PrefsStore and the stored font size from the "fiction_config"
 * preferences. It then styles the panel and highlights the option matching that size. Every
 * permitted tap closes the dialog first. A size option then passes 1, 2 or 3 to the listener's
 * onLineSpacingChange, and the toggle flips the stored night flag and has the reading activity
 * re-apply its theme. When set, the listener must be a LineSpacingCallback, since onClick casts it
 * to that type.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.callback.LineSpacingCallback;
import app.payment.DeviceInfo;
import app.payment.PrefsStore;

import base.ProgressDialog;

import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.R;

public final class ReadSettingsDialog extends ProgressDialog implements View.OnClickListener {
    public LinearLayout container;
    public TextView titleLabel;
    /**
     * Options 1, 2 and 3 in layout order; initViews highlights exactly one of them and onClick
     * forwards the matching number.
     */
    public TextView sizeOption1;
    public TextView sizeOption2;
    public TextView sizeOption3;
    public TextView themeLabel;
    public ImageView nightModeToggle;
    public ReadSettingsListener listener;
    public Context context;

    public ReadSettingsDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_read_settings;
    }

    @Override
    public void initViews() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Overrides the CENTER gravity placed in params above, so the panel sits at the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);
        this.container = (LinearLayout)this.findViewById(R.id.layout_content);
        this.titleLabel = (TextView)this.findViewById(R.id.title_label);
        this.sizeOption1 = (TextView)this.findViewById(R.id.option_size_1);
        this.sizeOption2 = (TextView)this.findViewById(R.id.option_size_2);
        this.sizeOption3 = (TextView)this.findViewById(R.id.option_size_3);
        this.themeLabel = (TextView)this.findViewById(R.id.theme_label);
        this.nightModeToggle = (ImageView)this.findViewById(R.id.night_mode);
        this.sizeOption1.setOnClickListener(this);
        this.sizeOption2.setOnClickListener(this);
        this.sizeOption3.setOnClickListener(this);
        this.nightModeToggle.setOnClickListener(this);
        // Read once here, so the toggle icon and colours show the mode as it stood when the views
        // were set up.
        boolean isNight = PrefsStore.isNightMode(this.context);
        this.nightModeToggle.setImageDrawable(this.context.getResources().getDrawable(isNight ? R.mipmap.icon_night_mode_select_night_mode : R.mipmap.icon_night_mode_select_normal));
        this.container.setBackground(this.context.getResources().getDrawable(isNight ? R.drawable.shape_chapter_list_night_bg : R.drawable.shape_chapter_list_day_bg));
        this.titleLabel.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
        this.themeLabel.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
        SharedPreferences preferences = this.context.getSharedPreferences("fiction_config", Context.MODE_PRIVATE);
        // Defaults to 20 when the key has never been written, which highlights option 2 below.
        int sizeValue = preferences.getInt("FICTION_FONTSEIZE", 20);
        // A stored 25 highlights option 1 with the selected background and colour. The other two
        // get the day or night highlight background and the plain list text colour.
        if (sizeValue == 25) {
            this.sizeOption1.setBackground(this.context.getResources().getDrawable(R.drawable.shape_change_reader_size_bg));
            this.sizeOption2.setBackground(this.context.getResources().getDrawable(isNight ? R.drawable.shape_reader_view_highlight_night_bg : R.drawable.shape_reader_view_highlight_day_bg));
            this.sizeOption3.setBackground(this.context.getResources().getDrawable(isNight ? R.drawable.shape_reader_view_highlight_night_bg : R.drawable.shape_reader_view_highlight_day_bg));
            this.sizeOption1.setTextColor(this.context.getResources().getColor(R.color.reader_font_size_view_choose));
            this.sizeOption2.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
            this.sizeOption3.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
        } else if (sizeValue == 20) {
            // A stored 20 highlights option 2 in the same way.
            this.sizeOption1.setBackground(this.context.getResources().getDrawable(isNight ? R.drawable.shape_reader_view_highlight_night_bg : R.drawable.shape_reader_view_highlight_day_bg));
            this.sizeOption2.setBackground(this.context.getResources().getDrawable(R.drawable.shape_change_reader_size_bg));
            this.sizeOption3.setBackground(this.context.getResources().getDrawable(isNight ? R.drawable.shape_reader_view_highlight_night_bg : R.drawable.shape_reader_view_highlight_day_bg));
            this.sizeOption2.setTextColor(this.context.getResources().getColor(R.color.reader_font_size_view_choose));
            this.sizeOption1.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
            this.sizeOption3.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
        } else {
            // Any other stored value, for example 15 or 30, lands here and highlights option 3.
            this.sizeOption1.setBackground(this.context.getResources().getDrawable(isNight ? R.drawable.shape_reader_view_highlight_night_bg : R.drawable.shape_reader_view_highlight_day_bg));
            this.sizeOption2.setBackground(this.context.getResources().getDrawable(isNight ? R.drawable.shape_reader_view_highlight_night_bg : R.drawable.shape_reader_view_highlight_day_bg));
            this.sizeOption3.setBackground(this.context.getResources().getDrawable(R.drawable.shape_change_reader_size_bg));
            this.sizeOption3.setTextColor(this.context.getResources().getColor(R.color.reader_font_size_view_choose));
            this.sizeOption2.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
            this.sizeOption1.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
        }

    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        if (DeviceInfo.isClickAllowed()) {
            // Closing happens before the switch, so every accepted tap closes the panel, even when
            // no listener is set.
            super.dismiss();
            switch(view.getId()) {
                // With no listener set, the toggle only closes the dialog and the stored flag is
                // left unchanged.
                case R.id.night_mode:
                    if (this.listener != null) {
                        // Flip the stored night mode flag, then let the reader redraw
                        Context ctx = this.context;
                        boolean nightMode = !PrefsStore.isNightMode(ctx);
                        // commit() writes synchronously, so the new flag is stored before
                        // applyReadingTheme runs on the reader. This writes to "zhijbookconfig",
                        // not to "fiction_config".
                        ctx.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putBoolean("NOVELNIGHTMODE", nightMode).commit();
                        ReadSettingsListener settingsListener = this.listener;
                        PrefsStore.isNightMode(this.context);
                        // The listener is cast to LineSpacingCallback to reach its
                        // BookChapterReadActivity. applyReadingTheme runs only after the new flag
                        // has been committed above.
                        BookChapterReadActivity activity = ((LineSpacingCallback)settingsListener).activity;
                        activity.applyReadingTheme();
                    }
                    break;
                // Each option forwards its position number, 1 to 3, rather than the stored font
                // size; the callback decides what each number means.
                case R.id.option_size_1:
                    if (this.listener != null) {
                        ((LineSpacingCallback)this.listener).onLineSpacingChange(1);
                    }
                    break;
                case R.id.option_size_2:
                    if (this.listener != null) {
                        ((LineSpacingCallback)this.listener).onLineSpacingChange(2);
                    }
                    break;
                case R.id.option_size_3:
                    if (this.listener != null) {
                        ((LineSpacingCallback)this.listener).onLineSpacingChange(3);
                    }
            }

        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Empty marker type; onClick reaches the callback through the LineSpacingCallback cast rather
     * than through methods declared here.
     */
    public interface ReadSettingsListener {
    }
}
