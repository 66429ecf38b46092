/*
 * Array adapter for DicBean items; each constructor hands its arguments to ArrayAdapter, and the
 * two-argument form uses one spinner dropdown layout for both the closed view and the open list.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import goods.daolema.cn.daolema.Bean.DicBean;
import goods.daolema.cn.daolema.R;

import java.util.ArrayList;
import java.util.List;

public class CommonDicAdapter extends ArrayAdapter<DicBean>
{
    public CommonDicAdapter(Context context, int resource, int textViewResourceId, List<DicBean> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public CommonDicAdapter(Context context, int resource, List<DicBean> objects) {
        super(context, resource, objects);
    }

    public CommonDicAdapter(Context context, List<DicBean> data) {
        // A null list is replaced by a new empty ArrayList, so the adapter starts with no rows
        // instead of being given null.
        super(context, R.layout.support_simple_spinner_dropdown_item, data == null ? new ArrayList<DicBean>() : data);
        setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    }




}
