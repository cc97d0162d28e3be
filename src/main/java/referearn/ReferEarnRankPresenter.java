/*
 * Serves the refer-and-earn ranking screen with three separate requests. The comment list goes
 * through a suspend request launcher with two result handlers. The personal rank and the rank list
 * go through Rx calls whose observers run on the main thread.
 */
package referearn;

import app.common.prefs.AppUtils2;

import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService;
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnRankContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jara.JaraPacketHolder;

public final class ReferEarnRankPresenter extends BasePresenter implements ReferEarnRankContract.Presenter {

    @Override
    public final void queryComment() {
        // Handler kinds 0 and 1 are passed as two separate callbacks, and both trailing flags are
        // false. The view is cast from the presenter's view field.
        common.AppUtils2.launchSuspendRequest(this, (ReferEarnRankContract.View) this.view, new CommentListCoroutine(), new CommentListResultHandler(this, 0), new CommentListResultHandler(this, 1), false, false);
    }

    @Override
    public final void queryPersonalRank() {
        // The request runs on the io scheduler and the observer is called on the Android main
        // thread, so it can update views directly.
        JaraPacketHolder.client.getApiService().queryPersonalRank().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PersonalRankObserver(this));
    }

    @Override
    public final void queryRankList() {
        // Passes the fixed arguments 1 and 10, with the same threading as the personal rank
        // request.
        JaraPacketHolder.client.getApiService().queryRankList(1, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RankListObserver(this));
    }
}
