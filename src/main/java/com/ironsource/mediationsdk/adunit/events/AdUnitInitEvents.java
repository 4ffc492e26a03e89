/*
 * Reports the start and end of an ad unit's initialization through the inherited report call. Both
 * types have only mediation codes, so a PROVIDER manager drops them.
 */
package com.ironsource.mediationsdk.adunit.events;

import adevents.EventGroup;

import java.util.HashMap;

public final class AdUnitInitEvents
    extends EventGroup
{
    public AdUnitInitEvents(AdUnitEventManager manager)
    {
        super(manager);
    }
    
    public final void initEnded(long duration)
    {
        HashMap data = new HashMap();
        data.put("duration", Long.valueOf(duration));
        report(AdUnitEventType.INIT_ENDED, data);
    }
    
    public final void initStarted()
    {
        report(AdUnitEventType.INIT_STARTED, null);
    }
}
