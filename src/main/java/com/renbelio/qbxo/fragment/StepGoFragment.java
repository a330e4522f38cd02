/*
 * Runs a workout screen with a map and a stopwatch. initBizView asks for location permission,
 * builds an AMap on the MapWebView through MAWebViewWrapper and AMapWrapper, and makes this
 * fragment the map's location source once the map is ready. The map then calls activate, which
 * starts a high-accuracy AMapLocationClient; its fixes come back through onLocationChanged and are
 * passed to the map's listener. Button clicks switch between the map panel and the step panel and
 * drive the Chronometer, with recordingTime carrying elapsed milliseconds across pauses.
 */
package com.renbelio.qbxo.fragment;

import android.Manifest;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapWrapper;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.renbelio.qbxo.R;
import com.renbelio.qbxo.base.BaseFragment;
import com.renbelio.qbxo.config.MAWebViewWrapper;
import com.renbelio.qbxo.dialog.StepEndDialog;
import com.renbelio.qbxo.utils.DatePickerUtil;
import com.renbelio.qbxo.utils.MPermissionUtils;
import com.renbelio.qbxo.views.MapWebView;

public class StepGoFragment extends BaseFragment implements LocationSource, AMapLocationListener {

    @BindView(R.id.mapView)
    MapWebView mapView;
    @BindView(R.id.layout_step)
    LinearLayout stepLayout;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.map_layout)
    RelativeLayout mapLayout;

    /**
     * Created in initBizView, and null-checked in onDestroy in case initBizView never ran.
     */
    private AMapWrapper aMapWrapper;
    private MAWebViewWrapper webViewWrapper;
    /**
     * Milliseconds already counted when the stopwatch was paused, or 0 for a fresh run.
     * Subtracting this from the current clock rebuilds the base, so after a pause at 90000 ms the
     * resumed timer reads 1:30.
     */
    private long recordingTime = 0;
    /**
     * True from the first start tap until stop. While it is true, further taps on btn_start only
     * return to the step panel and do not restart the timer.
     */
    private boolean isStart = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_step_go;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {
        // Permission is requested before the map exists. If the grant arrives before activate has
        // created the client, the grant callback has nothing to start, and activate starts
        // location itself.
        requestPermission();
        webViewWrapper = new MAWebViewWrapper(mapView);
        aMapWrapper = new AMapWrapper(getActivity(), webViewWrapper);
        aMapWrapper.onCreate();

        // The map arrives asynchronously, so the location source can only be set inside
        // onMapReady.
        aMapWrapper.getMapAsyn(new AMap.OnMapReadyListener() {
            @Override
            public void onMapReady(AMap aMap) {
                aMap.setLocationSource(StepGoFragment.this);//设置定位监听
                aMap.setMyLocationEnabled(true);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            }
        });
    }

    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while this
     * is non-null.
     */
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only when none exists, so a repeated activate just swaps the listener.
        // deactivate nulls the client, so the next activate builds a fresh one.
        if (mlocationClient == null) {
            try {
                //初始化定位
                mlocationClient = new AMapLocationClient(getActivity());
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            } catch (Exception e) {
                // A failure is only printed: if the constructor threw, mlocationClient stays null;
                // if a later call threw, the client may exist without having been started.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            // The client is released after stopping and must not be reused, which is why the field
            // is nulled just after.
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // Error code 0 marks a good fix. Any other code is logged with its message and never
            // reaches the map.
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    private void requestPermission() {
        String[] PERMISSIONS = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // This request code lets MPermissionUtils match the result that onRequestPermissionsResult
        // passes to it.
        int REQUEST_PERMISSION = 14;

        MPermissionUtils.requestPermissionsResult(this, REQUEST_PERMISSION
                , PERMISSIONS, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // If the client was started before permission existed, starting it again
                        // after the grant lets fixes begin.
                        if (mlocationClient != null) {
                            mlocationClient.startLocation();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }

    @OnClick({R.id.btn_start, R.id.btn_pause, R.id.btn_stop, R.id.img_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_map:
                // Shows the map panel and relabels the start button so that it leads back to the
                // running session.
                stepLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.VISIBLE);
                btnStart.setText("返回");
                break;
            case R.id.btn_start:
                // btnClick runs only on the first tap of a session, so the base is not reset
                // mid-run.
                if (!isStart) {
                    btnClick();
                }
                isStart = true;
                stepLayout.setVisibility(View.VISIBLE);
                mapLayout.setVisibility(View.GONE);

                break;
            case R.id.btn_pause:
                // The pause button's own label holds the pause state: while it shows the pause
                // text, the timer is running.
                if ("暂停".equals(tvPause.getText())) {
                    tvPause.setText("继续");
                    stopClick();
                    // Saves how long the run has lasted; for example, a base of 10000 with the
                    // clock at 75000 stores 65000 ms.
                    recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
                } else {
                    tvPause.setText("暂停");
                    // Moving the base back by the saved time makes the display resume at the
                    // paused value and leaves the pause itself uncounted.
                    timer.setBase(SystemClock.elapsedRealtime() - recordingTime);
                    timer.start();
                }
                break;
            case R.id.btn_stop:
                // Stopped while paused, the base is moved on so the paused interval is not counted.
                if ("继续".equals(tvPause.getText())) {
                    timer.setBase(SystemClock.elapsedRealtime() - recordingTime);
                }
                // Resets the session so that the next start tap runs btnClick from zero.
                isStart = false;
                recordingTime = 0;
                stopClick();
                stepLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.VISIBLE);
                btnStart.setText("开始");
                tvPause.setText("暂停");
                // The dialog derives its time from the timer base, so it must run after the base
                // adjustment above; resetting recordingTime does not affect it.
                showEndDialog();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets MPermissionUtils match the request code and invoke the listener that was
        // given in requestPermission.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client here as well, in case deactivate did not run before destruction.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if (aMapWrapper != null) {
            aMapWrapper.onDestroy();
        }
    }

    /**
     * The base is shifted back by any saved time. The format prefix is fixed at start, and each tick
     * writes the text as hh:mm:ss, so a run past one hour reads "01:00:05".
     */
    public void btnClick() {

        timer.setBase(SystemClock.elapsedRealtime() - recordingTime);
        // Whole hours already elapsed, taken from the saved time; for example, 3700000 ms gives 1
        // and 0 gives 0.
        int hour = (int) ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000 / 60 / 60);
        timer.setFormat("0" + hour + ":%s");
        timer.setOnChronometerTickListener(DatePickerUtil.HOURS_MINUTES_SECONDS);
        timer.start();
    }

    public void stopClick() {
        // Stopping freezes the display, but callers must save or reset recordingTime themselves.
        timer.stop();
    }

    private void showEndDialog() {
        // Elapsed milliseconds from the base to now. Because a paused stop has its base adjusted
        // first, this value excludes the paused time.
        long time = SystemClock.elapsedRealtime() - timer.getBase();
        StepEndDialog dialog = StepEndDialog.newInstance();
        dialog.setTime(time);
        // Uses the activity's platform fragment manager, so the fragment must still be attached at
        // this point.
        dialog.showDialog(getActivity().getFragmentManager());
    }
}
