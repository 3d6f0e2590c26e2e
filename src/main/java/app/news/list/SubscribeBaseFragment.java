package app.news.list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Fragment that tells its subclasses when it becomes shown to the user and when it stops being shown:
 * resumed, its user-visible hint set and not hidden. The first time, onLazyLoadResume runs (the lazy
 * first load); every later time onResumeLoaded runs; leaving calls onPauseLoaded.
 */
public abstract class SubscribeBaseFragment extends Fragment {
    public Context mContext;
    /** True once onLazyLoadResume has run for the current view. */
    public boolean resumeLoaded;
    /** True between a visible dispatch and the next invisible one. */
    public boolean shownToUser;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchHidden();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchShown();
        } else {
            dispatchHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchHidden();
        } else {
            dispatchShown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view loads again.
        shownToUser = false;
        resumeLoaded = false;
    }

    public boolean isShownToUser() {
        return isResumed() && getUserVisibleHint() && !isHidden();
    }

    public final void dispatchShown() {
        if (shownToUser || !isShownToUser() || getView() == null) {
            return;
        }
        shownToUser = true;
        if (!resumeLoaded) {
            resumeLoaded = true;
            onLazyLoadResume();
        } else {
            onResumeLoaded();
        }
    }

    public final void dispatchHidden() {
        if (!shownToUser) {
            return;
        }
        shownToUser = false;
        onPauseLoaded();
    }

    /** True once the first lazy load has run. */
    public boolean isResumeLoaded() {
        return resumeLoaded;
    }

    /** The first time the fragment is shown. */
    public void onLazyLoadResume() {
    }

    /** Shown again after the first time. */
    public void onResumeLoaded() {
    }

    /** No longer shown. */
    public void onPauseLoaded() {
    }

    /** Returns true when the fragment consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }
}
