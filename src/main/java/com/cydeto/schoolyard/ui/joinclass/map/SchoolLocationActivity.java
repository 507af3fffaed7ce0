/*
 * Shows a school's location and the user's current location on a Baidu map, along with the
 * distance between them. The static start method puts the school name and coordinates into the
 * intent, and initView reads them back, sets up the map and starts a location client. Each usable
 * fix reaches the listener, which redraws both markers, centres the map between the two points at
 * a zoom from getZoomScale, and writes the address and a formatted distance. The MapView has to
 * receive resume, pause and destroy from the activity, and the location client is stopped in
 * onDestroy.
 */
package com.cydeto.schoolyard.ui.joinclass.map;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SchoolLocationActivity extends BaseActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    private BaiduMap baiduMap;
    /**
     * Filled from intent extras in initView; a missing coordinate defaults to 0.0, which puts the
     * school marker at latitude 0, longitude 0.
     */
    private String schoolName;
    private double longitude;
    private double latitude;
    private LocationClient locationClient;
    private LocationClientOption clientOption;
    /**
     * Runs once per location result from locationClient and rebuilds every overlay and both text
     * views from that fix and the stored school fields.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation( BDLocation bdLocation ) {
            // A failed fix carries placeholder coordinates, so it draws nothing.
            int locType = bdLocation.getLocType();
            // Only GPS, network, offline and cache results pass this check; any other type returns
            // early, leaving the previous markers and text on screen.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            //设置定位学校图标
            LatLng schoolLatLng = new LatLng(latitude, longitude);
            MarkerOptions markerOptions1 = new MarkerOptions()
                    .position(schoolLatLng)//设置位置
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_class_teachinglocation))//设置图标样式
                    .animateType(MarkerOptions.MarkerAnimateType.none);//设置添加图层动画
            // Every callback clears earlier markers, then adds new school and user markers.
            baiduMap.clear();
            // The school marker is added right after clear(), so it is drawn again on every
            // accepted fix even though its position never changes.
            baiduMap.addOverlay(markerOptions1);
            //构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())//精度半径
                    .direction(bdLocation.getDirection())//方向角
                    .longitude(bdLocation.getLongitude())//经度
                    .latitude(bdLocation.getLatitude())//纬度
                    .build();
            //设置定位数据
            baiduMap.setMyLocationData(locData);
            //设置定位自己图标
            LatLng meLatLng = new LatLng(locData.latitude, locData.longitude);
            // The user marker is drawn as a normal overlay because initView turns off the built-in
            // location layer; setMyLocationData above feeds that layer, but nothing shows it.
            MarkerOptions markerOptions =new MarkerOptions()
                    .position(meLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_me))
                    .animateType(MarkerOptions.MarkerAnimateType.none);
            baiduMap.addOverlay(markerOptions);
            tv_address.setText("教学地点:  " + schoolName);

            //计算两点间距离
            double distance = DistanceUtil.getDistance( meLatLng, schoolLatLng );
            // The straight-line distance in metres picks the zoom, so that both markers fit on
            // screen together.
            float zoom=getZoomScale(distance);

            //设置中心点缩放级别显示
            List<Double> longitudes=new ArrayList<>();
            List<Double> latitudes=new ArrayList<>();
            longitudes.add(schoolLatLng.longitude);
            latitudes.add(schoolLatLng.latitude);
            longitudes.add(meLatLng.longitude);
            latitudes.add(meLatLng.latitude);
            // 获取最大值，最小值
            double maxLongi = longitudes.get(0);
            double minLongi = longitudes.get(0);
            double maxLati = latitudes.get(0);
            double minLati = latitudes.get(0);
            for (int i = 0; i < longitudes.size(); i++) {
                maxLongi = Math.max(maxLongi,longitudes.get(i));
                minLongi = Math.min(minLongi,longitudes.get(i));
            }
            for (int i = 0; i < latitudes.size(); i++) {
                maxLati = Math.max(maxLati,latitudes.get(i));
                minLati = Math.min(minLati,latitudes.get(i));
            }
            LatLng midPoint =new LatLng((maxLati+minLati)/2,(maxLongi+minLongi)/2);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(midPoint, zoom));

           //显示距离
            if(1000>distance){
                DecimalFormat df = new DecimalFormat("0");
                String res = df.format(distance);
                tv_distance.setText("距您"+res+"米");
            }else if(distance>=1000&&distance<100000){
               //距您的距离。 计算出的距离/1000 然后取小数点一位
                String res = new DecimalFormat("0.0").format(distance / 1000);
                tv_distance.setText("距您"+res+"公里");
           }else{
                tv_distance.setText("距您还很遥远~");
            }
        }
    };

    /**
     * The extra keys must match the ones initView reads, or the school falls back to no name and
     * 0.0 coordinates.
     */
    public static void start(Context context,String scoolName,double longitude,double latitude){
        Intent intent=new Intent(context,SchoolLocationActivity.class);
        intent.putExtra("schoolName",scoolName);
        intent.putExtra("longitude",longitude);
        intent.putExtra("latitude",latitude);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_school_location;
    }

    @Override
    protected void initView() {
        schoolName=getIntent().getStringExtra("schoolName");
        // Reads the coordinates into the fields before the location client starts, so the first
        // callback already has the school position.
        longitude=getIntent().getDoubleExtra("longitude",0.0);
        latitude=getIntent().getDoubleExtra("latitude",0.0);
        //状态栏透明化
        ImmersionBar.with(this).titleBar(R.id.rl_toolBar).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        //设置不显示比例尺
        mapView.showScaleControl(false);
        //设置不显示缩放控件
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        //显示普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //关闭自带的定位图层
        baiduMap.setMyLocationEnabled(false);
        //设置俯视手势操作
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        //允许旋转手势
        baiduMap.getUiSettings().setRotateGesturesEnabled(true);
        clientOption = new LocationClientOption();
        clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        clientOption.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        // A scan span of 0 asks for a single fix instead of periodic requests.
        clientOption.setScanSpan(0);//设置发起定位请求的间隔
        clientOption.setIsNeedAddress(true);
        clientOption.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        clientOption.setNeedDeviceDirect(true);//可选，是否需要设备方向结果
        clientOption.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        clientOption.setIgnoreKillProcess(false);//可选，设置是否在stop的时候杀死定位服务进程
        clientOption.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
        clientOption.setIsNeedLocationPoiList(false);//可选，是否需要周边POI信息
        clientOption.SetIgnoreCacheException(false);//可选，设置是否收集CRASH信息
        clientOption.setOpenGps(true);//可选，设置是否开启Gps定位
        clientOption.setIsNeedAltitude(false);//可选，设置定位时是否需要海拔信息
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(clientOption);
        // The listener is registered before start() so that the first result has a receiver.
        locationClient.registerLocationListener( locationListener );
        locationClient.start();
    }

    @OnClick({R.id.iv_back})
    void onClick(View v){
        // Only the back button is bound, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * MapView needs the activity's lifecycle events passed on to it, so resume, pause and destroy
     * are each forwarded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        //退出时销毁定位
        locationClient.stop();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // Dropping the reference keeps the destroyed view from being used again; baiduMap still
        // points to its map.
        mapView = null;
        super.onDestroy();
    }

    /**
     *  获取缩放级别
     * @param distance:点与点之间的距离
     * @return 缩放级别
     */
    private float getZoomScale(double distance){
       //设置中心点缩放级别显示
        float zoom=23;
        // Thresholds in metres, in descending order; the first one the distance exceeds sets the
        // zoom to 6 plus its index.
        int[] distanceArr={1000000,500000,200000,100000,50000,25000,20000,10000,5000,2000,1000,200,100,50,20,10,5};
        // The bound 17 equals the array length. For example, 3000 m first exceeds 2000 at index 9,
        // giving zoom 15; anything above 1,000,000 m gives 6.
        for(int i=0;i<17;i++){
            if(distance>distanceArr[i]){
                zoom=6+i;
                break;
            }
        }
        // If no threshold is exceeded, meaning 5 m or less, the starting value of 23 is returned
        // as the closest zoom.
        return  zoom;
    }
}
