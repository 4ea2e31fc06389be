/*
 * Shows a list of search strings, putting each one into the item_search_tv_title text view of the
 * row layout passed to the constructor.
 */
package agriculture.technology.free.adapter;

import android.content.Context;

import com.nong.ye.ji.shu.agriculture.technology.R;

import java.util.List;

public class SearchTextAdapter extends BaseListAdapter<String> {

    public SearchTextAdapter(Context context, List<String> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(CommonViewHolder holder, int position) {
        holder.setText(R.id.item_search_tv_title, items.get(position));
    }

}
