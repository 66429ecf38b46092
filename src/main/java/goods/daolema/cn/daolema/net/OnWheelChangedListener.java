/*
 * A callback that receives a WheelView along with its old and new int values.
 */
package goods.daolema.cn.daolema.net;

import goods.daolema.cn.daolema.Activity.WheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
