/*
 * Generic result wrapper with a success flag, message text, a count and a typed data payload.
 */
package goods.daolema.cn.daolema.Bean;

public class CommonRet<T> {
    public boolean success;
    public String text;
    public int count;
    public T data;
}
