/*
 * Shows a class sign-in map: it loads the class's sign point from the presenter, then follows the
 * device's location and lets the student sign in once the rules allow it. The flow is as follows.
 * initView sets up the map and location client and asks for the sign point. getSignPointSuccessful
 * stores the target, radius and limit flag, then restarts location. Each accepted fix in
 * locationListener redraws the circle and markers and decides whether rl_sign is usable. Tapping
 * rl_sign sends currentLon/currentLat to presenter.sign, and signSuccessful acts on the returned
 * code. A separate one-second RxJava clock updates tv_time; it is stopped in onStop and restarted
 * in onRestart.
 */
package com.cydeto.schoolyard.ui.function.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.SignPointBean;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.manager.ThreadManager;
import com.cydeto.schoolyard.ui.function.sign.questionnaire.QuestionnairePopup;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName SignMapActivity
 * @Description 上课地图签到界面
 */
public class SignMapActivity extends BaseActivity<SignMapPresenter, SignMapModel> implements SignMapContract.View {

    @BindView(R.id.tv_sign_text)
    TextView tv_sign_text;

    @BindView(R.id.tv_sign_time)
    TextView tv_sign_time;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_enter_area)
    TextView tv_enter_area;

    @BindView(R.id.tv_sign_address)
    TextView tv_sign_address;

    @BindView(R.id.iv_re_location)
    ImageView iv_re_location;

    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;

    @BindView(R.id.mapView)
    MapView mapView;

    private BaiduMap baiduMap;
    //目标点所在的位置的经度
    private double destinationLongitude;
    //目标点所在的位置的纬度
    private double destinationLatitude;

    // 签到范围半径（米）
    private int DISTANCE = 150;

    // 我现在的经纬度
    private double currentLat = 0;
    /**
     * Together with currentLat this stays 0 until the first accepted fix, and these two values are
     * what the sign button sends, so a tap before any fix sends 0,0.
     */
    private double currentLon = 0;
    //我当前的位置与目的地点之间的距离
    private double distance = 0;
    //目标点位置。
    private LatLng destinationPoint;

    /**
     * Holds the clock subscription; each startClock call replaces it, and onStop disposes it.
     */
    private Disposable disposable;

    /**
     * Counts accepted fixes since the last sign point load; the value 1 is the signal to build the
     * overlays and move the camera, so getSignPointSuccessful resets it to 0.
     */
    private int locationIndex = 0;

    /**
     * Set from distance by getZoomScale on every fix, but only the first fix after a load uses it
     * to move the camera.
     */
    private float zoomScale;
    //是否已经签到
    private boolean isSigned = false;
    /**
     * True when the server's signRadiusFlag is 1; only then must the device be within DISTANCE
     * metres for the button to work.
     */
    private boolean locationLimit = false;

    //签到区域
    private CircleOptions destinationCircle;
    //自己和目标点
    private MarkerOptions myMarker, destinationMarker;

    /**
     * Created in initView but first started by restart in getSignPointSuccessful; stopped in
     * onStop and after a successful sign.
     */
    private LocationClient locationClient;
    private LocationClientOption clientOption;

    /**
     * Clock format for tv_time; sdfTime formats the class begin time as hours and minutes.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

    /**
     * Filled from intent extras written by start; absent extras become 0. position is sent with
     * the sign request and comes back in signSuccessful for the event post.
     */
    private int classId, classTableId = 0, teacherBaseId = 0, position = 0;
    private int studentProductId;
    private String studentName;

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(R.id.rl_toolBar).init();

        // Keys must match those written in start.
        classId = getIntent().getIntExtra("classId", 0);
        classTableId = getIntent().getIntExtra("classTableId", 0);
        teacherBaseId = getIntent().getIntExtra("teacherBaseId", 0);
        position = getIntent().getIntExtra("position", 0);
        studentProductId = getIntent().getIntExtra("studentProductId", 0);
        studentName  = getIntent().getStringExtra("studentName");

        baiduMap = mapView.getMap();
        //去掉百度地图logo
        for (int i = 0, count = mapView.getChildCount(); i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ImageView) {
                child.setVisibility(View.GONE);
            }
        }

        // Kept disabled until a location fix decides whether signing is allowed.
        rl_sign.setEnabled(false);
        // Reloads the sign point rather than only re-locating; its success path resets
        // locationIndex and restarts location, so the overlays and camera are rebuilt.
        iv_re_location.setOnClickListener(view -> presenter.getSignPoint(classTableId, teacherBaseId));
        // Uses whatever coordinates the last accepted fix left, so the sign position can be up to
        // one scan interval old.
        rl_sign.setOnClickListener(view -> presenter.sign(classTableId, currentLon, currentLat, position));

        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(false);
        //禁止俯视
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.getUiSettings().setRotateGesturesEnabled(true);

        //监听Marker点击事件
        baiduMap.setOnMarkerClickListener(marker -> {
            // A fresh label view is built on each click; only the two marker titles set in
            // locationListener get an info window, shown 45dp above the marker.
            TextView tv_info = new TextView(this);
            tv_info.setBackgroundResource(R.drawable.shape_map_marker_info);
            tv_info.setTextSize(17);
            tv_info.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_info.setGravity(Gravity.CENTER);
            tv_info.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(32)));
            tv_info.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);

            if (marker.getTitle().equals(getString(R.string.my))) {
                //设置InfoWindow显示的位置
                InfoWindow infoWindow = new InfoWindow(tv_info, marker.getPosition(), -SizeUtils.dp2px(45));
                tv_info.setText(marker.getTitle());
                baiduMap.showInfoWindow(infoWindow);
            } else if (marker.getTitle().equals(getString(R.string.sign_point))) {
                InfoWindow infoWindow = new InfoWindow(tv_info, marker.getPosition(), -SizeUtils.dp2px(45));
                tv_info.setText(marker.getTitle());
                baiduMap.showInfoWindow(infoWindow);
            }
            return false;
        });

        // Options are applied before the client starts; the 5000 ms scan span gives repeated
        // fixes, and bd09ll matches the map's own coordinates.
        clientOption = new LocationClientOption();
        //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        clientOption.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        clientOption.setScanSpan(5000);
        //是否需要地址信息，默认为不需要
        clientOption.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        clientOption.setIsNeedLocationDescribe(true);
        //可选，是否需要设备方向结果
        clientOption.setNeedDeviceDirect(true);
        //可选，是否当GPS有效时按照1S/1次频率输出GPS结果
        clientOption.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        clientOption.setIgnoreKillProcess(false);
        clientOption.setIsNeedLocationDescribe(true);
        //可选，是否需要POI列表
        clientOption.setIsNeedLocationPoiList(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        clientOption.SetIgnoreCacheException(false);
        //可选，设置是否开启Gps定位
        clientOption.setOpenGps(true);
        //可选，定位SDK是否需要返回海拔高度信息
        clientOption.setIsNeedAltitude(false);

        // Uses the application context so the client does not hold this activity.
        locationClient = new LocationClient(getApplicationContext());  //声明LocationClient类
        locationClient.setLocOption(clientOption);
        // The listener is registered here, but no fix arrives until getSignPointSuccessful starts
        // the client.
        locationClient.registerLocationListener(locationListener);


        // Location tracking depends on this request succeeding, since the destination and radius
        // come from its result.
        presenter.getSignPoint(classTableId, teacherBaseId);

        startClock();

    }

    private void startClock() {
        // interval emits on a background scheduler, so the text update is posted to the UI
        // handler; the null check skips the update when the view is no longer bound.
        disposable = Observable.interval(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe(aLong -> {
            Date date = new Date(System.currentTimeMillis());
            ThreadManager.getInstance().postOnUIHandler(() -> {
                if (tv_time != null)
                    tv_time.setText(TimeUtils.date2String(date, simpleDateFormat));
            });
        });
    }

    @Override
    protected void onPause() {
        // The MapView needs the activity's pause, resume and destroy calls forwarded to it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the clock and location while hidden; onRestart starts both again.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        locationClient.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Brings back the clock and, unless already signed, the location updates.
        startClock();
        if (!isSigned) {
            locationClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void finish() {
        // Pairs with the enter animation set in start.
        super.finish();
        overridePendingTransition(0, R.anim.activity_pull_out);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_map;
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs on every location result and is the only place the circle, the markers and the sign
     * button's state are refreshed while the device moves.
     */
    private BDAbstractLocationListener locationListener= new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Hides the loading shown by getSignPointSuccessful, even when the fix below is
            // rejected.
            hideLoading();
            int locType = bdLocation.getLocType();
            // Only GPS, network, offline and cache results carry a usable position; any other type
            // returns early and leaves the previous state and UI untouched.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            locationIndex++;
            currentLat = bdLocation.getLatitude();
            currentLon = bdLocation.getLongitude();
            //我当前的位置
            LatLng myPoint = new LatLng(currentLat, currentLon);

            // Rebuilt from the fields on each fix so that a reloaded sign point takes effect at
            // once.
            destinationPoint = new LatLng(destinationLatitude, destinationLongitude);
            // Straight-line distance in metres between the sign point and the device.
            distance = DistanceUtil.getDistance(destinationPoint, myPoint);
            zoomScale = getZoomScale(distance);

            // Finds the bounding box of the two points and uses its centre as the camera target;
            // for example, latitudes 30.0 and 30.2 give a centre latitude of 30.1.
            List<Double> lats = new ArrayList<>(), longs = new ArrayList<>();

            if (destinationPoint != null) {
                longs.add(destinationPoint.longitude);
                lats.add(destinationPoint.latitude);

            }
            longs.add(myPoint.longitude);
            lats.add(myPoint.latitude);


            double maxLong = longs.get(0), minLong = longs.get(0);
            double maxLat = lats.get(0), minLat = lats.get(0);
            for (int i = 0; i < longs.size(); i++) {
                maxLong = Math.max(maxLong, longs.get(i));
                minLong = Math.min(minLong, longs.get(i));
            }
            for (int i = 0; i < lats.size(); i++) {
                maxLat = Math.max(maxLat, lats.get(i));
                minLat = Math.min(minLat, lats.get(i));
            }
            double averageLat = (maxLat + minLat) / 2;
            double averageLong = (maxLong + minLong) / 2;
            LatLng averagePoint = new LatLng(averageLat, averageLong);
            // Every overlay is removed and re-added on each fix, so markers never pile up.
            baiduMap.clear();
            // The first fix after a load creates the overlay options with a drop animation and
            // moves the camera once. Later fixes reuse those same objects with new positions and
            // no animation, and leave the camera where the user put it.
            if (locationIndex == 1) {
                baiduMap.clear();
                // The fill is ARGB with partial alpha; the radius is DISTANCE in metres, so the
                // circle shows the sign area.
                destinationCircle = new CircleOptions().fillColor(0x401695FF).center(destinationPoint)
                        .radius(DISTANCE);
                baiduMap.addOverlay(destinationCircle);

                myMarker = new MarkerOptions().position(myPoint).animateType(MarkerOptions.MarkerAnimateType.drop).title(getString(R.string.my)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_me));
                baiduMap.addOverlay(myMarker);

                destinationMarker = new MarkerOptions().position(destinationPoint).animateType(MarkerOptions.MarkerAnimateType.drop).title(getString(R.string.sign_point)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_classroom));
                baiduMap.addOverlay(destinationMarker);

                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(averagePoint, zoomScale));

            } else {
                // Depends on the first-fix branch having created these options since the last
                // load.
                destinationCircle.center(destinationPoint);
                baiduMap.addOverlay(destinationCircle);

                myMarker.position(myPoint).title(getString(R.string.my)).animateType(MarkerOptions.MarkerAnimateType.none);
                baiduMap.addOverlay(myMarker);

                destinationMarker.position(destinationPoint).title(getString(R.string.sign_point)).animateType(MarkerOptions.MarkerAnimateType.none);
                baiduMap.addOverlay(destinationMarker);

            }
            if (locationLimit) {
                //如果当前定位在签到区域内，1.已经签到，则提示签到成功，并且禁用按钮；2.如果没有签到，则允许签到
                if (distance <= DISTANCE) {
                    // Enabled but not clickable, so the button looks active while showing the
                    // signed state but ignores taps.
                    if (isSigned) {
                        rl_sign.setEnabled(true);
                        rl_sign.setClickable(false);
                        tv_sign_text.setText(R.string.signed);

                        Drawable drawable = ContextCompat.getDrawable(SignMapActivity.this, R.mipmap.icon_map_succeed);
                        tv_enter_area.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        tv_enter_area.setCompoundDrawablePadding(SizeUtils.dp2px(5));
                        tv_enter_area.setText(getString(R.string.map_sign_successful));
                    } else {
                        rl_sign.setEnabled(true);
                        rl_sign.setClickable(true);
                        tv_enter_area.setText(getString(R.string.enter_sign_area));
                        tv_enter_area.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                } else {
                    rl_sign.setEnabled(false);
                    rl_sign.setClickable(false);
                    // This local shadows the field and holds the distance still to cover to the
                    // circle's edge. For example, 1450 m away with a 150 m radius gives 1300 m,
                    // which is shown as "1.3" kilometres.
                    double distance = SignMapActivity.this.distance - DISTANCE;
                    String noEnterSignArea = getString(R.string.no_enter_sign_area);
                    // From 1 km up to 100 km the value is shown in km with one decimal; under 1 km
                    // it is shown in whole metres; from 100 km on, a fixed too-far message is
                    // shown.
                    if (distance < 100 * 1000 && distance >= 1000) {
                        String km = new DecimalFormat("0.0").format(distance / 1000);
                        noEnterSignArea = noEnterSignArea + km + getString(R.string.kilometer);

                        SpannableString spannableString = new SpannableString(noEnterSignArea);
                        // The colour span covers only the number: it starts at the total length
                        // minus the unit text and number lengths, and ends just before the unit
                        // text.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4392EE")), noEnterSignArea.length() - getString(R.string.kilometer).length() - km.length(), noEnterSignArea.length() - getString(R.string.kilometer).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_enter_area.setText(spannableString);

                    } else if (distance < 1000) {
                        // Pattern "0" rounds to a whole number, so 349.6 m shows as "350".
                        String meter = new DecimalFormat("0").format(distance);
                        noEnterSignArea = noEnterSignArea + meter + getString(R.string.meter);

                        SpannableString spannableString = new SpannableString(noEnterSignArea);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4392EE")), noEnterSignArea.length() - getString(R.string.meter).length() - meter.length(), noEnterSignArea.length() - getString(R.string.meter).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_enter_area.setText(spannableString);
                    } else {
                        tv_enter_area.setText(getString(R.string.distance_is_too_for_away));
                    }

                    Drawable drawable = ContextCompat.getDrawable(SignMapActivity.this, R.mipmap.icon_map_warning);
                    tv_enter_area.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_enter_area.setCompoundDrawablePadding(SizeUtils.dp2px(5));
                }
            }else if (!isSigned) {
                // Without a distance limit, the button is usable until signed, wherever the device is.
                rl_sign.setEnabled(true);
                rl_sign.setClickable(true);
                tv_enter_area.setText(R.string.this_sign_no_distance_limit);

                // When not limited and already signed, neither branch runs, so the signed UI set
                // by signSuccessful stays as it is.
                Drawable drawable = ContextCompat.getDrawable(SignMapActivity.this, R.mipmap.icon_map_warning);
                tv_enter_area.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_enter_area.setCompoundDrawablePadding(SizeUtils.dp2px(5));
            }
        }
    };


    /**
     * The context must be an Activity, because it is cast to set the transition; the extras
     * written here are read back in initView.
     */
    public static void start(Context context, int classTableId, int teacherBaseId, int position,  int classId,int studentProductId,String studentName) {
        Intent intent = new Intent(context, SignMapActivity.class);
        intent.putExtra("classTableId", classTableId);
        intent.putExtra("teacherBaseId", teacherBaseId);
        intent.putExtra("position", position);
        intent.putExtra("classId", classId);
        intent.putExtra("studentProductId", studentProductId);
        intent.putExtra("studentName", studentName);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_pull_in, R.anim.activity_stay);
    }


    /**
     * 根据两点间的距离获取对应的地图缩放等级(距离不大于任何档位时返回最大等级)
     *
     * @param meters 两点间的距离
     * @return 地图缩放等级
     */
    private float getZoomScale(double meters) {
        // Thresholds run in descending order. The first one strictly below meters sets the index,
        // and the index plus 3.5 is the zoom level. For example, 1450 m passes 2000 and stops at
        // 1000 (index 12), giving 15.5, while 0 m matches nothing and keeps 18, giving 21.5.
        int[] meter = new int[]{2500000, 2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000,
                2000, 1000, 500, 100, 50, 20, 0};
        int zoomScale = 18;
        for (int i = 0; i < 18; i++) {
            if (meter[i] < meters) {
                zoomScale = i;
                break;
            }

        }
        return (float) (zoomScale + 3.5);

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String msg) {
        // Shows an info toast without an icon for 1500 ms; the sign point and sign failure
        // callbacks use it too.
        Toasty.info(this, msg, 1500, false).show();
    }

    @Override
    public void getSignPointSuccessful(SignPointBean signPointBean) {
        tv_sign_address.setText(getString(R.string.sign_point) + ":" + signPointBean.classRoomName);
        // beginTime is in milliseconds and is shown as hours and minutes.
        tv_sign_time.setText(TimeUtils.millis2String(signPointBean.beginTime, sdfTime));

        destinationLongitude = signPointBean.longitude;
        destinationLatitude = signPointBean.latitude;

        // A signDistance of 0 keeps the current radius: 150 on the first load, or the last server
        // value after a reload.
        DISTANCE = signPointBean.signDistance == 0 ? DISTANCE : signPointBean.signDistance;
        // Resetting to 0 makes the next fix rebuild the overlays and recentre the camera on the
        // new point.
        locationIndex = 0;
        locationLimit = signPointBean.signRadiusFlag == 1;
        //开启定位
        locationClient.restart();
        showLoading();

    }

    @Override
    public void getSignPointFailed(String msg) {
        showMessage(msg);
    }

    @Override
    public void signSuccessful(Integer result, int position) {
        // Codes: 4 opens the agreement page, 5 opens the login page, 1 or 3 mark the class as
        // signed, 6 opens the questionnaire, and anything else is shown as a failure with the
        // code.
        if (result == 4) {//未同意协议
            WebViewActivity.start(SignMapActivity.this, Constants.PROTOCOL_URL_RELEASE + "#/agreement?type=1&classid=" + classId+ "&studentProductId=" + studentProductId, null, false);
        }else if (result == 5) {//需要登录
            // studentName is encoded because it goes into a URL query.
            WebViewActivity.start(SignMapActivity.this, Constants.PROTOCOL_URL_RELEASE_2 + "agreement/#/loginPage?"  + "&studentProductId=" + studentProductId + "&studentName=" + Uri.encode(studentName), null, false);
        }else if (result == 1 || result == 3) {
            // isSigned keeps later fixes and onRestart from re-enabling signing, and stopping the
            // client ends further fixes.
            isSigned = true;
            locationClient.stop();
            rl_sign.setEnabled(true);
            rl_sign.setClickable(false);
            tv_sign_text.setText(R.string.signed);
            tv_enter_area.setText(R.string.map_sign_successful);

            Drawable drawable = ContextCompat.getDrawable(SignMapActivity.this, R.mipmap.icon_map_succeed);
            tv_enter_area.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_enter_area.setCompoundDrawablePadding(SizeUtils.dp2px(5));
            // Tells other screens which item was signed, using the position the presenter passed
            // back.
            EventBus.getDefault().post(new EventProtocol.OnLocationSignSuccessful(position));
        } else if(result == 6){
            showQuestionnaire(classTableId);
        } else {
            showMessage("签到失败,errorCode=" + result);
        }
    }

    private void showQuestionnaire(int courseTableId) {
       // The popup can be closed with back but not by tapping outside it.
       new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).hasShadowBg(true).dismissOnBackPressed(true).dismissOnTouchOutside(false)
                .asCustom(new QuestionnairePopup(this, courseTableId)).show();
    }


    @Override
    public void signFailed(String msg) {
        showMessage(msg);
    }
}
