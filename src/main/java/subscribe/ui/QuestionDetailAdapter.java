/*
 * Chooses among three registered question-detail layouts, for one, two or three pictures, from
 * each response's type and attached file count, and uses the response id as the stable id.
 * Responses of type 0 skip the file count and take whatever defaultType holds, which is 0 until
 * setDefaultType is called.
 */
package subscribe.ui;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.QuestionDetailOnePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailThreePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailTwoPicHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class QuestionDetailAdapter extends BaseMultiItemAdapter<QueryQuestionDetailResponse, XYBaseViewHolder> {

    public String selectedId;

    /**
     * View type returned for every response whose type is 0; as an int field it starts at 0.
     */
    public int defaultType;

    public QuestionDetailAdapter(Context context) {
        super(context);
        addItemType(205, R.layout.item_qa_one_pic, QuestionDetailOnePicHolder.class);
        addItemType(206, R.layout.item_qa_two_pic, QuestionDetailTwoPicHolder.class);
        addItemType(207, R.layout.item_qa_three_pic, QuestionDetailThreePicHolder.class);
    }

    @Override
    public String getStableId(QueryQuestionDetailResponse queryQuestionDetailResponse) {
        return queryQuestionDetailResponse.getId();
    }


    public String getSelectedId() {
        return selectedId;
    }


    public int getDefaultType() {
        return defaultType;
    }

    @Override
    public int getItemViewType(QueryQuestionDetailResponse queryQuestionDetailResponse) {
        // A nonzero type picks a picture layout: for example 2 files give 206 and 3 files give
        // 207, while 0, 1, or 4 or more files fall to 205, as does a null file list.
        if (queryQuestionDetailResponse.getType() != 0) {
            if (queryQuestionDetailResponse.getFiles() != null) {
                // layout chosen by the number of attached pictures
                switch (queryQuestionDetailResponse.getFiles().size()) {
                    case 2:
                        return 206;
                    case 3:
                        return 207;
                    default:
                        return 205;
                }
            }
            return 205;
        }
        return defaultType;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }
}
