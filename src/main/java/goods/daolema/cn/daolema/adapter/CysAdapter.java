/*
 * Adapter for MyInfos rows that shows company name, remark, logo and a collection icon. The icon
 * image depends on whether care_id is set. Tapping the icon hands that row's item to an ItemClick
 * listener. bindChecked then writes care_id into the matching item and redraws, so bindViewHolder
 * swaps the icon.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.R;

import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.imageview.RoundedImageView;

public class CysAdapter extends LBaseAdapter<MyInfos, CysAdapter.MViewHolder> {

    /**
     * This is null until setItemClick is called, and icon taps are ignored while it is null.
     */
    private ItemClick itemClick;

    public CysAdapter(Context context) {
        super(context);
    }

    /**
     * Looks up the row whose id equals the id argument and sets its care_id. Only the
     * first match changes, and the list redraws even when nothing matched.
     */
    public void bindChecked(String id, String care_id,boolean cancelCollection) {
        // The loop edits items in place inside the adapter's own list, so the next redraw shows
        // the change without adding a new list.
        List<MyInfos> dateSource = getDateSource();
        for (MyInfos cysBean : dateSource) {
            if (TextUtils.equals(cysBean.getId(), id)) {
                // When cancelCollection is true, care_id becomes null, which bindViewHolder treats
                // as empty and shows the kong icon. Otherwise the care_id argument is stored and
                // the shi icon is shown.
                cysBean.setCare_id(cancelCollection?null:care_id);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The icon is chosen on every bind because holders are reused, so one row's icon state never
     * leaks into another row.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, MyInfos data, int position) {
        holder.cysItemTitle.setText(data.getCompany_name());
        holder.cysItemContent.setText(data.getCompany_remark());

        if (!TextUtils.isEmpty(data.getCare_id()))
            Glide.with(getContext()).load(R.mipmap.shi).centerCrop().dontTransform().dontAnimate().into(holder.shoucangCys);
        else
            Glide.with(getContext()).load(R.mipmap.kong).centerCrop().dontTransform().dontAnimate().into(holder.shoucangCys);

        // The logo path is appended to a fixed base address. Glide shows jz while the image loads
        // and img if the load fails.
        Glide.with(getContext()).load("http://203.0.113.10/" + data.getLogo_pic())
                .dontAnimate()
                .dontTransform()
                .centerCrop()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .into(holder.cysItemImg);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(View.inflate(getContext(), R.layout.cys_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {

        @BindView(R.id.cys_item_img)
        RoundedImageView cysItemImg;
        @BindView(R.id.cys_item_title)
        TextView cysItemTitle;
        @BindView(R.id.cys_item_content)
        TextView cysItemContent;
        @BindView(R.id.shoucang_cys)
        ImageView shoucangCys;

        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

            // The listener is set once per holder but reads the current position only when the tap
            // happens, so a reused holder reports the row it shows at that moment.
            shoucangCys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick!=null) {
                        MyInfos item = getItem(getCurrentPosition());
                        itemClick.onClick(item);
                    }
                }
            });
        }
    }

    /**
     * 事件回调
     */
    public interface ItemClick {
        /**
         * Receives the item whose collection icon was tapped.
         */
        void onClick(MyInfos myInfos);
    }


}
