package share;

import android.content.Context;
import android.text.TextUtils;

import androidx.gridlayout.widget.i;

import app.bridge.NetworkClients;
import app.photo2.Arc;

import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.network.PayApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Arrays;

public final class SharePresenter {
    /**
     * With this constructor, state is 99, so share() always uses commonShare.
     */
    public SharePresenter(Context context) {
        state = 99;
        this.context = context;
        disposables = new CompositeDisposable();
    }

    /**
     * Builds adjacency lists by bucketing arcs on span.from. Every span.from must lie in
     * 0..grid.f(), or indexing throws.
     */
    public SharePresenter(i grid, Arc[] arcs) {
        context = grid;
        int n = arcs.length;
        disposables = new Arc[n];
        state = n - 1;
        // graph from grid
        int size = grid.f() + 1;
        Arc[][] result = new Arc[size][];
        int[] deg = new int[size];
        // The first pass counts arcs per node, and the second reuses deg as a write cursor.
        // Example: froms [2,0,2] give deg [1,0,2], so node 2 gets two slots.
        for (int i = 0; i < n; i++) {
            deg[arcs[i].span.from]++;
        }
        for (int i = 0; i < size; i++) {
            result[i] = new Arc[deg[i]];
        }
        Arrays.fill(deg, 0);
        for (Arc arc : arcs) {
            int start = arc.span.from;
            result[start][deg[start]++] = arc;
        }
        content = result;
        // END graph
        data = new int[((i) context).f() + 1];
    }

    public int state;
    public Serializable data;
    public Object disposables;
    public final Object context;
    public Serializable content;

    /**
     * 共享逻辑
     *
     * @param commonShareReq 共享数据
     */
    public void share(CommonShareReq commonShareReq) {
        // Example: state 16 or 99 uses commonShare (callback type 0), while state 40 or -1 uses
        // commonShareNew (type 1).
        if ((this.state >= 31 || this.state < 0) && this.state != 99) {
            ((PayApiService) NetworkClients.instance.payApiService)
                    .commonShareNew(commonShareReq).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new ShareCallback(this, commonShareReq, 1));
            return;
        }
        ((PayApiService) NetworkClients.instance.payApiService)
                .commonShare(commonShareReq).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ShareCallback(this, commonShareReq, 0));
    }

    /**
     * 从缓存中开始共享
     */
    public void shareFromCache() {
        this.state = 16;
        // Nothing is sent when the cached string in data is null or empty.
        if (!TextUtils.isEmpty((String) this.data)) {
            share(new CommonShareReq(16, (String) this.data));
        }
    }

    /**
     * Depth-first visit. Each arc is stored after its target finishes, filling disposables from
     * index state downward.
     */
    public void visitNode(int u) {
        int[] m = (int[]) this.data;
        // Nodes marked 1 (visiting) or 2 (done) are not entered again, so cycles terminate.
        if (m[u] == 0) {
            m[u] = 1; // 1 = visiting
            for (Arc arc : ((Arc[][]) this.content)[u]) {
                visitNode(arc.span.to);
                ((Arc[]) this.disposables)[state--] = arc;
            }
            m[u] = 2; // 2 = done
        }
    }
}
