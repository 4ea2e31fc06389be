/*
 * Lists messages as rows with a name and a picture, and opens the message's URL in WebViewActivity
 * when a row is tapped. setMessages replaces the rows with a copy of the given list and redraws;
 * onBindViewHolder fills each row from its entry.
 */
package agriculture.technology.free.adapter;

import com.bumptech.glide.Glide;

import agriculture.technology.free.activity.WebViewActivity;
import agriculture.technology.free.bean.MessageInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; setMessages copies entries in rather than keeping the caller's list.
     */
    private ArrayList<MessageInfo> messages = new ArrayList<>();

    public void setMessages(ArrayList<MessageInfo> messages) {
        // Clearing first means the new list fully replaces the old rows; a null argument is not
        // allowed.
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        final MessageInfo message = messages.get(position);
        if (message.name != null) {
            messageViewHolder.nameText.setText(message.name);
        }
        // Zero means no picture, so the view is cleared of a recycled row's picture.
        if (message.imageIndex != 0) {
            Glide.with(messageViewHolder.itemView.getContext()).load(message.imageIndex).into(messageViewHolder.figureView);
        } else {
            Glide.with(messageViewHolder.itemView.getContext()).clear(messageViewHolder.figureView);
        }

        // Set on every bind so a recycled row opens its current message; the final local keeps the
        // URL for the click.
        messageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(v.getContext(), message.url);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One layout for every row; viewType is ignored.
        return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_message_recycle, viewGroup, false));
    }

    /**
     * Holds the name and picture views found once per inflated row.
     */
    private class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView figureView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
            figureView = itemView.findViewById(R.id.item_figure);
        }
    }
}
