/*
 * Lists Baidu map search results: each PoiInfo row shows its name as the title and its address as
 * the subtitle. createViewHolder inflates the row and the holder caches its views once, so
 * bindViewHolder only sets text.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class SelectAddressAdapter extends LBaseAdapter<PoiInfo, SelectAddressAdapter.MViewHolder> {
    public SelectAddressAdapter(Context context) {
        super(context);
    }



    @Override
    public void bindViewHolder(MViewHolder holder, PoiInfo data, int position) {
        // name and address are public PoiInfo fields read directly; a null value shows as empty
        // text.
        holder.address_title.setText(data.name);
        holder.address_subtitle.setText(data.address);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup viewGroup, int position) {
         return new MViewHolder(View.inflate(getContext(), R.layout.select_address_item, null));
    }

    class MViewHolder extends ViewHolder {
        private final ImageView img;
        private final TextView address_title;
        private final TextView address_subtitle;

        /**
         * Views are looked up once here and reused for every item the holder later shows.
         */
        public MViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) get(R.id.img);
            address_title = (TextView) get(R.id.address_title);
            address_subtitle = (TextView) get(R.id.address_subtitle);
        }
    }
}
