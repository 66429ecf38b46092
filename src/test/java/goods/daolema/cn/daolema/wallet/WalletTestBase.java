/*
 * Shared helpers for the wallet tests: the latest toast text (empty when none has shown) and the
 * live account row with id 1 from the test server's store.
 */
package goods.daolema.cn.daolema.wallet;

import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import goods.daolema.cn.daolema.AppTest;

/** Helpers of the wallet area's tests: toasts, the account. */
abstract class WalletTestBase extends AppTest {

    static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    static Map<String, Object> account() {
        return server.store().find("accounts", "id", "1");
    }
}
