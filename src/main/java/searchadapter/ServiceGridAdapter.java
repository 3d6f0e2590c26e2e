/*
 * Binds each service to a grid cell: its icon is loaded with no rounding, and its name is shown as
 * plain text or with the keyword highlighted. A null name shows as empty. A null or empty keyword
 * shows the plain name. Otherwise the name is formatted with the keyword in the theme's primary
 * color.
 */
package searchadapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import app.util2.CountFormatter;
import app.util2.ImageLoader;

/**
 * A cell of the service search grid: the service's icon and its name, the searched word highlighted in the
 * theme's primary color.
 */
public class ServiceGridAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    /**
     * Only rows bound after the keyword is set use it. Rows already on screen change only when
     * they are bound again.
     */
    public String keyword;

    public ServiceGridAdapter() {
        super(R.layout.item_search_service_grid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ServiceBean item) {
        ImageLoader.load(ImageLoader.MODE_PLAIN, getContext(), (ImageView) holder.getView(R.id.iv_icon), item.getIcon());
        String name = item.getName() == null ? "" : item.getName();
        if (TextUtils.isEmpty(keyword)) {
            holder.setText(R.id.tv_name, name);
        } else {
            // The color is read from the theme on each bind, so a theme change shows up on the
            // next bind.
            holder.setText(R.id.tv_name, CountFormatter.highlightKeyword(AppThemeInstance.getInstance().getPrimaryColorValue(), name, keyword));
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
