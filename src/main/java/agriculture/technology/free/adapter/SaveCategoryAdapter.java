/*
 * Lists categories as rows with a name and a picture, and on a tap opens CommonActivity through
 * startFromDraw with the category's name and JSON file name. setCategories swaps in a copy of the
 * given list and redraws; onBindViewHolder fills each row and replaces its click listener.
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

public class SaveCategoryAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy; entries are added only through setCategories.
     */
    private ArrayList<CategoryInfo> categories = new ArrayList<>();

    public void setCategories(ArrayList<CategoryInfo> categories) {
        // The argument must not be null; clearing first makes it a full replacement.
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
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        final CategoryInfo category = categories.get(position);
        if (category.name != null) {
            categoryViewHolder.nameText.setText(category.name);
        }
        // Zero means no image, so the view is cleared of a recycled row's picture.
        if (category.imageIndex != 0) {
            Glide.with(holder.itemView.getContext()).load(category.imageIndex).into(categoryViewHolder.figureView);
        } else {
            Glide.with(holder.itemView.getContext()).clear(categoryViewHolder.figureView);
        }

        // Replaced on each bind, so a recycled row opens the category it now shows, not the one
        // bound before.
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startFromDraw(v.getContext(), category.name, category.jsonFileName);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses item_save_recycle for every row; viewType is ignored.
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_save_recycle, viewGroup, false));
    }

    /**
     * Finds the name and picture views once when a row is inflated.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView figureView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
            figureView = itemView.findViewById(R.id.item_figure);
        }
    }
}
