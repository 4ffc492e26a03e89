/*
 * Turns ad-unit events into coded log records. Construction picks a singleton events manager by ad
 * unit and fills two tables that map each event type to a pair of codes, one for mediation-level
 * and one for provider-level reporting. It then creates the four event groups and the sender, and
 * each of them is given this manager. sendEvent picks the table by ad unit and the code by source,
 * merges the data provider's fields with the caller's fields, and logs the result; a code of -1
 * means the event is not sent. release clears the provider, the groups and the sender, but it
 * leaves the tables and settings in place.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;

import org.json.JSONObject;

public final class AdUnitEventManager {
    /**
     * Selects which code table sendEvent reads. Only INTERSTITIAL and REWARDED_VIDEO have a table,
     * so for any other unit every event is dropped, even though OFFERWALL still gets the
     * rewarded-video events manager as settings.
     */
    public final IronSource.AD_UNIT adUnit;
    public AdUnitAuctionEvents auctionEvents;
    public EventDataProvider dataProvider;
    public EventSender eventSender;
    /**
     * Maps event type to EventCodes for interstitial. Its codes sit in the 2000s and 82000s, apart
     * from the 88000s adapter and recovery codes.
     */
    public final HashMap interstitialCodes;
    public AdUnitInitEvents initEvents;
    public AdUnitLoadEvents loadEvents;
    /**
     * Rewarded-video table, which mirrors the interstitial one with codes in the 1000s and 81000s.
     * It also holds types only this table has, such as AD_REWARDED, AD_STARTED, AD_ENDED,
     * AD_VISIBLE, the two availability changes and SHOW_AD_CHANCE, so an interstitial manager
     * drops those.
     */
    public final HashMap rewardedCodes;
    public AdUnitShowEvents showEvents;
    /**
     * Singleton that receives every EventData built by sendEvent; it is fixed at construction and
     * survives release.
     */
    public final BaseEventsManager settings;
    /**
     * Chooses which half of each EventCodes pair is used. It is fixed for the manager's life, so
     * one manager reports either mediation-level or provider-level codes, never both.
     */
    public final EventSource source;

    public enum EventSource {
        MEDIATION,
        PROVIDER
    }

    /**
     * A pair of codes for one event type, with -1 marking the side that does not report it. For
     * example, LOAD_AD on interstitial is (2001, 2002), so a MEDIATION manager logs 2001 and a
     * PROVIDER manager logs 2002.
     */
    public final class EventCodes {
        public final int mediationCode;
        public final int providerCode;

        public EventCodes(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        // Mediation events use the mediation code, everything else the provider code
        public final int getCode(EventSource eventSource) {
            // equals is called on the constant, so a null source does not throw and falls through
            // to the provider code.
            return EventSource.MEDIATION.equals(eventSource) ? this.mediationCode : this.providerCode;
        }
    }

    public AdUnitEventManager(IronSource.AD_UNIT adUnit, EventSource eventSource, EventDataProvider eventDataProvider) {
        this.adUnit = adUnit;
        this.source = eventSource;
        this.dataProvider = eventDataProvider;
        // REWARDED_VIDEO and OFFERWALL share the rewarded-video events manager; every other unit,
        // interstitial included, logs through the interstitial one.
        this.settings = (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) ? RewardedVideoEventsManager.getInstance() : InterstitialEventsManager.getInstance();
        HashMap interstitialMap = new HashMap();
        this.interstitialCodes = interstitialMap;
        AdUnitEventType initStarted = AdUnitEventType.INIT_STARTED;
        // Init start and init end have only mediation codes, so a PROVIDER manager never logs
        // them.
        interstitialMap.put(initStarted, new EventCodes(82312, -1));
        AdUnitEventType initEnded = AdUnitEventType.INIT_ENDED;
        interstitialMap.put(initEnded, new EventCodes(82313, -1));
        AdUnitEventType sessionCapped = AdUnitEventType.SESSION_CAPPED;
        // Session capping is the reverse and is provider-only, while placement capping on the next
        // entry is mediation-only.
        interstitialMap.put(sessionCapped, new EventCodes(-1, 2401));
        AdUnitEventType placementCapped = AdUnitEventType.PLACEMENT_CAPPED;
        interstitialMap.put(placementCapped, new EventCodes(2400, -1));
        AdUnitEventType auctionRequest = AdUnitEventType.AUCTION_REQUEST;
        interstitialMap.put(auctionRequest, new EventCodes(2000, -1));
        AdUnitEventType auctionSuccess = AdUnitEventType.AUCTION_SUCCESS;
        interstitialMap.put(auctionSuccess, new EventCodes(2301, -1));
        AdUnitEventType auctionFailed = AdUnitEventType.AUCTION_FAILED;
        interstitialMap.put(auctionFailed, new EventCodes(2300, -1));
        AdUnitEventType auctionRequestWaterfall = AdUnitEventType.AUCTION_REQUEST_WATERFALL;
        interstitialMap.put(auctionRequestWaterfall, new EventCodes(2310, -1));
        AdUnitEventType auctionResultWaterfall = AdUnitEventType.AUCTION_RESULT_WATERFALL;
        interstitialMap.put(auctionResultWaterfall, new EventCodes(2311, -1));
        AdUnitEventType initSuccess = AdUnitEventType.INIT_SUCCESS;
        // INIT_SUCCESS and INIT_FAILED have entries with -1 on both sides, so they are never
        // logged for either source.
        interstitialMap.put(initSuccess, new EventCodes(-1, -1));
        interstitialMap.put(AdUnitEventType.INIT_FAILED, new EventCodes(-1, -1));
        AdUnitEventType showAdSuccess = AdUnitEventType.SHOW_AD_SUCCESS;
        interstitialMap.put(showAdSuccess, new EventCodes(-1, 2202));
        AdUnitEventType adOpened = AdUnitEventType.AD_OPENED;
        interstitialMap.put(adOpened, new EventCodes(-1, 2005));
        AdUnitEventType adClosed = AdUnitEventType.AD_CLOSED;
        interstitialMap.put(adClosed, new EventCodes(-1, 2204));
        AdUnitEventType adClicked = AdUnitEventType.AD_CLICKED;
        interstitialMap.put(adClicked, new EventCodes(-1, 2006));
        AdUnitEventType loadAd = AdUnitEventType.LOAD_AD;
        // Load and show lifecycle types carry both codes, so the same event is logged under a
        // different code depending on the source, for example LOAD_AD_SUCCESS as 2004 for
        // mediation and 2003 for provider.
        interstitialMap.put(loadAd, new EventCodes(2001, 2002));
        AdUnitEventType loadAdSuccess = AdUnitEventType.LOAD_AD_SUCCESS;
        interstitialMap.put(loadAdSuccess, new EventCodes(2004, 2003));
        AdUnitEventType loadAdFailedWithReason = AdUnitEventType.LOAD_AD_FAILED_WITH_REASON;
        interstitialMap.put(loadAdFailedWithReason, new EventCodes(2110, 2200));
        AdUnitEventType loadAdNoFill = AdUnitEventType.LOAD_AD_NO_FILL;
        interstitialMap.put(loadAdNoFill, new EventCodes(-1, 2213));
        AdUnitEventType showAd = AdUnitEventType.SHOW_AD;
        interstitialMap.put(showAd, new EventCodes(2100, 2201));
        interstitialMap.put(showAdSuccess, new EventCodes(-1, 2202));
        AdUnitEventType showAdFailed = AdUnitEventType.SHOW_AD_FAILED;
        interstitialMap.put(showAdFailed, new EventCodes(2111, 2203));
        AdUnitEventType adUnitCapped = AdUnitEventType.AD_UNIT_CAPPED;
        interstitialMap.put(adUnitCapped, new EventCodes(2303, -1));
        AdUnitEventType networkAdapterNotAvailable = AdUnitEventType.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE;
        // Troubleshooting types use the same code on both sides, so they are logged whatever
        // source the manager has.
        interstitialMap.put(networkAdapterNotAvailable, new EventCodes(82010, 82010));
        AdUnitEventType adAdapterNotAvailable = AdUnitEventType.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE;
        interstitialMap.put(adAdapterNotAvailable, new EventCodes(82011, 82011));
        AdUnitEventType providerSettingsMissing = AdUnitEventType.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING;
        interstitialMap.put(providerSettingsMissing, new EventCodes(82040, 82040));
        AdUnitEventType biddingDataMissing = AdUnitEventType.TROUBLESHOOT_BIDDING_DATA_MISSING;
        interstitialMap.put(biddingDataMissing, new EventCodes(82041, 82041));
        AdUnitEventType unexpectedInitSuccess = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS;
        interstitialMap.put(unexpectedInitSuccess, new EventCodes(82050, 82050));
        AdUnitEventType unexpectedInitFailed = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_INIT_FAILED;
        interstitialMap.put(unexpectedInitFailed, new EventCodes(82051, 82051));
        AdUnitEventType unexpectedAuctionSuccess = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS;
        interstitialMap.put(unexpectedAuctionSuccess, new EventCodes(82060, 82060));
        AdUnitEventType unexpectedAuctionFailed = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED;
        interstitialMap.put(unexpectedAuctionFailed, new EventCodes(82061, 82061));
        AdUnitEventType unexpectedLoadSuccess = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS;
        interstitialMap.put(unexpectedLoadSuccess, new EventCodes(82070, 82070));
        AdUnitEventType unexpectedLoadFailed = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED;
        interstitialMap.put(unexpectedLoadFailed, new EventCodes(82071, 82071));
        AdUnitEventType unexpectedShowFailed = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED;
        interstitialMap.put(unexpectedShowFailed, new EventCodes(82074, 82074));
        AdUnitEventType unexpectedClosed = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_CLOSED;
        interstitialMap.put(unexpectedClosed, new EventCodes(82075, 82075));
        AdUnitEventType unexpectedTimeout = AdUnitEventType.TROUBLESHOOT_UNEXPECTED_TIMEOUT;
        interstitialMap.put(unexpectedTimeout, new EventCodes(82073, 82073));
        AdUnitEventType internalError = AdUnitEventType.TROUBLESHOOT_INTERNAL_ERROR;
        interstitialMap.put(internalError, new EventCodes(82072, 82072));
        AdUnitEventType adapterBridgeInternalError = AdUnitEventType.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR;
        AdUnitEventType adapterRepositoryInternalError = AdUnitEventType.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR;
        AdUnitEventType auctionRecoveryError = AdUnitEventType.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR;
        // The rewarded table also maps 88000 and 88001, but only this interstitial table maps the
        // auction recovery error, 88002.
        interstitialMap.put(adapterBridgeInternalError, new EventCodes(88000, 88000));
        interstitialMap.put(adapterRepositoryInternalError, new EventCodes(88001, 88001));
        interstitialMap.put(auctionRecoveryError, new EventCodes(88002, 88002));
        AdUnitEventType notificationError = AdUnitEventType.TROUBLESHOOT_NOTIFICATION_ERROR;
        // Notification errors are mediation-only: 82317 here and 81317 for rewarded video.
        interstitialMap.put(notificationError, new EventCodes(82317, -1));
        // The rewarded table reuses the type locals declared above; only the codes differ.
        HashMap rewardedMap = new HashMap();
        this.rewardedCodes = rewardedMap;
        rewardedMap.put(initStarted, new EventCodes(81312, -1));
        rewardedMap.put(initEnded, new EventCodes(81313, -1));
        rewardedMap.put(sessionCapped, new EventCodes(-1, 1401));
        rewardedMap.put(placementCapped, new EventCodes(1400, -1));
        rewardedMap.put(auctionRequest, new EventCodes(1300, -1));
        rewardedMap.put(auctionSuccess, new EventCodes(1302, -1));
        rewardedMap.put(auctionFailed, new EventCodes(1301, -1));
        rewardedMap.put(auctionRequestWaterfall, new EventCodes(1310, -1));
        rewardedMap.put(auctionResultWaterfall, new EventCodes(1311, -1));
        rewardedMap.put(initSuccess, new EventCodes(-1, -1));
        rewardedMap.put(AdUnitEventType.INIT_FAILED, new EventCodes(-1, -1));
        rewardedMap.put(AdUnitEventType.AD_VISIBLE, new EventCodes(-1, 1206));
        rewardedMap.put(adOpened, new EventCodes(-1, 1005));
        rewardedMap.put(adClosed, new EventCodes(-1, 1203));
        rewardedMap.put(AdUnitEventType.AD_STARTED, new EventCodes(-1, 1204));
        rewardedMap.put(AdUnitEventType.AD_ENDED, new EventCodes(-1, 1205));
        rewardedMap.put(adClicked, new EventCodes(-1, 1006));
        rewardedMap.put(AdUnitEventType.AD_REWARDED, new EventCodes(-1, 1010));
        rewardedMap.put(AdUnitEventType.AD_AVAILABILITY_CHANGED_TRUE, new EventCodes(1111, 1207));
        rewardedMap.put(AdUnitEventType.AD_AVAILABILITY_CHANGED_FALSE, new EventCodes(1112, 1208));
        rewardedMap.put(loadAd, new EventCodes(1000, 1001));
        rewardedMap.put(loadAdSuccess, new EventCodes(1003, 1002));
        rewardedMap.put(AdUnitEventType.LOAD_AD_FAILED, new EventCodes(-1, 1200));
        rewardedMap.put(loadAdFailedWithReason, new EventCodes(1220, 1212));
        rewardedMap.put(loadAdNoFill, new EventCodes(-1, 1213));
        rewardedMap.put(showAd, new EventCodes(1100, 1201));
        rewardedMap.put(AdUnitEventType.SHOW_AD_CHANCE, new EventCodes(-1, 1209));
        rewardedMap.put(showAdFailed, new EventCodes(1113, 1202));
        rewardedMap.put(adUnitCapped, new EventCodes(1303, -1));
        rewardedMap.put(networkAdapterNotAvailable, new EventCodes(81010, 81010));
        rewardedMap.put(adAdapterNotAvailable, new EventCodes(81011, 81011));
        rewardedMap.put(providerSettingsMissing, new EventCodes(81040, 81040));
        rewardedMap.put(biddingDataMissing, new EventCodes(81041, 81041));
        rewardedMap.put(unexpectedInitSuccess, new EventCodes(81050, 81050));
        rewardedMap.put(unexpectedInitFailed, new EventCodes(81051, 81051));
        rewardedMap.put(unexpectedAuctionSuccess, new EventCodes(81060, 81060));
        rewardedMap.put(unexpectedAuctionFailed, new EventCodes(81061, 81061));
        rewardedMap.put(unexpectedLoadSuccess, new EventCodes(81070, 81070));
        rewardedMap.put(unexpectedLoadFailed, new EventCodes(81071, 81071));
        rewardedMap.put(unexpectedShowFailed, new EventCodes(81074, 81074));
        rewardedMap.put(unexpectedClosed, new EventCodes(81075, 81075));
        rewardedMap.put(unexpectedTimeout, new EventCodes(81073, 81073));
        rewardedMap.put(unexpectedTimeout, new EventCodes(81073, 81073));
        rewardedMap.put(unexpectedTimeout, new EventCodes(81073, 81073));
        // TROUBLESHOOT_LOAD_FAILED and TROUBLESHOOTING_WATERFALL_OVERHEAD appear only in this
        // table, so an interstitial manager drops them.
        rewardedMap.put(AdUnitEventType.TROUBLESHOOT_LOAD_FAILED, new EventCodes(81001, 81001));
        rewardedMap.put(internalError, new EventCodes(81072, 81072));
        rewardedMap.put(adapterBridgeInternalError, new EventCodes(88000, 88000));
        rewardedMap.put(adapterRepositoryInternalError, new EventCodes(88001, 88001));
        rewardedMap.put(AdUnitEventType.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodes(81318, 81318));
        rewardedMap.put(notificationError, new EventCodes(81317, -1));
        // The groups and the sender are built last, and each receives this manager, whose tables
        // are complete by then.
        this.initEvents = new AdUnitInitEvents(this);
        this.loadEvents = new AdUnitLoadEvents(this);
        this.auctionEvents = new AdUnitAuctionEvents(this);
        this.showEvents = new AdUnitShowEvents(this);
        this.eventSender = new EventSender(this);
    }

    /**
     * Clears the per-instance collaborators but not the tables, settings, adUnit or source.
     * Afterwards the group and sender fields read as null, while sendEvent still logs, only
     * without provider fields, because dataProvider is null.
     */
    public final void release() {
        this.dataProvider = null;
        this.auctionEvents = null;
        this.initEvents = null;
        this.loadEvents = null;
        this.showEvents = null;
        this.eventSender = null;
    }

    /**
     * Looks up the code, builds the payload and logs one EventData stamped with the given
     * timestamp instead of reading a clock.
     */
    public final void sendEvent(AdUnitEventType adUnitEventType, HashMap data, long timestamp) {
        EventCodes codes;
        int code;
        // Events without a code for this ad unit are not reported
        try {
            // containsKey is checked first because get on a missing type would return null and
            // getCode would then throw; the catch below also maps any lookup exception to -1.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(this.adUnit) && this.interstitialCodes.containsKey(adUnitEventType)) {
                codes = (EventCodes) this.interstitialCodes.get(adUnitEventType);
                code = codes.getCode(this.source);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(this.adUnit) && this.rewardedCodes.containsKey(adUnitEventType)) {
                codes = (EventCodes) this.rewardedCodes.get(adUnitEventType);
                code = codes.getCode(this.source);
            } else {
                code = -1;
            }
        } catch (Exception e) {
            // The failure is only printed and then treated like a missing code, so a lookup error
            // never reaches the caller.
            e.printStackTrace();
            code = -1;
        }
        if (-1 == code) {
            return;
        }
        // A fresh map is built on each call, so neither the provider's map nor the caller's map is
        // modified by the merge.
        HashMap eventData = new HashMap();
        EventDataProvider eventDataProvider = this.dataProvider;
        if (eventDataProvider != null) {
            // Provider fields go in first, so caller fields with the same key, merged next,
            // replace them.
            eventData.putAll(eventDataProvider.getEventData(adUnitEventType));
        }
        // Null or empty caller data is skipped, which leaves only the provider fields, or an empty
        // payload once the provider has been released.
        if (data != null && !data.isEmpty()) {
            eventData.putAll(data);
        }
        // For example, a rewarded-video MEDIATION manager sending AUCTION_SUCCESS with duration
        // 250 logs code 1302, with the provider's fields plus duration 250.
        EventData event = new EventData(code, timestamp, new JSONObject(eventData));
        this.settings.log(event);
    }
}
