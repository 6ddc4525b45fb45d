// Stand-in for the PhotoPicker library (not served by any registry): only the members this app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 左右翻看大图
 */
public class PhotoPagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        final ArrayList<String> photos = list == null ? new ArrayList<String>() : list;

        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom and no toolbar, unlike the library's
                // zoomable pager.
                ImageView iv = new ImageView(PhotoPagerActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoPagerActivity.this).load(photos.get(position)).into(iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0));
        setContentView(viewPager);
    }
}
