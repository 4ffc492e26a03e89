/*
 * Holds one campaign's frequency-capping settings and a CampaignFrequencyStore keyed by the
 * campaign name. It also contains the static upkeep of the stored frequencies: saveFrequencies
 * reads every campaign map through CampaignFrequencyStore and trims each ad type's minute
 * timestamps with pruneOldTimestamps. It then passes the trimmed object and the current time in
 * milliseconds to the storage save tasks. The trimming keeps at most the 20 newest timestamps per
 * ad type, removes those older than 30 days, and removes ad types and campaigns left empty.
 */
package com.appodeal.ads.utils.campaign_frequency;

import androidx.annotation.NonNull;

import com.appodeal.ads.storage.Storage;
import com.appodeal.ads.storage.StorageSaveFrequencies;
import com.appodeal.ads.storage.StorageSaveTimestamp;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CampaignFrequencyCapper {

    public final int                 maxCount;
    public final int                 timeWindow;
    public final int minInterval;
    public final String adType;
    public final String campaignName;
    public final String placement;
    public final int showLimit;
    public final int shownCount;
    public final boolean enabled;
    public final boolean strictMode;
    public final CampaignFrequencyStore frequencyStore;
    public final static HashMap cache = new HashMap<>();

    public CampaignFrequencyCapper(
            @NonNull String adType,
            @NonNull String campaignName,
            @NonNull String placement,
            @NonNull int showLimit,
            int shownCount, int timeWindow,
            int minInterval,
            int maxCount,
            boolean enabled, boolean strictMode) {

        this.adType = adType;
        this.campaignName = campaignName;
        this.placement = placement;
        this.showLimit = showLimit;
        this.shownCount = shownCount;
        this.timeWindow = timeWindow;
        this.minInterval = minInterval;
        this.maxCount = maxCount;
        this.enabled = enabled;
        this.strictMode = strictMode;
        // The store is keyed by the campaign name.
        frequencyStore = new CampaignFrequencyStore(campaignName);
    }

    // campaignFrequencies structure:
    //  - {campaignName}
    //    - {adType}
    //      - timestamps in minutes
    //
    public static void saveFrequencies() {
        try {
            JSONObject existingCampaignFrequencies = CampaignFrequencyStore.getCampaignFrequencies();
            pruneOldTimestamps(existingCampaignFrequencies);

            // Saves go through the same Storage that getCampaignFrequencies reads from.
            Storage storage = CampaignFrequencyStore.storage.storage;
            ya0.f_2.c(storage.getScope(), null, 0, new StorageSaveFrequencies(storage, existingCampaignFrequencies, null), 3);

            // This saved time is in milliseconds, while the pruned timestamps are in minutes.
            long currentTime = System.currentTimeMillis();

            ya0.f_2.c(storage.getScope(), null, 0, new StorageSaveTimestamp(storage, currentTime, null), 3);
        } catch (Exception e) {
            // Any failure in loading or saving is logged and the save is abandoned; failures
            // inside pruning are caught per campaign.
            Log.log(e);
        }
    }

    public static void pruneOldTimestamps(JSONObject existingCampaignFrequencies) {
        Iterator<String> iterator = existingCampaignFrequencies.keys();

        while (iterator.hasNext()) {
            String campaignName = iterator.next();

            try {
                // unpack
                JSONObject attempts = new JSONObject(existingCampaignFrequencies.getString(campaignName));

                Iterator<String> innerIterator = attempts.keys();

                while (innerIterator.hasNext()) {
                    String adType = innerIterator.next();

                    JSONArray timestampsData = attempts.getJSONArray(adType);

                    List<Integer> timestamps = new ArrayList<>();
                    for (int i = 0; i < timestampsData.length(); i++) {
                        // A non-numeric entry throws, and the catch below leaves that whole
                        // campaign as it was.
                        timestamps.add(timestampsData.getInt(i));
                    }

                    // Ascending order puts the newest timestamps at the end, where the trimmed
                    // view is taken from.
                    Collections.sort(timestamps);

                    //keep last 20 items:
                    int keepAttemptsCount = 20;
                    // With 25 timestamps the start index is 5, so the 20 newest remain; with 8 it
                    // is 0 and all remain.
                    int startIndex = Math.max(timestamps.size() - keepAttemptsCount, 0);

                    // The sublist is a view, so removals through its iterator also shrink the
                    // backing list.
                    List<Integer> resultList = timestamps.subList(startIndex, timestamps.size());

                    // Minutes since the epoch, the same unit as the stored timestamps.
                    long currentTimeInMinutes = (System.currentTimeMillis() / 1000) / 60;
                    // 43200 minutes, which is 30 days.
                    int keepTimeWindowInMinutes = 30 * 24 * 60;

                    // At 50000 current minutes the threshold is 6800, so a timestamp of 6799 is
                    // removed and 6800 stays.
                    long removeThreshold = currentTimeInMinutes - keepTimeWindowInMinutes;

                    Iterator<Integer> i2 = resultList.iterator();

                    while (i2.hasNext()) {
                        if (i2.next() < removeThreshold) {
                            i2.remove();
                        }
                    }

                    if (resultList.size() > 0) {
                        // update adType timestamps
                        attempts.put(adType, new JSONArray(resultList));
                    } else {
                        // remove adType from campaign using iterator.remove()
                        innerIterator.remove();
                    }
                }

                // An empty object means every ad type was removed in the loop above.
                if (attempts.length() > 0) {
                    // update campaign data
                    existingCampaignFrequencies.put(campaignName, attempts);
                } else {
                    // remove campaign using iterator.remove()
                    iterator.remove();
                }
            } catch (Exception e) {
                // A campaign whose data fails to parse stays in the object unchanged.
                Log.log(e);
            }
        }
    }

}
