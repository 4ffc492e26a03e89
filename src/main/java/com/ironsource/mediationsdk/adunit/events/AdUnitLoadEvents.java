/*
 * Builds the payloads for load and availability events of one ad unit and passes each, with its
 * type, to the inherited report call. Optional fields are added only when they are set. Several
 * types here have a code for only one ad unit or one source, so some calls produce no log record
 * at all.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import adevents.EventGroup;

import java.util.HashMap;

public final class AdUnitLoadEvents
    extends EventGroup
{
    public AdUnitLoadEvents(AdUnitEventManager manager)
    {
        super(manager);
    }
    
    public final void adAvailabilityChanged(boolean available, long duration, boolean expired)
    {
        HashMap data = new HashMap();
        data.put("duration", Long.valueOf(duration));
        // When expired, a fixed error code and reason are added; otherwise only the duration is
        // sent. The availability types exist only in the rewarded-video table, so an interstitial
        // manager drops this event.
        if (expired)
        {
            data.put("errorCode", Integer.valueOf(1057));
            data.put("reason", "loaded ads are expired");
        }
        report(available ? AdUnitEventType.AD_AVAILABILITY_CHANGED_TRUE : AdUnitEventType.AD_AVAILABILITY_CHANGED_FALSE, data);
    }
    
    public final void loadAd(boolean publisherLoad)
    {
        HashMap data = new HashMap();
        // publisherLoad is sent only when true; false leaves the map empty, and sendEvent then
        // adds no caller fields.
        if (publisherLoad) {
            data.put("publisherLoad", Boolean.valueOf(publisherLoad));
        }
        report(AdUnitEventType.LOAD_AD, data);
    }
    
    public final void loadAdFailed(long duration, int errorCode)
    {
        HashMap data = new HashMap();
        data.put("duration", Long.valueOf(duration));
        data.put("errorCode", Integer.valueOf(errorCode));
        // LOAD_AD_FAILED has only a rewarded-video provider code, 1200, so for interstitial, or
        // for a MEDIATION manager, nothing is logged.
        report(AdUnitEventType.LOAD_AD_FAILED, data);
    }
    
    public final void loadAdFailedWithReason(long duration, int errorCode, String reason)
    {
        HashMap data = new HashMap();
        data.put("duration", Long.valueOf(duration));
        data.put("errorCode", Integer.valueOf(errorCode));
        if (!TextUtils.isEmpty(reason)) {
            data.put("reason", reason);
        }
        report(AdUnitEventType.LOAD_AD_FAILED_WITH_REASON, data);
    }
    
    public final void loadAdNoFill(long duration, int errorCode)
    {
        HashMap data = new HashMap();
        data.put("duration", Long.valueOf(duration));
        data.put("errorCode", Integer.valueOf(errorCode));
        // No-fill is provider-only in both tables, 2213 for interstitial and 1213 for rewarded
        // video.
        report(AdUnitEventType.LOAD_AD_NO_FILL, data);
    }
    
    public final void loadAdSuccess(long duration, boolean publisherLoad)
    {
        HashMap data = new HashMap();
        data.put("duration", Long.valueOf(duration));
        if (publisherLoad) {
            data.put("publisherLoad", Boolean.valueOf(publisherLoad));
        }
        report(AdUnitEventType.LOAD_AD_SUCCESS, data);
    }
}
