/*
 * Binds each reporter's name into a TextView, giving it 7 dp of horizontal padding and no vertical
 * padding on every bind.
 */
package app.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

import app.news.comment.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ReporterTextAdapter extends BaseQuickAdapter<ReporterArrBean, BaseViewHolderKt> {
    public ReporterTextAdapter(List<ReporterArrBean> reporterArrBeen) {
        super(R.layout.layout_news_detail_text_reporters, reporterArrBeen);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ReporterArrBean item) {
        TextView tvReporter = helper.getView(R.id.tv_reporter);
        // The padding is converted from dp on every bind, so it scales with screen density. Top
        // and bottom are set to 0, replacing any padding the layout defines.
        int x = ScreenUtil.dpToPx(7.0F);
        tvReporter.setPadding(x,0,x,0);
        tvReporter.setText(item.getReporterName());
    }
}
