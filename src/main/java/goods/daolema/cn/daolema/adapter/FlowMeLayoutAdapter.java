/*
 * Fills each inflated menu tile from a MenuBean: the bean's icon is a drawable resource id set on
 * the image, and its title goes to the text. Rows are created and reused by LBaseAdapter.getView,
 * so bindViewHolder must set both views every time.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * Tiles of the personal centre menu: icon above title.
 */
public class FlowMeLayoutAdapter extends LBaseAdapter<MenuBean, FlowMeLayoutAdapter.MViewHolder> {
    public FlowMeLayoutAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MenuBean data, int position) {
        holder.menu_icon.setImageResource(data.getIcon());
        holder.menu_title.setText(data.getTitle());
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.flow_me_item, null));
    }

    class MViewHolder extends ViewHolder {
        /**
         * These initialisers call get() on the row view, which works because the ViewHolder
         * constructor has already stored that view when they run.
         */
        private final ImageView menu_icon = get(R.id.menu_icon);
        private final TextView menu_title = get(R.id.menu_title);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
