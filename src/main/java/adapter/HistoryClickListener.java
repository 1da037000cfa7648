/*
 * Handles a tap on a reading-history row by opening BookChapterReadActivity at the saved chapter.
 * It does nothing while the adapter has no clickListener; otherwise clickListener must be a
 * BookshelfFragment.HistoryLongPressListener.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.bean.BookHistoryBean;
import com.pelrimex.zhijwxs.fragment.BookshelfFragment;

public final class HistoryClickListener
implements View.OnClickListener {
   public final BookHistoryAdapter adapter;
   public final int position;

   @Override
   public final void onClick(View v) {
      if (adapter.clickListener != null) {
         BookshelfFragment frag = ((BookshelfFragment.HistoryLongPressListener)(adapter.clickListener)).fragment;
         Activity act = frag.getActivity();

         Intent intent = new Intent(act, BookChapterReadActivity.class);
         // The ids are looked up at tap time in the fragment's books list, by the position
         // captured when the row was bound, and passed as strings.
         String extra = "" + ((BookHistoryBean)(frag.books).get(position)).getBookId();
         intent.putExtra("bookId", extra);
         extra = "" + ((BookHistoryBean)(frag.books).get(position)).getChapterId();
         intent.putExtra("chapterId", extra);
         frag.startActivity(intent);
      }
   }

   public HistoryClickListener(BookHistoryAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
}
