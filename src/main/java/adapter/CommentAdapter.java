/*
 * Shows a list of commenters, each with a round avatar, name and comment text. The constructor
 * keeps a reference to the caller's list, so rows reflect whatever that list holds when the
 * adapter is next notified. The list must not be null, since getItemCount reads its size.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.CommentatorInfo;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public List<CommentatorInfo> commentators;

    public CommentAdapter(Context context, List<CommentatorInfo> commentators) {
        this.context = context;
        this.commentators = commentators;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
        // Inflated with no parent, so the item root's XML layout params are not resolved against
        // the RecyclerView.
        View view = View.inflate(context, R.layout.home_comment_item, null);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        String icon = commentators.get(position).getIcon();
        // Builds the Glide options: a CenterCrop step with CENTER_OUTSIDE downsampling, then a
        // CircleCrop step with CENTER_INSIDE downsampling, plus a placeholder avatar shown while
        // loading and high request priority.
        BaseRequestOptions baseOptions = (RequestOptions) new RequestOptions().transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
        RequestOptions options = ((RequestOptions) baseOptions.transform(DownsampleStrategy.CENTER_INSIDE, new CircleCrop()))
                .placeholder(R.mipmap.individual_av_headpicture).priority(Priority.HIGH);
        RequestManager requestManager = Glide.with(context);
        // Requests a Drawable through the RequestManager for this context and loads the icon URL
        // into the avatar view using the options above.
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                .load(icon).apply(options).into(viewHolder.avatarView);
        viewHolder.nameView.setText(commentators.get(position).getName());
        viewHolder.commentView.setText(commentators.get(position).getComment());
    }

    @Override
    public int getItemCount() {
        return commentators.size();
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView commentView;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.commentator);
            commentView = itemView.findViewById(R.id.comment);
        }
    }
}
