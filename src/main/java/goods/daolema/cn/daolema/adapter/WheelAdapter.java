package goods.daolema.cn.daolema.adapter;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

	/**
	 * Gets items count
	 *
	 * @return the number of items
	 */
	int getItemsCount();

	/**
	 * Gets the text of a wheel item
	 *
	 * @return the item text
	 */
	String getItem(int index);

	/**
	 * Gets maximum item length.
	 *
	 * @return the maximum item length
	 */
	int getMaximumLength();
}
