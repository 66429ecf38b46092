/*
 * Renders a logistics tracking timeline: each WuliuBean becomes a remark, optionally prefixed with
 * its area in brackets, and a date. Row 0 is highlighted in blue with the cir marker image. Other
 * rows use the cir2 image and the text colours the holder saved from the layout when it was
 * created.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.WuliuBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class WuliuDetailAdapter extends LBaseAdapter<WuliuBean, WuliuDetailAdapter.MViewHolder> {
    public WuliuDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, WuliuBean data, int position) {
        // Area "Hub" and remark "Arrived" give "[Hub]Arrived"; an empty or null area shows the
        // remark alone.
        if (!TextUtils.isEmpty(data.getArea_name())) {
            holder.tv_remark.setText("[" + data.getArea_name() + "]" +
                    data.getRemark());
        } else {
            holder.tv_remark.setText(data.getRemark());
        }
        // An empty date clears the TextView's text.
        if (!TextUtils.isEmpty(data.getCreate_date())) {
            holder.tv_date.setText(data.getCreate_date());
        } else {
            holder.tv_date.setText("");
        }
        // Only position 0 sets the blue colour. Other rows get back the layout's own text colours.
        if (position == 0) {
            holder.tv_remark.setTextColor(Color.parseColor("#12b7f5"));
            holder.tv_date.setTextColor(Color.parseColor("#12b7f5"));
            // Both branches load a local marker resource into the same ImageView, so a recycled
            // holder always gets the marker for its current position.
            Glide.with(getContext()).load(R.mipmap.cir).centerCrop().into(holder.cir);
        } else {
            holder.tv_remark.setTextColor(holder.remarkColors);
            holder.tv_date.setTextColor(holder.dateColors);
            Glide.with(getContext()).load(R.mipmap.cir2).centerCrop().into(holder.cir);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup viewGroup, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.wuliu_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private final TextView tv_remark;
        private final TextView tv_date;
        private final ImageView cir;
        private final ColorStateList remarkColors;
        private final ColorStateList dateColors;
        public MViewHolder(View itemView) {
            super(itemView);
            tv_remark = (TextView) get(R.id.tv_remark);
            tv_date = (TextView) get(R.id.tv_date);
            cir = (ImageView) get(R.id.img_cir);
            // These are read before any setTextColor call, so they keep the layout's colours and
            // let a holder that once showed row 0 be restored when it is reused.
            remarkColors = tv_remark.getTextColors();
            dateColors = tv_date.getTextColors();
        }
    }
}
