/*
 * Binds the fragment_person_media layout to typed fields. inflate parses the layout and hands its
 * root to bind, which finds the title indicator, the empty-state scroll view and the pager by id
 * and wraps them with the root in one instance. If any child is absent, bind throws a
 * NullPointerException naming that resource.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPersonMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator qaPersonalTitles;

  @NonNull
  public final NestedScrollView viewEmpty;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentPersonMediaBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator qaPersonalTitles, @NonNull NestedScrollView viewEmpty,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.qaPersonalTitles = qaPersonalTitles;
    this.viewEmpty = viewEmpty;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind always receives the layout's own
    // root, never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_person_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves its id for the error.
    int id;
    // A break skips the return, leaving id set to the failed lookup, so the code after this block
    // runs only on failure.
    missingId: {
      id = R.id.qa_personal_titles;
      MagicIndicator qaPersonalTitles = ViewBindings.findChildViewById(rootView, id);
      if (qaPersonalTitles == null) {
        break missingId;
      }

      id = R.id.view_empty;
      NestedScrollView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast expects the layout's LinearLayout root; another view type throws
      // ClassCastException.
      return new FragmentPersonMediaBinding((LinearLayout) rootView, qaPersonalTitles, viewEmpty,
          viewpager);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
