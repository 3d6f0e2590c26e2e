/*
 * Shows a bottom sheet with the first 20 comments of the content whose id is the "liveId"
 * argument. onCreateView reads the id, builds the list and adapter, sets this fragment as the view
 * of a new CommentPresenter and starts the request. The presenter answers through
 * handCommentListV2, which fills the adapter. onDestroy destroys the presenter and drops it.
 */
package live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.news.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.news.adapter.CommentChildAdapter;
import comment.CommentPresenter;

/**
 * The live room's talk (the messages of the live with id "liveId"), as a sheet over the live.
 */
public class LiveRoomDialogFragment extends BottomSheetDialogFragment implements CommentPresenter.CommentView {

    public String liveId;
    public CommentChildAdapter<CommentBean> adapter;
    public CommentPresenter commentPresenter;

    /**
     * The id travels in the arguments, so it is still there when the fragment is recreated;
     * onCreateView reads it back.
     */
    public static LiveRoomDialogFragment newInstance(String liveId) {
        LiveRoomDialogFragment fragment = new LiveRoomDialogFragment();
        Bundle args = new Bundle();
        args.putString("liveId", liveId);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager manager) {
        // The class name serves as the tag, so the sheet can be found again by that tag.
        show(manager, LiveRoomDialogFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing argument leaves liveId null, and the request then goes out with a null content
        // id.
        liveId = getArguments() == null ? null : getArguments().getString("liveId");
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.dialog_live_room, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before the request below, because the reply writes into it.
        adapter = new CommentChildAdapter<>(requireContext());
        list.setAdapter(adapter);
        commentPresenter = new CommentPresenter(requireContext());
        commentPresenter.setCommentView(this);
        CommentListParams params = new CommentListParams();
        params.setContentId(liveId);
        params.setPageNum(1);
        params.setPageSize(20);
        commentPresenter.requestCommentList(params);
        return list;
    }

    @Override
    public void handCommentListV2(CommentListResult result) {
        if (result != null && result.getList() != null) {
            // A null result or list leaves the shown rows as they are.
            adapter.replaceItems(true, result.getList());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that comes before onCreateView has built the presenter.
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }
}
