package app.atm.ui

import app.model.MapMarker2
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import java.util.ArrayList

class AgentListInserter(val page: NearbyAgent2Page) {
    @JvmField var needsUpdate = false

    /**
     * Does nothing unless needsUpdate is set, and an empty list never gets the ad marker.
     */
    fun tryAdd() {
        if (!needsUpdate) return
        val c = page.listPresenter.agentData.size
        val mapMarker2 = MapMarker2()
        mapMarker2.enableAdFlag()
        if (c != 0) {
            // With 1 or 2 agents the marker is appended to agentData itself. With 3 or more it
            // goes into a new list at index 2, e.g. [a,b,c,d] becomes [a,b,ad,c,d], leaving
            // agentData unchanged.
            if (c < 3) {
                page.listPresenter.agentData.add(mapMarker2)
                page.listPresenter.agentData = page.listPresenter.agentData
                return
            }
            val sublist1 = page.listPresenter.agentData.subList(0, 2)
            val sublist2 = page.listPresenter.agentData.subList(2, page.listPresenter.agentData.size)
            val arrayList = ArrayList<Any>()
            arrayList.addAll(sublist1)
            arrayList.add(mapMarker2)
            arrayList.addAll(sublist2)
            page.listPresenter.agentData = ArrayList(arrayList)
        }
    }
}
