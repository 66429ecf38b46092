/*
 * Callbacks: onConfirm receives a message; onCancle and onConfirm_trade each receive an
 * OrderOneBean.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import goods.daolema.cn.daolema.Bean.OrderOneBean;

public interface OnButtonLogic {

  void onConfirm(String msg);

  void onCancle(OrderOneBean oneBean);

  void onConfirm_trade(OrderOneBean oneBean);
}
