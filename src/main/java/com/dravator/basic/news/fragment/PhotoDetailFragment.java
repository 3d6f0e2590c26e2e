package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util2.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of the photo gallery: the picture named by "photo_detail_imgsrc", fitted to the
 * screen. A tap on it is announced (PhotoClickEvent) so the gallery can show or hide its bars.
 */
@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends Fragment {

    public static final String ARG_IMG_SRC = "photo_detail_imgsrc";

    public ImageView photoView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_photo_detail, container, false);
        photoView = root.findViewById(R.id.iv_photo);
        String imgSrc = getArguments() != null ? getArguments().getString(ARG_IMG_SRC) : null;
        ImageLoader.loadImage(ImageLoader.MODE_PLAIN, requireContext(), photoView, imgSrc);
        photoView.setOnClickListener(v -> EventBus.getDefault().post(new PhotoClickEvent()));
        return root;
    }
}
