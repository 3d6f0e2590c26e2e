package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

import app.channel.ThemeIconUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ElderEditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String[] coverImages;

    public ElderEditionAdapter(Context context) {
        super(R.layout.item_elder_edition_modilar);
        coverImages= context.getResources().getStringArray(R.array.older_column_cover_list);

    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        // The cover is picked by the string's index in getData(); the cover array must be at least that
        // long, and duplicate strings share the first one's cover.
        ThemeIconUtil.setIconByName((ImageView) baseViewHolder.getView(R.id.iv_cover),coverImages[getData().indexOf(s)]);
    }
}
