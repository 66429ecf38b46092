/*
 * A callback that receives a WheelView and the int index of the clicked item.
 */
package goods.daolema.cn.daolema.net;

import goods.daolema.cn.daolema.Activity.WheelView;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
