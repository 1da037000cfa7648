/*
 * Shows a bottom-anchored chapter list for a book, built from the JSON string in chapterJson,
 * which must be set before initViews runs. initViews parses that JSON with Gson into
 * BookChapterBean and flattens every volume's chapters into one list in volume order. It hands
 * that same list to ChapterListAdapter and shows the count in countText. Day or night drawables
 * and colours are picked once from PrefsStore.isNightMode. Tapping the count text closes the
 * dialog, and the reverse button flips the list order in place.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapter.ChapterListAdapter;

import app.payment.DeviceInfo;
import app.payment.PrefsStore;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.ProgressDialog;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookChapterBean;
import com.pelrimex.zhijwxs.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

public final class ChapterListDialog extends ProgressDialog implements View.OnClickListener, ChapterListAdapter.OnChapterClickListener {
    public LinearLayout container;
    public TextView countText;
    public ImageView reverseButton;
    public MaxHeightRecyclerView chapterList;
    public String chapterJson;
    public Context context;
    public ChapterSelectListener listener;
    public ChapterListAdapter adapter;
    /**
     * Raw list shared by reference with adapter.chapters, so any change here is what the adapter
     * draws after notifyDataSetChanged. It holds ChaptersBean entries; initViews appends to it and
     * never clears it.
     */
    public ArrayList chapters = new ArrayList();

    public ChapterListDialog(Context context) {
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
        return R.layout.dialog_chapter_list;
    }

    @Override
    public void initViews() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // This call replaces the CENTER gravity set in params just above, so the dialog ends up
        // pinned to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);
        this.container = (LinearLayout)this.findViewById(R.id.layout_content);
        this.countText = (TextView)this.findViewById(R.id.count_text);
        this.countText.setOnClickListener(this);
        this.reverseButton = (ImageView)this.findViewById(R.id.reverse_button);
        this.reverseButton.setOnClickListener(this);
        this.chapterList = (MaxHeightRecyclerView)this.findViewById(R.id.chapter_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        this.chapterList.setLayoutManager(layoutManager);
        this.adapter = new ChapterListAdapter(this.context);
        this.chapterList.setAdapter(this.adapter);
        this.adapter.listener = this;
        // Read once here, so the panel keeps these colours while it is open even if the stored
        // mode changes.
        boolean isNight = PrefsStore.isNightMode(this.context);

        this.container.setBackground(this.context.getResources().getDrawable(isNight ? R.drawable.shape_chapter_list_night_bg : R.drawable.shape_chapter_list_day_bg));
        this.countText.setTextColor(this.context.getResources().getColor(isNight ? R.color.reader_menu_list_night : R.color.reader_menu_list_day));
        this.countText.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(isNight ? R.mipmap.icon_night_down : R.mipmap.icon_day_down), (Drawable)null, (Drawable)null, (Drawable)null);
        this.reverseButton.setImageDrawable(this.context.getResources().getDrawable(isNight ? R.mipmap.icon_reverse_night_mode : R.mipmap.icon_reverse_day_mode));
        // With chapterJson null or empty nothing is parsed: the list stays empty, countText keeps
        // its layout text and no toast appears.
        if (!TextUtils.isEmpty(this.chapterJson)) {
            BookChapterBean bookChapterBean = (BookChapterBean)(new Gson()).fromJson(this.chapterJson, BookChapterBean.class);
            // Only a response whose code equals "A00000" is read; any other code leaves the list
            // empty with no count and no message. Malformed JSON makes Gson throw
            // JsonSyntaxException out of initViews.
            if (bookChapterBean.getCode().equals("A00000")) {
                List<BookChapterBean.DataBean.VolumesBean> volumes = bookChapterBean.getData().getVolumes();
                int l = 0;

                // Example: two volumes holding 3 and 4 chapters add 7 entries, first the 3 from
                // volume 0 and then the 4 from volume 1, and countText then reads "共7章".
                for(int volumeCount = volumes.size(); l < volumeCount; ++l) {
                    List<BookChapterBean.DataBean.VolumesBean.ChaptersBean> list = volumes.get(l).getChapters();
                    int i = 0;

                    for(int chapterCount = list.size(); i < chapterCount; ++i) {
                        BookChapterBean.DataBean.VolumesBean.ChaptersBean bean = list.get(i);
                        this.chapters.add(bean);
                    }
                }

                this.adapter.chapters = this.chapters;
                this.adapter.notifyDataSetChanged();
                this.countText.setText("共" + this.chapters.size() + "章");
                // A valid response with no chapters still shows "共0章" and also raises a short
                // toast saying the catalogue could not be loaded.
                if (this.chapters.size() == 0) {
                    Toast.makeText(this.context, "获取小说目录出错，请稍后重试...", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Taps are ignored entirely unless DeviceInfo.isClickAllowed() returns true.
        if (DeviceInfo.isClickAllowed()) {
            switch(view.getId()) {
                case R.id.count_text:
                    super.dismiss();
                    break;
                case R.id.reverse_button:
                    // This reverses the shared list in place, so each tap switches between
                    // original and reversed order. adapter.chapters already points at this same list.
                    Collections.reverse(this.chapters);
                    this.adapter.chapters = this.chapters;
                    this.adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ChapterSelectListener {
        void onChapterSelected(String chapter, boolean flag);
    }
}
