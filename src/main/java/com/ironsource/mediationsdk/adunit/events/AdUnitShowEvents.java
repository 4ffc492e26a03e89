/*
 * Builds the payloads for show-stage events, most of them keyed by placement, and passes each,
 * with its type, to the inherited report call. adRewarded is the exception: it calls the manager's
 * sendEvent itself, so the log record carries the caller's timestamp. Which calls produce a record
 * depends on the manager's tables; for instance, the visible, started, ended and rewarded events
 * have only rewarded-video provider codes.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import adevents.EventGroup;

import java.util.HashMap;
import java.util.Map;

public final class AdUnitShowEvents
    extends EventGroup
{
    public AdUnitShowEvents(AdUnitEventManager manager)
    {
        super(manager);
    }
    
    public final void adClicked(String placement)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        report(AdUnitEventType.AD_CLICKED, data);
    }
    
    public final void adClosed(String placement, String extra)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        // ext1 is sent only when it is non-empty, unlike placement, which is put even when null.
        if (!TextUtils.isEmpty(extra)) {
            data.put("ext1", extra);
        }
        report(AdUnitEventType.AD_CLOSED, data);
    }
    
    public final void adEnded(String placement)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        report(AdUnitEventType.AD_ENDED, data);
    }
    
    public final void adOpened(String placement)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        report(AdUnitEventType.AD_OPENED, data);
    }
    
    public final void adRewarded(String placement, String rewardName, int rewardAmount, long timestamp, String transId, long duration, Map<String, Object> extraData, String dynamicUserId)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        data.put("rewardName", rewardName);
        data.put("rewardAmount", Integer.valueOf(rewardAmount));
        data.put("transId", transId);
        // A zero duration is left out of the payload.
        if (duration != 0L) {
            data.put("duration", Long.valueOf(duration));
        }
        // extraData must not be null, because HashMap.putAll throws on a null map. Its entries
        // override any fixed keys above that have the same names, and dynamicUserId, added after
        // it, overrides an extraData entry with that key.
        data.putAll(extraData);
        if (!TextUtils.isEmpty(dynamicUserId)) {
            data.put("dynamicUserId", dynamicUserId);
        }
        // Going straight to sendEvent means the caller's timestamp stamps the record.
        manager.sendEvent(AdUnitEventType.AD_REWARDED, data, timestamp);
    }
    
    public final void adStarted(String placement)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        report(AdUnitEventType.AD_STARTED, data);
    }
    
    public final void adVisible(String placement)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        report(AdUnitEventType.AD_VISIBLE, data);
    }
    
    public final void placementCapped(String placement)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        report(AdUnitEventType.PLACEMENT_CAPPED, data);
    }
    
    public final void sessionCapped()
    {
        // Session capping is provider-only, while placement capping above is mediation-only, so
        // any one manager logs at most one of the two.
        report(AdUnitEventType.SESSION_CAPPED, null);
    }
    
    public final void showAd(String placement)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        report(AdUnitEventType.SHOW_AD, data);
    }
    
    public final void showAdChance(boolean status)
    {
        HashMap data = new HashMap();
        // The flag is sent as the string "true" or "false", not as a JSON boolean.
        data.put("status", String.valueOf(status));
        report(AdUnitEventType.SHOW_AD_CHANCE, data);
    }
    
    public final void showAdFailed(String placement, int errorCode, String reason, String extra)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        data.put("errorCode", Integer.valueOf(errorCode));
        // reason is put even when it is null or empty, unlike the other events, which check it
        // with TextUtils first.
        data.put("reason", reason);
        if (!TextUtils.isEmpty(extra)) {
            data.put("ext1", extra);
        }
        report(AdUnitEventType.SHOW_AD_FAILED, data);
    }
    
    public final void showAdSuccess(String placement)
    {
        HashMap data = new HashMap();
        data.put("placement", placement);
        report(AdUnitEventType.SHOW_AD_SUCCESS, data);
    }
}
