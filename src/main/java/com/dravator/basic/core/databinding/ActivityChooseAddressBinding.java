/*
 * Binds activity_choose_address's six required views to final fields: the list card, search box,
 * locate image, map, nearby list and search list. inflate builds the layout detached and passes
 * its root to bind. bind looks the views up one by one and returns a binding only when all six are
 * present. On the first absent view it throws a NullPointerException whose message carries that
 * view's resource name. The root must be a FrameLayout, since bind casts it.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amap.api.maps.MapView;
import com.dravator.basic.core.R;

/**
 * Binding of activity_choose_address: the map with its locate pin, the search box with its result list, and the card with the nearby places.
 */
public final class ActivityChooseAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLocateTop;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RecyclerView searchRecycler;

  private ActivityChooseAddressBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewList, @NonNull EditText etSearch, @NonNull ImageView ivLocateTop, @NonNull MapView mapview, @NonNull RecyclerView recyclerViewList, @NonNull RecyclerView searchRecycler) {
    this.rootView = rootView;
    this.cardViewList = cardViewList;
    this.etSearch = etSearch;
    this.ivLocateTop = ivLocateTop;
    this.mapview = mapview;
    this.recyclerViewList = recyclerViewList;
    this.searchRecycler = searchRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root, then attached when asked. A null parent
    // works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id is set before each one so the
    // failure below knows which view was absent. For example, with no map in the layout the first
    // three lookups pass, id is left at R.id.mapview and the thrown message names mapview.
    missingId: {
      id = R.id.card_view_list;
      CardView cardViewList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewList == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_locate_top;
      ImageView ivLocateTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLocateTop == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast here requires a FrameLayout at the
      // top of the layout.
      return new ActivityChooseAddressBinding((FrameLayout) rootView, cardViewList, etSearch, ivLocateTop, mapview, recyclerViewList, searchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
