/*
 * Binds each FlowLayoutBean to a tag view whose look depends on whether its position equals
 * currentSelection. setSelection changes that index and notifies observers, so a FlowLayout
 * showing this adapter rebuilds every tag. A tap does not move the highlight by itself: it only
 * forwards the position to the listener, which must call setSelection for the new tag to turn
 * blue.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.FlowLayoutBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.fulllist.FlowLayout;

/**
 * Video type tags in a FlowLayout; the selected tag (the first one until setSelection) is
 * highlighted, and a tap is reported to the item click listener with the tag's position.
 */
public class FlowLayoutAdapter extends LBaseAdapter<FlowLayoutBean, FlowLayoutAdapter.MViewHolder> {
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row. It is not checked against the row count, so a value past the
     * end highlights nothing.
     */
    private int currentSelection = 0;

    public FlowLayoutAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelection(int pos) {
        currentSelection = pos;
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(MViewHolder holder, FlowLayoutBean data, final int position) {
        holder.tv_content.setText(data.getType_name());
        // Example: after setSelection(2), row 2 gets the blue shape and white text, and every
        // other row gets gray with black text. Both branches set both properties, since a re-bound
        // view would otherwise keep its old colours.
        if (currentSelection == position) {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_blue_five);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.white_text));
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_gray);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // No AdapterView exists here, so the parent argument is null and the position
                    // doubles as the id.
                    onItemClickListener.onItemClick(null, v, position, position);
                }
            }
        });
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        View view = View.inflate(getContext(), R.layout.graidview_item, null);
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 10dp on the right and bottom space the tags apart, and FlowLayout counts them
        // when it wraps rows.
        lp.rightMargin = ImageUtils.dip2px(getContext(), 10);
        lp.bottomMargin = ImageUtils.dip2px(getContext(), 10);
        view.setLayoutParams(lp);
        return new MViewHolder(view);
    }

    class MViewHolder extends ViewHolder {
        private final TextView tv_content;

        public MViewHolder(View convertView) {
            super(convertView);
            tv_content = get(R.id.tv_content);
        }
    }
}
