/*
 * Backs an AdapterView from a list of items and one layout resource: getView gets a
 * CommonViewHolder, recycled or new, and hands it with the position to the subclass's bindView,
 * which fills the row.
 */
package agriculture.technology.free.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected int layoutId;

    public BaseListAdapter(Context context,  List<T> items , int layoutId) {
        this.context = context;
        // The list is kept by reference, so changes made to it show after notifyDataSetChanged.
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract void bindView(CommonViewHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommonViewHolder holder = CommonViewHolder.obtain(context, convertView, layoutId, parent, position);
        bindView(holder, position);
        return holder.getView();
    }
}
