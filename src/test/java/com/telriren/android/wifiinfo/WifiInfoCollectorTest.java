package com.telriren.android.wifiinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiInfoCollectorTest {

    private final Context denied = RuntimeEnvironment.getApplication();
    private final Context granted = new ContextWrapper(denied) {
        @Override
        public int checkPermission(String permission, int pid, int uid) {
            return PackageManager.PERMISSION_GRANTED;
        }
    };
    private final WifiManager wifiManager = (WifiManager) denied.getSystemService(Context.WIFI_SERVICE);

    private void setScans(int count) {
        List<ScanResult> scans = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ScanResult scan = new ScanResult();
            scan.BSSID = "00:00:00:00:00:" + (10 + i);
            scan.SSID = "net" + i;
            scan.level = -40 - i;
            scans.add(scan);
        }
        shadowOf(wifiManager).setScanResults(scans);
    }

    private WifiInfo connect() {
        WifiInfo info = new WifiInfo.Builder()
                .setSsid("home".getBytes(StandardCharsets.UTF_8))
                .setBssid("12:34:56:78:9a:bc")
                .build();
        shadowOf(wifiManager).setConnectionInfo(info);
        return wifiManager.getConnectionInfo();
    }

    @Test
    public void scanListKeepsFirstTenAsBssidSsidLevel() throws Exception {
        setScans(14);
        JSONArray json = new JSONArray(WifiInfoCollector.scanResultsJson(granted, wifiManager));
        assertEquals(10, json.length());
        for (int i = 0; i < 10; i++) {
            JSONArray entry = json.getJSONArray(i);
            assertEquals(3, entry.length());
            assertEquals("00:00:00:00:00:" + (10 + i), entry.getString(0));
            assertEquals("net" + i, entry.getString(1));
            assertEquals(-40 - i, entry.getInt(2));
        }
    }

    @Test
    public void scanListIsEmptyWhenDeniedEmptyOrWithoutManager() {
        setScans(14);
        assertEquals("", WifiInfoCollector.scanResultsJson(denied, wifiManager));
        assertEquals("", WifiInfoCollector.scanResultsJson(granted, null));
        setScans(0);
        assertEquals("", WifiInfoCollector.scanResultsJson(granted, wifiManager));
    }

    @Test
    public void ssidAndBssidOfConnectionWhenGranted() {
        WifiInfo info = connect();
        assertEquals("\"home\"", WifiInfoCollector.currentSsid(granted, info));
        assertEquals("12:34:56:78:9a:bc", WifiInfoCollector.currentBssid(granted, info));
    }

    @Test
    public void ssidAndBssidAreEmptyWhenDeniedOrWithoutInfo() {
        WifiInfo info = connect();
        assertEquals("", WifiInfoCollector.currentSsid(denied, info));
        assertEquals("", WifiInfoCollector.currentBssid(denied, info));
        assertEquals("", WifiInfoCollector.currentSsid(granted, null));
        assertEquals("", WifiInfoCollector.currentBssid(granted, null));
    }

    @Test
    public void nullContextGivesEmptyFromEach() {
        setScans(14);
        WifiInfo info = connect();
        assertEquals("", WifiInfoCollector.scanResultsJson(null, wifiManager));
        assertEquals("", WifiInfoCollector.currentSsid(null, info));
        assertEquals("", WifiInfoCollector.currentBssid(null, info));
    }
}
