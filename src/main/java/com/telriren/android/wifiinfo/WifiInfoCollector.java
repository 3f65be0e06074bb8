package com.telriren.android.wifiinfo;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import util.StringDecoderUtils;

public class WifiInfoCollector {

    /**
     * Returns "" for a null context or manager, a missing permission, or no scan results, so
     * callers never see "[]".
     */
    public static String scanResultsJson(Context context, WifiManager wifiManager) {
        if (context == null) return "";
        String wifiScans = "";
        if (wifiManager == null) {
            return wifiScans;
        }
        // Both decoded permissions must be granted to this process; otherwise the result is "",
        // the same as having no scans.
        if (StringDecoderUtils.hasPermission(context, StringDecoderUtils.decode("7d2c29353e252e697d36343c273923392522634c21232535232f3a2c24283930202f21363e2522", 85))) {
            if (StringDecoderUtils.hasPermission(context, StringDecoderUtils.decode("7d696c707b606b2c38737179627c667c6067260964666070666a6e786969706a61737377", 16))) {
                List<ScanResult> list = null;
                try {
                    list = wifiManager.getScanResults();
                } catch (Exception e) {}
                if (list != null) {
                    int itemCount = list.size();
                    if (itemCount > 0) {
                        // Only the first 10 results are kept, in the order getScanResults returns
                        // them; 14 results give 10 entries.
                        int showCount = (itemCount > 10) ? 10 : itemCount;
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < showCount; i++) {
                            // Each entry is a positional array [BSSID, SSID, level], so readers
                            // depend on this field order.
                            JSONArray array = new JSONArray();
                            array.put(list.get(i).BSSID);
                            array.put(list.get(i).SSID);
                            array.put(list.get(i).level);
                            jsonArray.put(array);
                        }
                        wifiScans = jsonArray.toString();
                    }
                }
            }
        }
        return wifiScans;
    }

    public static String currentSsid(Context context, WifiInfo wifiInfo) {
        if (context == null) return "";
        String cs = "";
        // Same two-permission gate as the scan list; a null or empty SSID also yields "".
        if (StringDecoderUtils.hasPermission(context, StringDecoderUtils.decode("7d393c202b303b7c68232129322c362c3037765934363020363a2f39313d2c25353a34232b3037", 64))) {
            if (StringDecoderUtils.hasPermission(context, StringDecoderUtils.decode("7d64617d766d6621357e7c746f716b716d6a2b04696b6d7d6b67637564647d676c7e7e7a", 29))) {
                if (wifiInfo != null) {
                    String ssid = wifiInfo.getSSID();
                    if (!TextUtils.isEmpty(ssid)) {
                        cs = ssid;
                    }
                }
            }
        }
        return cs;
    }

    public static String currentBssid(Context context, WifiInfo wifiInfo) {
        if (context == null) return "";
        String cb = "";
        // Same two-permission gate; a null or empty BSSID also yields "".
        if (StringDecoderUtils.hasPermission(context, StringDecoderUtils.decode("7d7f7a666d767d3a2e65676f746a706a7671301f72707666707c697f777b6a63737c72656d7671", 6))) {
            if (StringDecoderUtils.hasPermission(context, StringDecoderUtils.decode("7d62677b706b602733787a7269776d776b6c2d026f6d6b7b6d61657362627b616a78787c", 27))) {
                if (wifiInfo != null) {
                    String bssid = wifiInfo.getBSSID();
                    if (!TextUtils.isEmpty(bssid)) {
                        cb = bssid;
                    }
                }
            }
        }
        return cb;
    }

}
