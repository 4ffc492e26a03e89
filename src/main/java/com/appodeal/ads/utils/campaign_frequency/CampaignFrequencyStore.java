/*
 * Reads the campaign-frequency preferences and builds a single JSONObject that maps each campaign
 * id to its parsed JSON value. Entries that are not strings are skipped. Strings that are not
 * valid JSON are logged and left out, so the result holds only campaigns that parsed.
 */
package com.appodeal.ads.utils.campaign_frequency;

import com.appodeal.ads.storage.Storage;
import com.appodeal.ads.storage.StorageHolder;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class CampaignFrequencyStore {

    /**
     * Shared holder whose storage gives both the preferences read here and the save scope used by
     * CampaignFrequencyCapper.
     */
    public static final StorageHolder storage = StorageHolder.INSTANCE;
    public final String campaignId;

    public CampaignFrequencyStore(String campaignId) {
        this.campaignId = campaignId;
    }

    public static JSONObject getCampaignFrequencies() {
        List<Pair<String, String>> campaignFrequencyList = new ArrayList<>();
        // Takes every entry of the CampaignFrequency preferences; each key is a campaign id.
        Map<String, ?> campaignFrequencies = storage.storage.getInstance(Storage.PreferencesType.CampaignFrequency).getAll();

        for (Map.Entry<String, ?> campaignFrequencyData : campaignFrequencies.entrySet()) {
            String campaignId = campaignFrequencyData.getKey();
            Object objectValue = campaignFrequencyData.getValue();
            // Values of any other preference type become null and are dropped below.
            String value = objectValue instanceof String ?
                    (String) objectValue : null;

            if (value != null) {
                campaignFrequencyList.add(new Pair<>(campaignId, value));
            }
        }

        // Keys come from a single map, so no pair overrides another.
        Map<String, String> frequencies = MapsKt.toMap(campaignFrequencyList);
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> pair : frequencies.entrySet()) {
            try {
                // An entry whose JSON parse throws is logged and left out of the result.
                jsonObject.put(pair.getKey(), new JSONObject(pair.getValue()));
            } catch (Exception e) {
                Log.log(e);
            }
        }

        return jsonObject;
    }

}
