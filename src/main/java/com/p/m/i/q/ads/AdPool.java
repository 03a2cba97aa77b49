package com.p.m.i.q.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad pool: placements by code. It is filled from the ad configuration the ad server sends,
 * through update(config), which replaces every placement:
 * <pre>
 * {"ads": [{"code": "NE1", "appSid": "...", "posId": "...", "interval": 30, "exposure": 5}, ...]}
 * </pre>
 * interval is in minutes, exposure the server's cap on shows a day; the app's splash placement
 * has the empty code. There is no ad server here, so a normal run has an empty pool.
 */
public class AdPool {
    /**
     * Every access goes through the synchronized methods.
     */
    private final Map<String, AdCallback> ads = new HashMap<>();

    public synchronized void update(String config) throws JSONException {
        // Parsing happens before clearing, so bad JSON or a missing "ads" array throws and leaves
        // the old placements in place. A missing code or posId in one entry throws after the
        // clear, leaving the pool partly filled.
        JSONArray list = new JSONObject(config).getJSONArray("ads");
        ads.clear();
        for (int i = 0; i < list.length(); i++) {
            JSONObject ad = list.getJSONObject(i);
            String code = ad.getString("code");
            // With a duplicate code the later entry wins; a missing appSid gives "" and a missing
            // interval or exposure gives 0.
            ads.put(code, new AdCallback(code, ad.optString("appSid"), ad.getString("posId"),
                    ad.optInt("interval"), ad.optInt("exposure")));
        }
    }

    public synchronized AdCallback getAd(String code) {
        AdCallback ad = ads.get(code);
        // An unknown code gets DEFAULT, never null, so callers can always call load and get an
        // error back.
        return ad == null ? AdCallback.DEFAULT : ad;
    }

    /** The flag is the callers' form; the pool holds one placement a code either way. */
    public AdCallback getAd(String code, boolean flag) {
        // The flag is ignored.
        return getAd(code);
    }
}
