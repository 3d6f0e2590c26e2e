/*
 * Pages a list of strings as centered black 24sp TextViews, one per title, added to and removed
 * from the ViewPager container directly. The TextView is both the page view and its key object,
 * which isViewFromObject relies on.
 */
package app.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TextPagerAdapter extends PagerAdapter {

    List<String> titles;

    public TextPagerAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(titles.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        TextView textView = (TextView) object;
        // Looks a page up by its text. For titles ["A","B"], a view showing "B" stays at 1, and
        // once "B" is gone it returns POSITION_NONE so notifyDataSetChanged removes it. Duplicate
        // titles map to the first match.
        int index = titles.indexOf(textView.getText().toString());
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }
}
