/*
 * Map screen for picking a place, which hands the chosen PoiItem back to the caller under the
 * "poi" extra with RESULT_OK. onCreate sets the map privacy flags, builds the map in initMap, then
 * builds the lists and animators in initView. Because the activity is registered as the map's
 * location source, the map calls activate, which starts continuous high-accuracy location; the
 * first good fix centres the camera unless targetLocation is set. Each time the camera stops, a
 * reverse geocode runs around the map centre, and the POIs it returns fill the nearby list. Text
 * typed into the search box runs a keyword POI search in the fixed city, and those results fill a
 * separate list. Tapping a row, or its confirm button, returns that POI.
 */
package com.dravator.basic.core.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.bean.PoiInfoBean;
import com.dravator.basic.core.databinding.ActivityChooseAddressBinding;

import app.news.adapter.PoiAddressAdapter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChooseAddressActivity extends BaseTitleActivity<ActivityChooseAddressBinding> implements LocationSource, AMap.OnCameraChangeListener, AMapLocationListener {

    /**
     * Radius in metres for the reverse geocode around the camera centre. searchPoi uses its own
     * literal 3000 for its bound.
     */
    static public final float SEARCH_RADIUS = 3000;

    /**
     * Lift and drop animations for the centre pin, made in initAnimators. They move ivLocateTop 10
     * px up while the camera moves and back down when it stops.
     */
    public ObjectAnimator upAnimator;
    public ObjectAnimator downAnimator;

    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged ignores fixes
     * while it is null.
     */
    public OnLocationChangedListener locationChangedListener;

    public GeocodeSearch geocodeSearch;

    /**
     * Last successful device fix, 0.0 until the first one arrives; searchPoi centres its search
     * bound here.
     */
    public double currentLatitude = 0.0;
    public double currentLongitude = 0.0;
    /**
     * Taken from each successful fix. searchPoi returns without searching while city is empty, so
     * keyword search only works after the first fix.
     */
    public String city;
    public String cityCode;

    /**
     * When true, the next camera stop skips its reverse geocode, and onCameraChangeFinish then
     * resets the flag, so only that one stop is skipped.
     */
    public boolean skipRegeocode;

    /**
     * Makes only the first successful fix move the camera, so later fixes do not pull the map away
     * from where the user dragged it.
     */
    public boolean firstLocate = true;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    static public final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    static public final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    public AMap aMap;

    public String keyword;

    public PoiAddressAdapter poiAdapter;
    public PoiAddressAdapter searchAdapter;

    /**
     * Map centre at the last camera stop, used to tell a real move from a zoom or tilt. It starts
     * null, and equals(null) is false, so the first change always counts as a move.
     */
    public LatLng lastCameraTarget;
    /**
     * When non-null, initMap centres on it at zoom 14, and the first fix then leaves the camera
     * where it is.
     */
    public LatLng targetLocation;

    public PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                if (poiResult != null && poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
                    binding.cardViewList.setVisibility(View.VISIBLE);
                    List<PoiItem> poiItems = poiResult.getPois();

                    List<PoiInfoBean> poiInfoBeans = new ArrayList<>();
                    for (PoiItem poiItem : poiItems) {
                        PoiInfoBean poiInfoBean = new PoiInfoBean();
                        poiInfoBean.setPoiInfo(poiItem);

                        poiInfoBeans.add(poiInfoBean);
                    }

                    poiAdapter.setList(poiInfoBeans);
                    binding.recyclerViewList.smoothScrollToPosition(0);
                } else {
                    binding.cardViewList.setVisibility(View.GONE);
                    poiAdapter.setList(new ArrayList<>());
                }
            } else {
                binding.cardViewList.setVisibility(View.GONE);
                poiAdapter.setList(new ArrayList<>());
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };
    /**
     * Registered in initMap. It turns reverse-geocode POIs into PoiInfoBean rows, shows the list
     * card and scrolls to the top; on a failure code or a missing address it hides the card and
     * empties the list.
     */
    public GeocodeSearch.OnGeocodeSearchListener geocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                // A non-null but empty POI list still takes this branch, which leaves the card
                // visible with no rows.
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getPois() != null) {
                    List<PoiItem> poiItemList = regeocodeResult.getRegeocodeAddress().getPois();

                    List<PoiInfoBean> poiInfoBeans = new ArrayList<>();
                    for (PoiItem poiItem : poiItemList) {
                        PoiInfoBean poiInfoBean = new PoiInfoBean();
                        poiInfoBean.setPoiInfo(poiItem);

                        poiInfoBeans.add(poiInfoBean);
                    }

                    binding.cardViewList.setVisibility(View.VISIBLE);
                    poiAdapter.setList(poiInfoBeans);

                    binding.recyclerViewList.smoothScrollToPosition(0);
                } else {
                    binding.cardViewList.setVisibility(View.GONE);
                    // Clears the adapter's own backing list and then passes it back in, so the
                    // adapter shows no rows.
                    poiAdapter.getData().clear();
                    poiAdapter.setList(poiAdapter.getData());
                }
            } else {
                binding.cardViewList.setVisibility(View.GONE);
                poiAdapter.getData().clear();
                poiAdapter.setList(poiAdapter.getData());
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            // do nothing
        }
    };

    /**
     * True between camera stops. onCameraChange fires many times during one gesture, and this flag
     * limits the lift animation to one play per gesture.
     */
    public boolean cameraIdle = true;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle("选择位置");
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        initMap(savedInstanceState);

        initView();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // For example, during a drag the first callback with a new target starts the lift and sets
        // this flag to false; later callbacks skip the animation until onCameraChangeFinish sets
        // it back to true.
        if (!cameraPosition.target.equals(lastCameraTarget) && cameraIdle) {
            upAnimator.start();
            cameraIdle = false;
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The drop plays only if the centre moved. A pure zoom keeps the same target, so no lift
        // was started and no drop is needed.
        if (!cameraPosition.target.equals(lastCameraTarget)) {
            cameraIdle = true;
            downAnimator.start();
        }

        // Stored before the query so that both the geocode and the next movement comparison use
        // the new centre.
        lastCameraTarget = cameraPosition.target;

        // The geocode runs on every stop, even a zoom with an unchanged centre, unless the skip
        // flag is set.
        if (!skipRegeocode) {
            LatLonPoint latLonPoint = new LatLonPoint(lastCameraTarget.latitude, lastCameraTarget.longitude);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, SEARCH_RADIUS, GeocodeSearch.AMAP);
            // "all" requests the extended result, which includes the nearby POI list that
            // geocodeSearchListener reads.
            regeocodeQuery.setExtensions("all");
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }

        skipRegeocode = false;
    }

    @Override
    public void onDestroy() {
        // Releases the map view and the location client, and cancels both animators, before the
        // superclass teardown.
        binding.mapview.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }

        if (null != downAnimator) downAnimator.cancel();
        if (null != upAnimator) upAnimator.cancel();

        super.onDestroy();
    }

    /**
     * A fix is ignored if no map listener is attached (after deactivate), if it is null, or if its
     * error code is non-zero. A good fix updates the stored coordinates and city and is passed to
     * the map so the location marker moves.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != locationChangedListener) {

            if (null != aMapLocation) {
                if (0 == aMapLocation.getErrorCode()) {
                    currentLatitude = aMapLocation.getLatitude();
                    currentLongitude = aMapLocation.getLongitude();
                    // Centres at zoom 14 once, only when no target location was given.
                    if (firstLocate && null == targetLocation) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 14));
                        firstLocate = false;
                    }
                    city = aMapLocation.getCity();
                    cityCode = aMapLocation.getCityCode();
                    locationChangedListener.onLocationChanged(aMapLocation);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapview.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The map view is paused on stop as well as on pause; onResume resumes it.
        binding.mapview.onPause();
    }

    /**
     * Runs a keyword query limited to the fixed city, asking for the first page of 40 results
     * inside a 3000 m circle around the last device fix. Results replace the search list and
     * scroll it to the top. A failure code or a null result leaves the previous list shown.
     */
    public final void searchPoi(String keyword) {
        if (TextUtils.isEmpty(city)) {
            return;
        }

        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(40);
        query.setPageNum(0);

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            // do nothing
        }

        LatLonPoint latLonPoint = new LatLonPoint(currentLatitude, currentLongitude);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 3000, true));

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i == 1000) {
                    if (poiResult != null && poiResult.getPois() != null) {
                        List<PoiItem> pois = poiResult.getPois();
                        List<PoiInfoBean> infos = new ArrayList<>();
                        for (PoiItem poiItem : pois) {
                            PoiInfoBean poiInfo = new PoiInfoBean();
                            poiInfo.setPoiInfo(poiItem);

                            infos.add(poiInfo);
                        }

                        searchAdapter.setList(infos);
                        binding.searchRecycler.scrollToPosition(0);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

        poiSearch.searchPOIAsyn();
    }

    /**
     * Both animators act on the same view's translationY: the lift goes from 0 to -10 px and the
     * drop goes from -10 px to 0.
     */
    public final void initAnimators() {
        upAnimator = ObjectAnimator.ofFloat(binding.ivLocateTop, "translationY", 0.0f, -10f);
        downAnimator = ObjectAnimator.ofFloat(binding.ivLocateTop, "translationY", -10f, 0f);
    }

    /**
     * mapview.onCreate must receive the saved state before the map is used. Enabling my-location
     * with this activity as the location source makes the map call activate, which starts location
     * updates.
     */
    public final void initMap(Bundle savedInstanceState) {
        binding.mapview.onCreate(savedInstanceState);
        if (null == aMap) {
            aMap = binding.mapview.getMap();
        }

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setMyLocationEnabled(true);
        // 定位蓝点的样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.ic_navi_map_gps));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);

        // The GeocodeSearch constructor can throw AMapException; it is rethrown unchecked, so a
        // failure aborts onCreate.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(geocodeSearchListener);
            if (null != targetLocation) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 14));
            }
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * poiAdapter serves the camera-centre list and searchAdapter serves the keyword results. On
     * both, a row click returns at once, while a child-view click returns only for the confirm
     * view.
     */
    public final void initRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewList.setLayoutManager(linearLayoutManager);

        poiAdapter = new PoiAddressAdapter();
        searchAdapter = new PoiAddressAdapter();

        poiAdapter.setOnItemChildClickListener(this::confirmPoiFromList);
        poiAdapter.setOnItemClickListener(this::returnPoiFromList);
        searchAdapter.setOnItemChildClickListener(this::confirmSearchPoi);
        searchAdapter.setOnItemClickListener(this::returnSearchPoi);

        binding.recyclerViewList.setAdapter(poiAdapter);
        binding.searchRecycler.setAdapter(searchAdapter);
    }

    /**
     * Adds the tapped POI to the launching intent, so the caller gets its own extras back plus
     * "poi".
     */
    private void returnPoiFromList(BaseQuickAdapter adapter, View view, int position) {
        PoiInfoBean poiInfoBean = (PoiInfoBean) poiAdapter.getData().get(position);
        PoiItem poiItem = poiInfoBean.getPoiInfo();
        Intent intent = getIntent();
        intent.putExtra("poi", poiItem);

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Child clicks on any view other than tv_confirm do nothing here.
     */
    private void confirmPoiFromList(BaseQuickAdapter adapter, View view, int position) {
        PoiInfoBean poiInfoBean = (PoiInfoBean) poiAdapter.getData().get(position);
        PoiItem poiItem = poiInfoBean.getPoiInfo();

        if (view.getId() == R.id.tv_confirm) {
            Intent intent = getIntent();
            intent.putExtra("poi", poiItem);

            setResult(RESULT_OK, intent);

            finish();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Same return path as the nearby list, but reads the row from the keyword results.
     */
    private void returnSearchPoi(BaseQuickAdapter adapter, View view, int position) {
        PoiInfoBean poiInfoBean = (PoiInfoBean) searchAdapter.getData().get(position);
        PoiItem poiItem = poiInfoBean.getPoiInfo();
        Intent intent = getIntent();
        intent.putExtra("poi", poiItem);

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Confirm-button counterpart for the keyword results; other child views are ignored.
     */
    private void confirmSearchPoi(BaseQuickAdapter adapter, View view, int position) {
        PoiInfoBean poiInfoBean = (PoiInfoBean) searchAdapter.getData().get(position);
        PoiItem poiItem = poiInfoBean.getPoiInfo();

        if (view.getId() == R.id.tv_confirm) {
            Intent intent = getIntent();
            intent.putExtra("poi", poiItem);

            setResult(RESULT_OK, intent);

            finish();
        }
    }

    /**
     * Called by the map after my-location is enabled; location starts only once the listener is
     * stored.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        startLocation();
    }

    /**
     * Stops and destroys the client and nulls it, so the next activate builds a new client.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * The privacy flags are set before the client is created. The null check keeps one client
     * across repeated activate calls, and a construction failure is rethrown unchecked.
     */
    public void startLocation() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        if (null == mLocationClient) {
            try {
                mLocationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            mLocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            // High-accuracy continuous mode with address data and no mock locations, requesting a
            // fix every 3000 ms.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            // 设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            // 设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            // 设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(3000);

            mLocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求
            mLocationClient.startLocation();
        }
    }

    /**
     * Runs after initMap, so the adapters and animators are created after the map is wired to this
     * activity.
     */
    public void initView() {
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        initRecyclerViews();
        initAnimators();

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed, so whitespace-only input hides the results instead of
                // searching. Each non-empty edit starts a new search.
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // 进行搜索
                    searchPoi(text);
                    binding.searchRecycler.setVisibility(View.VISIBLE);
                } else {
                    binding.searchRecycler.setVisibility(View.GONE);
                }
            }
        });
    }
}
