/*
 * Static helpers: transport time from distance and speed, a date picker that writes the chosen day
 * as yyyy-MM-dd into a builder and a TextView, and a null-to-empty string conversion.
 */
package goods.daolema.cn.daolema.TUtils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 类描述：通用工具类
 */
public class CommonUtil {

    /**
     * 根据距离和速度计算出运输时间
     */
    public static String cacuTransTime(double distince, String vehicleStepMax) {
        // Returns "--" when no speed is available. A non-numeric speed throws
        // NumberFormatException, and "0" throws ArithmeticException on the division.
        if (vehicleStepMax == null || vehicleStepMax.isEmpty()) return "--";//未登录时没有车速
        BigDecimal lineKm = new BigDecimal(distince);
        BigDecimal vehicleSpeed = new BigDecimal(vehicleStepMax);
        // Divides to two decimals rounding half up: 125 km at "60" gives 2.0833…, returned as
        // "2.08". new BigDecimal(double) keeps the exact binary value of the distance.
        BigDecimal avg = lineKm.divide(vehicleSpeed, 2, BigDecimal.ROUND_HALF_UP);
        return avg.toPlainString();
    }


    public static void showDatePicker(Context cxt, final StringBuilder txt, final TextView txtView) {
        Calendar c = Calendar.getInstance();

        // The picker opens on today's year, month and day.
        Dialog dialog = new DatePickerDialog(cxt,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar m = Calendar.getInstance();
                        //设置x年x月x日的时间
                        m.set(Calendar.YEAR, year);
                        // Both Calendar and DatePicker count months from zero, so monthOfYear is
                        // passed through unchanged.
                        m.set(Calendar.MONTH, monthOfYear);
                        m.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // This appends rather than replaces, so the caller must clear txt first if
                        // the view should show a single date.
                        txt.append(sdf.format(m.getTime()));
                        txtView.setText(txt.toString());
                    }

                }
                , c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
        ) {
            @Override
            protected void onStop() {
            }
        };
        dialog.show();
    }

    /**
     * 如果为null，则返回 ""
     * @param obj
     * @return
     */
    public static String CS(Object obj){
        // For example 5 becomes "5" and null becomes "".
        return obj == null? "" : String.valueOf(obj);
    }
}
