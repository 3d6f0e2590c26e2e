/*
 * Lists reporters with name and avatar, and passes taps to an optional OnReporterClickListener.
 * updateData either swaps in a new list on refresh or appends to the current list, then rebinds
 * everything with notifyDataSetChanged. When no head image is set, the avatar falls back to one of
 * two built-in icons.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

import app.util2.ImageLoader;

public class ReporterAdapter extends RecyclerView.Adapter<ReporterAdapter.ReporterViewHolder> {

    public Context context;
    public OnReporterClickListener listener;
    /**
     * Holds only the most recently created holder. Each onCreateViewHolder call overwrites it, so
     * it does not track which holder shows which position.
     */
    public ReporterViewHolder currentHolder;

    /**
     * A refresh replaces this field with the caller's list. Otherwise the new items are appended
     * into whatever list it currently holds, changing that list in place.
     */
    public List<ReporterArrBean> reporters;

    public ReporterAdapter(Context context, List<ReporterArrBean> data) {
        this.reporters = data;
        this.context = context;
    }

    public List<ReporterArrBean> getReporters() {
        return reporters;
    }

    @Override
    public ReporterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_report, parent, false);
        // The background is set in code on every inflated item, so it applies whatever the layout
        // sets.
        view.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        currentHolder = new ReporterViewHolder(view);
        return currentHolder;
    }

    /**
     * Example: with 10 reporters, updateData(false, five more) gives 15. updateData(true, five)
     * gives 5. Both paths rebind the whole list.
     */
    public void updateData(boolean isRefresh, List<ReporterArrBean> data) {
        if (isRefresh) {
            reporters = data;
        } else {
            reporters.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reporters.size();
    }

    @Override
    public void onBindViewHolder(ReporterViewHolder holder, int position) {
        ReporterArrBean reporter = reporters.get(position);
        // A new listener is set on every bind so it captures the reporter at this position.
        holder.rootView.setOnClickListener(v->onReporterClick(reporter,v));
        holder.name.setText(reporter.getReporterName());
        // Without a head image, a reporter that has a media id gets ic_media_report and any other
        // reporter gets ic_report. With a head image, it is loaded in circle mode through
        // ImageLoader.
        if (TextUtils.isEmpty(reporter.getReporterHeadImg())) {
            holder.icon.setImageResource(TextUtils.isEmpty(reporter.getReporterMediaId()) ? R.drawable.ic_report :R.mipmap.ic_media_report);
        } else {
            ImageLoader.loadRounded(ImageLoader.MODE_CIRCLE, context, holder.icon, reporter.getReporterHeadImg(), 50.0F);
        }
    }

    /**
     * Taps made before setListener is called are ignored.
     */
    private void onReporterClick(ReporterArrBean reporter,View view){
        if(listener!=null){
            listener.onClick(reporter);
        }
    }

    /**
     * Static, so holders keep no reference to the adapter. Views are looked up once per inflated
     * item.
     */
    public static class ReporterViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public View rootView;
        public RelativeLayout rootLayout;

        public ReporterViewHolder(View view) {
            super(view);
            rootView = view;
            icon = view.findViewById(R.id.img_icon);
            name = view.findViewById(R.id.tv_name);
            rootLayout = view.findViewById(R.id.ll_root);
        }
    }

    public void setListener(OnReporterClickListener listener) {
        this.listener = listener;
    }

    public interface OnReporterClickListener {
        void onClick(ReporterArrBean reporter);
    }
}
