package app.atm.ui;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;

/**
 * Ad listener that inserts the ad into the list once. Clicks are ignored.
 */
public final class NearbyAgentFirstLoadListener extends CommonAdListener {
    public boolean first = true;
    public final AgentListInserter owner;

    public NearbyAgentFirstLoadListener(AgentListInserter agentListInserter) {
        this.owner = agentListInserter;
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public final void onClick(AdEntity adEntity) {
    }

    @Override // com.galviza.adsdk.interfaces.CommonAdListener
    public final void onLoadSuccess() {
        // Only the first successful load inserts the ad into the list
        if (this.first) {
            AgentListInserter agentListInserter = this.owner;
            // needsUpdate is set before tryAdd() runs, and first is cleared only afterwards. If
            // tryAdd() throws, the next successful load tries again.
            agentListInserter.needsUpdate = true;
            agentListInserter.tryAdd();
            this.first = false;
        }
    }
}
