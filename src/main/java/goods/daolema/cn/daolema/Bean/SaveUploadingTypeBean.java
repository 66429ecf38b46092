package goods.daolema.cn.daolema.Bean;

/**
 * A road-report row of the unused SaveUploadingNet/SaveUploadingListNet; nothing reads a field of it.
 */
public class SaveUploadingTypeBean {
}
