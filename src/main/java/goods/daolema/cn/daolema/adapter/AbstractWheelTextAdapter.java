/*
 * Supplies text rows to a wheel view. Subclasses give the item count and the text for each index.
 * getItem and getEmptyItem both go through bind, which reuses a recycled view or inflates the row
 * layout, then writes the text. Observers register and unregister with a DataSetObservable.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are one layout with a text view showing getItemText(index). An empty
 * item is the same layout with no text, so blank rows keep the item height.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    protected Context context;
    private final int itemResourceId;
    private final int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    /**
     * Called only with indices from 0 to getItemsCount()-1; a null result is shown as blank.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index, such as 5 when there are 5 items, gets null instead of a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return bind(convertView, parent, getItemText(index));
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return bind(convertView, parent, "");
    }

    private View bind(View view, ViewGroup parent, CharSequence text) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        // A text id of 0 means the row layout itself is the TextView; otherwise the id is looked
        // up inside the row, and the cast fails if that view is not a TextView.
        TextView textView = (TextView) (itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId));
        textView.setText(text == null ? "" : text);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
