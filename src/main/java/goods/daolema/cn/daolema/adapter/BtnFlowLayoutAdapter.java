/*
 * Turns a list of BtnFlowLayoutBean into fixed-width text buttons for a FlowLayout.
 * createViewHolder builds each button view, and bindViewHolder sets its label and click handler. A
 * tap passes that row's bean to the listener set through setOnFlowItemClick. The listener is read
 * at tap time, so it may be set before or after binding.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Bean.BtnFlowLayoutBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.fulllist.FlowLayout;

/**
 * Action buttons of an order, shown in a FlowLayout; a tap hands the button's bean to the
 * listener.
 */
public class BtnFlowLayoutAdapter extends LBaseAdapter<BtnFlowLayoutBean, BtnFlowLayoutAdapter.MViewHolder> {
    /**
     * This can stay null; taps are then ignored.
     */
    private onFlowItemClick onFlowItemClick;

    public BtnFlowLayoutAdapter(Context context) {
        super(context);
    }

    public interface onFlowItemClick {
        void onClicks(BtnFlowLayoutBean bean);
    }

    public void setOnFlowItemClick(onFlowItemClick onFlowItemClick) {
        this.onFlowItemClick = onFlowItemClick;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, final BtnFlowLayoutBean data, int position) {
        holder.textView.setText(data.getBtnName());
        // Each bind sets a new listener, so the view reports the bean it was last bound to and not
        // an earlier one.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFlowItemClick != null) {
                    onFlowItemClick.onClicks(data);
                }
            }
        });
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        TextView textView = (TextView) View.inflate(getContext(), R.layout.single_textview, null);
        // Right and bottom margins of 10 dp space the buttons, and the fixed 80 dp width lines up
        // labels of different lengths. The padding values 10 and 8 are raw pixels, not dp.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = ImageUtils.dip2px(getContext(), 10);
        lp.bottomMargin = ImageUtils.dip2px(getContext(), 10);
        textView.setLayoutParams(lp);
        textView.setWidth(ImageUtils.dip2px(getContext(), 80));
        textView.setPadding(10, 8, 10, 8);
        return new MViewHolder(textView);
    }

    class MViewHolder extends ViewHolder {
        private final TextView textView;

        public MViewHolder(View convertView) {
            super(convertView);
            textView = (TextView) convertView;
        }
    }
}
