/*
 * A pair of callbacks, each given the WheelView, for when scrolling starts and when it finishes.
 */
package goods.daolema.cn.daolema.net;

import goods.daolema.cn.daolema.Activity.WheelView;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
