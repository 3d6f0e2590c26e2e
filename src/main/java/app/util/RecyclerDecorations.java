/*
 * Factory methods that return new RecyclerView item decorations for news lists. The spacing or
 * divider style is chosen from the adapter type or from the app theme. Some of the methods
 * subtract the adapter's header count from the item position, so header rows get no spacing or
 * divider and the first content row counts as position 0. Each call builds a new decoration, and
 * themes, dimensions and colors are resolved once when the decoration is created. A theme change
 * therefore needs a new decoration.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import app.news.adapter.NewsAtlasAdapter;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.NewsListAdapter;

import app.util2.AppUtils;

import decoration.OffsetItemDecoration;

import app.util2.DensityUtils;

public class RecyclerDecorations {

    public static RecyclerView.ItemDecoration createListItemDecoration(Context context) {
        return new OffsetItemDecoration() {
            // Resolved once when the decoration is built, not on each layout pass.
            private final int dividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_card_divider);

            @Override
            public Offsets getOffsets(int position, RecyclerView parent) {
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                int offset = 0;

                // Headers are subtracted only for these three adapter types. Any other adapter
                // uses the raw position, so its first row counts as content row 0.
                if (adapter instanceof NewsListAdapter) {
                    offset = ((NewsListAdapter)adapter).getHeaderCount();
                    position -= offset;
                } else if (adapter instanceof NewsAtlasAdapter) {
                    offset = ((NewsAtlasAdapter)adapter).getHeaderLayoutCount();
                    position -= offset;
                } else if (adapter instanceof ChannelHeaderAdapter) {
                    offset = ((ChannelHeaderAdapter) adapter).getHeaderLayoutCount();
                    position -= offset;
                }

                Offsets result = new Offsets();
                // A negative position after the subtraction means a header row, which gets no
                // offsets.
                if (position < 0) {
                    result.top = 0;
                    result.bottom = 0;
                } else if (position == 0) {
                    // The first content row gets a gap both above and below. For example, with 2
                    // headers, adapter position 2 becomes 0 and gets both gaps.
                    result.top = result.bottom = dividerSize;
                } else {
                    result.top = 0;
                    // Later rows get only a bottom gap, so neighbouring cards are separated by one
                    // divider-sized gap.
                    result.bottom = dividerSize;
                }

                return result;
            }
        };
    }

    public static com.github.jdsjlzx.ItemDecoration.DividerDecoration createSplitLineDecoration(Context context) {
        com.github.jdsjlzx.ItemDecoration.DividerDecoration listItemDecoration;
        // List style 2 uses a card-divider-high divider with color 0, which is transparent, so it
        // acts as spacing, and the last item keeps it too.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            listItemDecoration = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(AppUtils.getAppContext())
                    .setHeight(R.dimen.list_item_card_divider)
                    .setColor(0)
                    .setAllowLastItem(true)
                    .build();
        } else {
            // Both non-card styles paint the divider in the card background color.
            int cardBg = context.getResources().getColor(R.color.color_card_bg);
            //1粗分割线
            if (AppThemeInstance.getInstance().getAppTheme().getSplitLine() == 1) {
                // Split-line setting 1 selects the thick divider. Any other value gets the thin
                // divider with side padding.
                listItemDecoration = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(AppUtils.getAppContext())
                        .setHeight(R.dimen.lrecyclerview_divider_height_crude)
                        .setColor(cardBg)
                        .build();
            } else {
                listItemDecoration = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(AppUtils.getAppContext())
                        .setHeight(R.dimen.lrecyclerview_divider_height)
                        .setPadding(R.dimen.lrecyclerview_divider_padding)
                        .setColor(cardBg)
                        .build();
            }
        }
        return listItemDecoration;
    }

    public static RecyclerView.ItemDecoration createCardDecoration(Context context) {
        int cardBg = context.getResources().getColor(R.color.color_card_bg);
        //添加卡片分割线
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .showLastDivider()
                .sizeResId(R.dimen.dimen4)
                .color(cardBg)
                .visibilityProvider(new com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int i, RecyclerView recyclerView) {
                        // Dividers are hidden only for header rows of a NewsListAdapter. Other
                        // adapters show every divider, including the last one because of
                        // showLastDivider.
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                        if (adapter instanceof NewsListAdapter) {
                            int headerCount = ((NewsListAdapter)recyclerView.getAdapter()).getHeaderCount();
                            int pos = i - headerCount;
                            return pos < 0;
                        }
                        return false;
                    }
                }).build();
    }

    public static RecyclerView.ItemDecoration createCardSpacingDecoration(Context context) {
        // A thin divider with a 12 dp margin, converted to pixels, on each side. It has no
        // visibility rule and no last divider.
        int cardBg = context.getResources().getColor(R.color.color_card_bg);
        //添加卡片分割线
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .margin((int) DensityUtils.dpToPx(context, 12.0F))
                .color(cardBg)
                .build();
    }

    public static RecyclerView.ItemDecoration createHomeNewsDecoration(Context context) {
        context.getResources().getColor(R.color.color_card_bg);
        // Uses the same header-hiding rule as createCardDecoration, but draws a drawable resource
        // instead of a solid color.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .showLastDivider()
                .drawable(R.drawable.divider_home_news_list)
                .visibilityProvider(new com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int i, RecyclerView recyclerView) {
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                        if (adapter instanceof NewsListAdapter) {
                            int headerCount = ((NewsListAdapter)recyclerView.getAdapter()).getHeaderCount();
                            int pos = i - headerCount;
                            return pos < 0;
                        }
                        return false;
                    }
                }).build();
    }
}
