/*
 * Builds the payload for each auction-stage event of one ad unit and passes it, with its event
 * type, to the inherited report call, which belongs to the AdUnitEventManager given at
 * construction. Every auction type here has a code only for the MEDIATION source, so a manager set
 * to PROVIDER drops all of them.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import adevents.EventGroup;

import java.util.HashMap;

public final class AdUnitAuctionEvents
    extends EventGroup
{
    public AdUnitAuctionEvents(AdUnitEventManager manager)
    {
        super(manager);
    }
    
    public final void adUnitCapped(String auctionId)
    {
        HashMap data = new HashMap();
        data.put("auctionId", auctionId);
        report(AdUnitEventType.AD_UNIT_CAPPED, data);
    }
    
    public final void auctionFailed(long duration, int errorCode, String reason)
    {
        HashMap data = new HashMap();
        data.put("duration", Long.valueOf(duration));
        data.put("errorCode", Integer.valueOf(errorCode));
        // TextUtils.isEmpty is true for both null and "", so a blank reason leaves the key out
        // rather than sending an empty value.
        if (!TextUtils.isEmpty(reason)) {
            data.put("reason", reason);
        }
        report(AdUnitEventType.AUCTION_FAILED, data);
    }
    
    public final void auctionRequest()
    {
        // Null data is allowed here; sendEvent then uses only the data provider's fields as the
        // payload.
        report(AdUnitEventType.AUCTION_REQUEST, null);
    }
    
    public final void auctionRequestWaterfall(String extra)
    {
        HashMap data = new HashMap();
        data.put("ext1", extra);
        report(AdUnitEventType.AUCTION_REQUEST_WATERFALL, data);
    }
    
    public final void auctionResultWaterfall(String extra)
    {
        HashMap data = new HashMap();
        data.put("ext1", extra);
        report(AdUnitEventType.AUCTION_RESULT_WATERFALL, data);
    }
    
    public final void auctionSuccess(long duration)
    {
        HashMap data = new HashMap();
        data.put("duration", Long.valueOf(duration));
        report(AdUnitEventType.AUCTION_SUCCESS, data);
    }
}
