package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply of a certification request: success and the approval state it leaves.
 */
public class Rove extends Yanzheng {
    private String approve_state;

    public String getApprove_state() {
        return approve_state;
    }
}
