/*
 * Lists categories like SaveCategoryAdapter, with the same layout and the same tap action through
 * CommonActivity.startFromDraw, but allows null entries in the list. A null entry is bound as a
 * blank row with no picture and no click listener; other entries are filled with name and picture
 * and open their category on a tap.
 */
package agriculture.technology.free.adapter;

import com.bumptech.glide.Glide;

import agriculture.technology.free.activity.CommonActivity;
import agriculture.technology.free.bean.CategoryInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;

public class SaveCategoryNullCheckAdapter extends RecyclerView.Adapter {
    /**
     * Null entries may be stored here; setCategories copies them in unchanged.
     */
    private ArrayList<CategoryInfo> categories = new ArrayList<>();

    public void setCategories(ArrayList<CategoryInfo> categories) {
        // The list itself must not be null; clearing first makes it a full replacement.
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryNullCheckViewHolder categoryNullCheckViewHolder = (CategoryNullCheckViewHolder) holder;
        // get throws for a position outside the list, but a stored null is returned and handled
        // below.
        final CategoryInfo category = categories.get(position);
        // A null entry clears the row, so a reused row keeps no text, picture or click target of
        // the category it showed before.
        if (category == null) {
            categoryNullCheckViewHolder.nameText.setText("");
            Glide.with(holder.itemView.getContext()).clear(categoryNullCheckViewHolder.figureView);
            categoryNullCheckViewHolder.itemView.setOnClickListener(null);
            return;
        }
        if (category.name != null) {
            categoryNullCheckViewHolder.nameText.setText(category.name);
        }
        // Zero means no image, so the view is cleared.
        if (category.imageIndex != 0) {
            Glide.with(holder.itemView.getContext()).load(category.imageIndex).into(categoryNullCheckViewHolder.figureView);
        } else {
            Glide.with(holder.itemView.getContext()).clear(categoryNullCheckViewHolder.figureView);
        }

        // Replaced on each bind; the final local keeps this entry's name and file name for the
        // click.
        categoryNullCheckViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startFromDraw(v.getContext(), category.name, category.jsonFileName);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Same item_save_recycle layout for every row; viewType is ignored.
        return new CategoryNullCheckViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_save_recycle, viewGroup, false));
    }

    /**
     * Finds the name and picture views once when a row is inflated.
     */
    private class CategoryNullCheckViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView figureView;

        public CategoryNullCheckViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
            figureView = itemView.findViewById(R.id.item_figure);
        }
    }
}
