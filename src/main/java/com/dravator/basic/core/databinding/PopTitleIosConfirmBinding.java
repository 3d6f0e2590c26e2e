/*
 * View binding for the pop_title_ios_confirm layout. inflate() or bind() look up its divider and
 * three text views and hold them, with the RelativeLayout root, in final fields.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

public final class PopTitleIosConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private PopTitleIosConfirmBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static PopTitleIosConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root itself, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static PopTitleIosConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_title_ios_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order line, tvContent, tvLeft, tvRight and throws a NullPointerException
   * naming the first one absent. A root that is not a RelativeLayout fails the cast instead.
   */
  @NonNull
  public static PopTitleIosConfirmBinding bind(@NonNull View rootView) {
    View line = rootView.findViewById(R.id.line);
    String missingId;
    if (line != null) {
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent != null) {
        TextView tvLeft = (TextView) rootView.findViewById(R.id.tv_left);
        if (tvLeft != null) {
          TextView tvRight = (TextView) rootView.findViewById(R.id.tv_right);
          if (tvRight != null) {
            return new PopTitleIosConfirmBinding((RelativeLayout) rootView, line, tvContent, tvLeft,
                tvRight);
          }
          missingId = "tvRight";
        } else {
          missingId = "tvLeft";
        }
      } else {
        missingId = "tvContent";
      }
    } else {
      missingId = "line";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
