package goods.daolema.cn.daolema.Bean;

/**
 * A nearby road report of the unused ShowUploadInfoNet; nothing reads a field of it.
 */
public class ShowUploadInfoBean {
}
