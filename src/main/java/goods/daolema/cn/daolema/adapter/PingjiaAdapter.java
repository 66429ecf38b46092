/*
 * Renders rating rows: route, comment text, date, star score, driver photo and, for some comment
 * types, a line of three colored service ratings. MViewHolder looks up its views once when it is
 * created. bindViewHolder fills them from a PingjiaBean, branches on comment_type and loads the
 * photo with Glide.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.PingjiaBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class PingjiaAdapter extends LBaseAdapter<PingjiaBean,PingjiaAdapter.MViewHolder> {
    public PingjiaAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder,PingjiaBean data, int position) {
        holder.qi.setText(data.getConsigner_area_name());
        holder.zhong.setText(data.getConsignee_area_name());
        holder.content.setText(data.getContent());
        holder.date.setText(data.getCreate_date());
        // The score must be a numeric string, because Float.parseFloat throws on null or
        // non-numeric text. For example, "4.5" shows four and a half stars.
        holder.ra_xianshi.setRating(Float.parseFloat(data.getScore()));
        // A null type becomes "", so the equals calls below cannot throw.
        String commentType = data.getComment_type() == null ? "" : data.getComment_type();
        // Type "2" shows the service block with its text, and type "3" hides the block and clears
        // the text.
        if (commentType.equals("2")) {
            holder.serviceRa.setVisibility(View.VISIBLE);
            // Nulls become "" so that String.format writes an empty value instead of the word
            // null.
            String service_manner = data.getService_manner_text() == null ? "" : data.getService_manner_text();
            String on_schedule = data.getOn_schedule_text() == null ? "" : data.getOn_schedule_text();
            String goods_situation = data.getGoods_situation_text() == null ? "" : data.getGoods_situation_text();
            String str = "服务态度: <font color='red'>%s</font> " +
                    "配送时效: <font color='red'>%s</font> " +
                    "货物情况: <font color='red'>%s</font>";
            // The %s slots are filled in order. For example, values A, B and C give three labels,
            // each followed by its value in red once Html.fromHtml parses the font tags.
            String service = String.format(str, service_manner, on_schedule, goods_situation);
            holder.serviceText.setText(Html.fromHtml(service));
        }else if (commentType.equals("3")){
            holder.serviceRa.setVisibility(View.GONE);
            holder.serviceText.setText("");
        }
        // The driver image path is appended to the server prefix. jz shows while loading, img
        // shows on failure, and centerCrop fills the view.
        Glide.with(getContext()).load("http://203.0.113.10/"+data.getDriver_img()).dontAnimate().dontTransform().error(R.mipmap.img).placeholder(R.mipmap.jz).centerCrop().into(holder.img);
    }

    class MViewHolder extends ViewHolder{
        private final ImageView img = (ImageView) get(R.id.pingjia_img);
        private final TextView qi = (TextView) get(R.id.start);
        private final TextView zhong = (TextView) get(R.id.end);
        private final TextView content = (TextView) get(R.id.pingjia_tv);
        private final RatingBar ra_xianshi = (RatingBar) get(R.id.ra_xianshi);
        private final TextView date = (TextView) get(R.id.date);
        private final RelativeLayout serviceRa = (RelativeLayout) get(R.id.service);
        private final TextView serviceText = (TextView) get(R.id.service_text);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.pingjia_item, null));
    }
}
