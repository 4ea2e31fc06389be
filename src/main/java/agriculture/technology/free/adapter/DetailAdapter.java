/*
 * Shows a list of DetailInfo entries as numbered rows with a title, body text and an optional
 * picture found by drawable name. setDetails copies the given entries into the adapter's own list
 * and redraws, and onBindViewHolder fills each row, resetting every field so a recycled row shows
 * nothing left over.
 */
package agriculture.technology.free.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import agriculture.technology.free.MyApp;
import agriculture.technology.free.bean.DetailInfo;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter {
    private ArrayList<DetailInfo> details = new ArrayList<>();

    /**
     * Looks the name up among this package's drawables; getIdentifier gives 0 when there is no
     * match.
     */
    public int getDrawableId(String imageName) {
        return MyApp.appContext.getResources().getIdentifier(
            imageName, "drawable", MyApp.appContext.getPackageName());
    }

    public void setDetails(ArrayList<DetailInfo> details) {
        // A null list leaves the current rows unchanged.
        if (details == null) {
            return;
        }
        this.details.clear();
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        DetailInfo detail = details.get(position);
        if (detail.title != null) {
            // Numbers rows from one: position 0 with title Soil shows 1.Soil.
            detailViewHolder.titleText.setText(String.valueOf(position+1) + "." + detail.title);
        } else {
            detailViewHolder.titleText.setText("");
        }
        if (detail.content != null) {
            detailViewHolder.contentText.setText(detail.content);
        } else {
            detailViewHolder.contentText.setText("");
        }
        if (detail.image != null) {
            int imageId = getDrawableId(detail.image);
            // A zero id means the name matched no drawable, so the picture is cleared instead.
            if (imageId != 0) {
                RequestBuilder<Drawable> request = Glide.with(holder.itemView.getContext()).load(imageId);
                // Asks Glide not to keep this local drawable in its disk cache.
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.into(detailViewHolder.imageView);
            } else {
                detailViewHolder.imageView.setImageResource(0);
            }
        } else {
            detailViewHolder.imageView.setImageResource(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same item_detail layout; viewType is ignored.
        return new DetailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail, viewGroup, false));
    }

    /**
     * Caches the three child views of item_detail so binding does no lookups.
     */
    private class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView contentText;
        ImageView imageView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_item_detail);
            imageView = itemView.findViewById(R.id.item_detail_figure);
            contentText = itemView.findViewById(R.id.item_detail_content);
        }
    }
}
