/*
 * Finds the device's rough location and publishes it on the LiveDataBus key "Location" as text:
 * admin area, locality and sub-locality joined by commas, then the service stops itself. It tries
 * the last known fix of the best enabled coarse, low-power provider first. It also asks that
 * provider for updates, and the first update is geocoded and posted the same way. onDestroy
 * unregisters the shared listener, so the updates end once stopSelf finishes the service. Location
 * permission must already be granted, since both LocationManager calls throw SecurityException
 * without it.
 */
package com.quaratra.dahongsign.base;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationService extends Service {

    private LocationManager lm;

    /**
     * The same instance is passed to requestLocationUpdates and removeUpdates; a different
     * instance would not unregister the first one.
     */
    private MyLocationListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //获取位置管理器
        lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Created before the provider check, so onDestroy never passes null to removeUpdates, even
        // on the early stopSelf path.
        listener = new MyLocationListener();
        //自定义获取提供位置信息的方式
        Criteria criteria = new Criteria();
        //指定获得经纬度方式
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);//是否获取海拔信息
        criteria.setBearingRequired(false);//是否获取方向信息
        criteria.setCostAllowed(true);//是否允许付费方式获取经纬度
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低功耗
        //参数true代表只返回已启用的提供者
        String provider = lm.getBestProvider(criteria, true);
        LogUtils.w("定位的provider:" + provider);
        // No enabled provider matches, for example when location is switched off; the service
        // stops without posting anything.
        if (provider == null) {
            stopSelf();
            return;
        }

        //获取提供者获取的最后一次的定位信息
        Location location = lm.getLastKnownLocation(provider);
        LogUtils.w("location-" + location);

        if (location != null) {
            //获取经度
            double longitude = location.getLongitude();
            //获取纬度
            double latitude = location.getLatitude();

            //通过经纬度获取地址信息
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // maxResults of 1 asks only for the nearest address; a null or empty list posts
                // nothing.
                List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && list.size() > 0) {
                    Address address = list.get(0);
                    // Address parts that are unknown come back null and show as the text "null",
                    // for example "A,B,null" when there is no sub-locality.
                    String addr = address.getAdminArea() + "," + address.getLocality() + "," + address.getSubLocality();
                    LiveDataBus.get().with("Location", String.class).postValue(addr);
                }
            } catch (IOException e) {
                // An IOException from the geocoder is printed and nothing is posted, but the
                // service still stops below.
                e.printStackTrace();
            }
            stopSelf();
        }

        // Minimum of 3000 ms and 10 m between updates; this request is made even when a last known
        // fix was already posted above.
        lm.requestLocationUpdates(provider, 3000, 10f, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery to listener, because the update request from onCreate may still be active
        // when the service ends.
        lm.removeUpdates(listener);
    }

    /**
     * 位置监听器
     */
    class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            String longitude = "Longitude:" + location.getLongitude();
            String latitude = "Latitude:" + location.getLatitude();
            LogUtils.w("onLocationChanged:" + longitude + "-" + latitude);
            // A fix from updates is geocoded and posted the same way as the last known one, then the
            // service stops.
            Geocoder geocoder = new Geocoder(LocationService.this, Locale.getDefault());
            try {
                List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && list.size() > 0) {
                    Address address = list.get(0);
                    String addr = address.getAdminArea() + "," + address.getLocality() + "," + address.getSubLocality();
                    LiveDataBus.get().with("Location", String.class).postValue(addr);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            stopSelf();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            //获取位置状态改变
            LogUtils.w("onStatusChanged - provider:" + provider + " status:" + status);
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtils.w("GPS开启了");
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtils.w("GPS关闭了");
        }
    }
}
