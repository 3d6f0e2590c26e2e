/*
 * Inflates topic_activity_release and holds its LinearLayout root along with et_title, et_desc,
 * the recycler view and the tv_bbs, tv_location, tv_topic and tv_submit texts. Both inflate forms
 * go through bind, which looks up each view in a fixed order. It builds the holder only when all
 * seven are found, and otherwise throws with the name of the first missing id.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dravator.topics.R;

/**
 * Binding for topic_activity_release.
 */
public final class TopicActivityReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBbs;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTopic;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private TopicActivityReleaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc, @NonNull EditText etTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvBbs, @NonNull TextView tvLocation, @NonNull TextView tvSubmit, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.recyclerView = recyclerView;
    this.tvBbs = tvBbs;
    this.tvLocation = tvLocation;
    this.tvSubmit = tvSubmit;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand when asked; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.topic_activity_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityReleaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view that was missing. If et_desc,
    // et_title and recycler_view are found but tv_bbs is not, the exception names tv_bbs.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bbs;
      TextView tvBbs = ViewBindings.findChildViewById(rootView, id);
      if (tvBbs == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast fails.
      return new TopicActivityReleaseBinding((LinearLayout) rootView, etDesc, etTitle, recyclerView, tvBbs, tvLocation, tvSubmit, tvTopic);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
