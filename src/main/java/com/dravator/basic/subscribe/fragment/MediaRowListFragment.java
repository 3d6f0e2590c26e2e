/*
 * Subclasses supply three things: request() for the items, bind() to turn one item into a Row, and
 * open() for a tap. onCreateView builds a BaseQuickAdapter, which creates a fresh Row for each
 * bound item and shows its picture, title and text. load() fetches on the io scheduler and
 * replaces the whole list on the main thread. It also shows tvEmpty when there are no items.
 * load() needs the adapter and tvEmpty, so it must run only after onCreateView.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.subscribe.R;

import java.util.ArrayList;
import java.util.List;

import app.network.BaseObserver;
import app.news.list.SubscribeBaseFragment;
import app.util2.ImageLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A list of rows (picture, title, line of text) loaded once from the server when first shown; a tap
 * opens the row. The subscription lists (a media's questions and letters, media accounts found)
 * say what they load, how a row reads and what it opens.
 */
public abstract class MediaRowListFragment<T> extends SubscribeBaseFragment {

    /**
     * Created in onCreateView; null before then.
     */
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    public TextView tvEmpty;

    /** The rows, from the server. */
    protected abstract Observable<BaseResponse3<List<T>>> request();

    /** Fills a row: its picture address, title and line of text. */
    protected abstract void bind(Row row, T item);

    /**
     * Called with the item of the tapped row. An empty body makes rows that do nothing when
     * tapped.
     */
    protected abstract void open(T item);

    /** What a row shows. */
    public static class Row {
        public String picture;
        public String title;
        public String text;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_list, container, false);
        tvEmpty = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_subscribe_row) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, T item) {
                // Each bind gets a new Row whose fields start as null. A field that bind() leaves
                // unset is therefore never carried over from a recycled row.
                Row row = new Row();
                bind(row, item);
                ImageView picture = holder.getView(R.id.iv_row_icon);
                // A null picture hides the icon, so bind() decides whether a row shows one just by
                // setting or leaving picture.
                picture.setVisibility(row.picture == null ? View.GONE : View.VISIBLE);
                ImageLoader.load(ImageLoader.MODE_CIRCLE, getContext(), picture, row.picture);
                holder.setText(R.id.tv_row_title, row.title);
                holder.setText(R.id.tv_row_desc, row.text);
            }
        };
        // The position is turned back into the item, so open() gets the data rather than the view.
        adapter.setOnItemClickListener((a, v, position) -> open(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        load();
    }

    /**
     * Public so a host can force a refresh, as PrivateLettersDetailActivity does after a reply.
     */
    public void load() {
        request().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<T>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<T>> data) {
                        // A null response or null data becomes an empty list. For example, a null
                        // getData() shows no rows and the empty label.
                        List<T> rows = data == null || data.getData() == null ? new ArrayList<>() : data.getData();
                        // setList replaces every row, so a reload never appends duplicates.
                        adapter.setList(rows);
                        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
