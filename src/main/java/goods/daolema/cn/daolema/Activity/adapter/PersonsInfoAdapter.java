/*
 * Declares an empty class with no fields, methods or explicit supertype.
 */
package goods.daolema.cn.daolema.Activity.adapter;

public class PersonsInfoAdapter {
}
