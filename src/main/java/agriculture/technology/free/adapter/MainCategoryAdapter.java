/*
 * Shows main categories as rows with a name and a square picture sized from the screen width, and
 * opens CommonActivity for the tapped category. setCategories replaces the rows with a copy of the
 * given list and redraws; onBindViewHolder sizes the picture, fills name and picture, and sets the
 * click target.
 */
package agriculture.technology.free.adapter;

import com.bumptech.glide.Glide;

import agriculture.technology.free.MyApp;
import agriculture.technology.free.activity.CommonActivity;
import agriculture.technology.free.bean.MainCategoryInfo;
import agriculture.technology.free.util.DisplayUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.ArrayList;

public class MainCategoryAdapter extends RecyclerView.Adapter {
    private ArrayList<MainCategoryInfo> categories = new ArrayList<>();
    /**
     * Side of the square picture in pixels.
     */
    private int itemSize;

    public MainCategoryAdapter() {
        // Takes 90 pixels off the screen width and halves it with integer division: a 1080-pixel
        // screen gives (1080 - 90) / 2 = 495.
        itemSize = (DisplayUtil.getScreenWidth(MyApp.appContext) - 90) / 2;
    }

    public void setCategories(ArrayList<MainCategoryInfo> categories) {
        // The argument must not be null; its entries are copied, so later changes to the caller's
        // list don't show.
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
        MainCategoryViewHolder categoryViewHolder = (MainCategoryViewHolder) holder;
        // A size of zero from the constructor is computed again at bind time.
        if (itemSize == 0) {
            itemSize = (DisplayUtil.getScreenWidth(MyApp.appContext) - 90) / 2;
        }
        categoryViewHolder.figureView.getLayoutParams().width = itemSize;
        categoryViewHolder.figureView.getLayoutParams().height = itemSize;
        final MainCategoryInfo category = categories.get(position);
        if (category.name != null) {
            categoryViewHolder.nameText.setText(category.name);
        }
        if (category.imageIndex != 0) {
            Glide.with(categoryViewHolder.itemView.getContext()).load(category.imageIndex).into(categoryViewHolder.figureView);
        }

        // Each bind sets a new listener, so a recycled row opens the category it now shows; the
        // final local is captured for that.
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startFromCategory(v.getContext(),
                    category.categoryIndex, category.name);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MainCategoryViewHolder(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_main_recycle_main, viewGroup, false));
    }

    private class MainCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView figureView;

        public MainCategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
            figureView = itemView.findViewById(R.id.item_figure);
        }
    }
}
