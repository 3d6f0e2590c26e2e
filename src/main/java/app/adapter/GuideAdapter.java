/*
 * Pages a fixed array of image resources as a guide, with one inflated image layout per entry.
 * Views are added to the container in instantiateItem and removed in destroyItem. Only the last
 * page can leave the guide: a touch release on it routes to the main screen.
 */
package app.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dravator.basic.main.R;

import app.router.NavCallback2;
import app.router.RouterHelper;

public class GuideAdapter extends PagerAdapter {

    public Activity activity;
    public Integer[] imageResIds;// 保存图片资源的int数组

    public GuideAdapter(Activity activity, Integer[] imageResIds ){
        this.activity = activity;
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        // The page count is the array length, so an empty array gives no pages.
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {// 初始化指定位置的界面

        // 1.将一个布局实例化成一个view对象
        View view = View.inflate(activity, R.layout.item_guide_adapter, null);
        // 2.从view对象中找到imageView对象
        ImageView imageView = view.findViewById(R.id.image);
        // 3.设置数据，设置图片
        imageView.setImageResource(imageResIds[position]);
        // 4.将view对象添加到容器中
        if (position == imageResIds.length - 1) {
            // Only the last page gets a touch handler. Releasing a touch on it routes to the main screen with
            // a fade, and returning true consumes the event.
            imageView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    RouterHelper.getInstance().getPostcard("/main/main")
                            .withTransition(R.anim.fade_in, R.anim.fade_out)
                            .navigation(activity, new NavCallback2(activity));
                }

                // Returning true for ACTION_DOWN as well is what lets the view receive the later
                // ACTION_UP of the same gesture.
                return true;
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {// 销毁的时候调用
        // object就是instantiateItem()方法中添加的view对象，将view对象移除
        container.removeView((View) object);
    }
}
