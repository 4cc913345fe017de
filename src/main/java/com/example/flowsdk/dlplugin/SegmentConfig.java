/*
 * Parses a small JSON config into a serializable object holding a segment count, a visibility
 * value and an optional root path. Defaults apply when fields are missing or unusable.
 */
package com.example.flowsdk.dlplugin;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class SegmentConfig implements Serializable {

    public SegmentConfig() {
        super();
    }

    /**
     * segment stays 100 unless the JSON gives a value above 1. optInt reads a missing key as 0, so
     * {"segment":1} and {} both keep 100, while {"segment":4} gives 4.
     */
    public int segment = 100;
    public int visibility = 0;
    public String rootPath = null;

    /**
     * Returns null for null content or for text that is not a JSON object; the parse error is
     * printed, not thrown.
     */
    public static SegmentConfig parseJson(String content) {
        SegmentConfig config = null;
        if (content != null) {
            try {
                JSONObject object = new JSONObject(content);
                if (object != null)
                    config = fromJson(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public static SegmentConfig fromJson(JSONObject json) {
        SegmentConfig config = null;
        try {
            if (json == null) {
            } else if (json != null) {
                config = new SegmentConfig();
                int segment = json.optInt("segment");
                if (segment > 1) {
                    config.segment = segment;
                }
                config.visibility = json.optInt("visibility");
                // optString returns an empty string for a missing key, so rootPath stays null in
                // that case.
                String rootPath = json.optString("rootpath");
                if (!TextUtils.isEmpty(rootPath)) {
                    config.rootPath = rootPath;
                }
            }

        } catch (Exception e) {

        }
        return config;
    }

    public int getVisibility() {
        return visibility;
    }
}
