/*
 * Caches gate keepers per app id in two levels of ConcurrentHashMap, keyed by app id and then by
 * gate keeper name. setGateKeepers builds a fresh inner map and replaces the app's entry as a
 * whole, so a reader works on either the old set or the new one. getGateKeepers copies the current
 * values into a new list.
 */
package gatekeeper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeperCache {
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> gateKeepers = new ConcurrentHashMap();

    public final List<GateKeeper> getGateKeepers(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        ConcurrentHashMap appGateKeepers = (ConcurrentHashMap)this.gateKeepers.get(appId);
        if (appGateKeepers != null) {
            // The list is a snapshot, so changing it does not touch the cache. Its order follows
            // the map's iteration, not the order given to setGateKeepers.
            Collection result = (Collection)(new ArrayList(appGateKeepers.size()));
            Iterator iterator = appGateKeepers.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                GateKeeper gateKeeper = (GateKeeper)entry.getValue();
                result.add(gateKeeper);
            }

            return (List)result;
        } else {
            // Null, not an empty list, means nothing was stored for this app id. An app stored
            // with an empty list returns an empty list.
            return null;
        }
    }

    public final void setGateKeepers(String appId, List<GateKeeper> gateKeeperList) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(gateKeeperList, "gateKeeperList");
        ConcurrentHashMap gkMap = new ConcurrentHashMap();
        Iterator iterator = gateKeeperList.iterator();

        while(iterator.hasNext()) {
            GateKeeper gk = (GateKeeper)iterator.next();
            // Keyed by name, so among duplicates the last one wins: [a=true, a=false] stores
            // a=false.
            gkMap.put(gk.getName(), gk);
        }

        this.gateKeepers.put(appId, gkMap);
    }
}
