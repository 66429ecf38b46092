/*
 * Keeps rows in its own list and serves them through BaseAdapter. getView calls createViewHolder
 * only when there is no view to reuse, tags the new view with the holder, and calls bindViewHolder
 * for every row. Subclasses must therefore set all row state in bind. Changing the data through
 * setDataSource notifies observers such as a ListView or FlowLayout.
 */
package zalbefen.dev.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** List adapter over a data source, with one view holder per row view. */
public abstract class LBaseAdapter<T, VH extends LBaseAdapter.ViewHolder> extends BaseAdapter {

    private final Context context;
    /**
     * The adapter's own list; setDataSource copies the given rows into it.
     */
    private final List<T> dataSource = new ArrayList<>();

    public LBaseAdapter(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    public abstract void bindViewHolder(VH holder, T data, int position);

    protected abstract VH createViewHolder(ViewGroup parent, int position);

    /** Replaces the rows. */
    public void setDataSource(List<T> data) {
        setDataSource(data, true);
    }

    /** Replaces the rows when clearFirst, else appends; a null list adds nothing. */
    public void setDataSource(List<T> data, boolean clearFirst) {
        if (clearFirst) dataSource.clear();
        if (data != null) dataSource.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Changes made through it are not announced until notifyDataSetChanged
     * is called.
     */
    public List<T> getDateSource() {
        return dataSource;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public T getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the data change.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            // A new view gets its holder as its tag, so a reused view can hand the holder back
            // through getTag.
            holder = createViewHolder(parent, position);
            convertView = ((ViewHolder) holder).convertView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        ((ViewHolder) holder).position = position;
        bindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    /** Holds a row view; the view is stored before subclass field initialisers run, so they may call get(). */
    public static class ViewHolder {
        private final View convertView;
        private int position;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V get(int id) {
            return (V) convertView.findViewById(id);
        }

        public int getCurrentPosition() {
            return position;
        }
    }
}
