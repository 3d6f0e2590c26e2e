/*
 * Binds a question or answer row that has two picture slots. It sets the writer's name and the
 * text, then loads up to two file paths, in order and cropped, into the first two picture views.
 */
package com.dravator.basic.subscribe.holder;

import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;

import app.comment.BaseItemHolder;
import app.util2.ImageLoader;
import subscribe.ui.QuestionDetailAdapter;

/**
 * A question or answer of the Q&amp;A page with 2 picture(s): who wrote it, the text and the pictures.
 */
public class QuestionDetailTwoPicHolder extends BaseItemHolder<QuestionDetailAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {

    /**
     * The three picture view ids in slot order; this holder's loop reads only the first two.
     */
    public static final int[] PICTURES = {R.id.iv_qa_pic_1, R.id.iv_qa_pic_2, R.id.iv_qa_pic_3};

    public QuestionDetailTwoPicHolder(QuestionDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, QueryQuestionDetailResponse item, int position) {
        holder.setText(R.id.tv_qa_name, item.getUserName());
        holder.setText(R.id.tv_qa_content, item.getContent());
        // The loop bound must stay within the three entries of PICTURES. For example, with one
        // file the second view gets a null path; with a null files list, both views do.
        for (int i = 0; i < 2; i++) {
            ImageView picture = holder.getView(PICTURES[i]);
            String path = item.getFiles() != null && i < item.getFiles().size() ? item.getFiles().get(i) : null;
            ImageLoader.load(ImageLoader.MODE_CROP, holder.itemView.getContext(), picture, path);
        }
    }
}
