/*
 * Builds one list row from a layout and keeps itself as the root view's tag, so a recycled row can
 * give back its holder; child views are looked up by id once and then cached.
 */
package agriculture.technology.free.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {
    private int position;
    private View rootView;
    private SparseArray<View> views;

    public CommonViewHolder(Context context, int layoutId, ViewGroup parent, int position) {
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        views = new SparseArray<View>();
        rootView.setTag(this);
    }

    public static CommonViewHolder obtain(Context context, View convertView, int layoutId,
                                          ViewGroup parent, int position) {
        if(convertView == null) {
            return new CommonViewHolder(context, layoutId, parent, position);
        } else {
            // convertView must have been made by this class, or the tag cast fails.
            final CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    public View getView() {
        return rootView;
    }

    public <T extends View> T findView(int resId) {
        View view = views.get(resId);
        // A miss, including an earlier lookup that found nothing, searches the view tree again and
        // caches the result.
        if (view == null) {
            view = rootView.findViewById(resId);
            views.put(resId, view);
        }
        return (T)view;
    }

    public CommonViewHolder setText(int resId, String text) {
        ((TextView)findView(resId)).setText(text);
        // Returns the holder so calls can be chained.
        return this;
    }
}
