/*
 * Shows a single pinned location on an AMap 2D map. initView reads a latitude and longitude from
 * the starting intent, centres the camera on that point and adds a titled marker with a drawable
 * icon there. The lifecycle overrides pass each event on to the MapView, which the map library
 * relies on to create, draw, pause, save and release its map.
 */
package zalrario.student.main.ui.order;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

public class MapActivity extends BaseActivity {
    @Bind(R.id.fl_back)
    FrameLayout flBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.map_view)
    MapView mapView;
    private double lat;
    private  double lng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        intent=getIntent();
        // Latitude is read under put_int and longitude under put_str, both as doubles. A missing
        // extra gives 1.0, so the sender must use these keys with double values.
        lat = intent.getDoubleExtra("put_int", 1.0);
        lng = intent.getDoubleExtra("put_str", 1.0);
        tvTitle.setText("商家位置");
        AMap aMap = mapView.getMap();
        // The camera uses zoom level 12 and the same point as the marker, so the pin opens in the
        // middle of the view.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 12));
        MarkerOptions markerOptions=new MarkerOptions();
        markerOptions.position(new LatLng(lat,lng));
        markerOptions.title("商家位置");
        markerOptions.visible(true);
        // The drawable is decoded into a bitmap on each initView call and then wrapped as the
        // marker's icon.
        BitmapDescriptor bitmapDescriptor= BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.hongding));
        markerOptions.icon(bitmapDescriptor);
        aMap.addMarker(markerOptions);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because mapView is null until binding. Passing
        // savedInstanceState lets the map restore what onSaveInstanceState stored.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the map release its resources when the activity ends.
        mapView.onDestroy();
    }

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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's own state into the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }



    @OnClick(R.id.fl_back)
    public void onViewClicked() {
        finish();
    }
}
