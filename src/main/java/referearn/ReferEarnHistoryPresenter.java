/*
 * Presenter for the refer-and-earn history screen; it declares no members and relies wholly on
 * what it inherits.
 */
package referearn;

import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnHistoryContract;

public final class ReferEarnHistoryPresenter extends BasePresenter implements ReferEarnHistoryContract.Presenter {
}
