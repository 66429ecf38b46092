/*
 * Contract for a view that follows a ViewPager, receiving its page-change callbacks and optionally
 * forwarding them to another listener.
 */
package goods.daolema.cn.daolema.TUtils;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    public void setViewPager(ViewPager viewPager);

    /**
     * Attaches the pager and selects initialPosition as the starting page.
     */
    public void setViewPager(ViewPager viewPager, int initialPosition);

    public void notifyDataSetChanged();

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
