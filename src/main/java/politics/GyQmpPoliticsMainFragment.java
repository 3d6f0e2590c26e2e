package politics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.module_politics.fragment.PoliticFragment;

import app.router.RouterHelper;

/**
 * The ask-government channel (alias xinhua_gyqmp, route "/gyqmp/fragment/GyQmpPoliticsMainFragment"):
 * the latest questions, and asking opens the question form with its department picker
 * (GyQmpQuestionSubmitActivity).
 */
@Route(path = "/gyqmp/fragment/GyQmpPoliticsMainFragment")
public class GyQmpPoliticsMainFragment extends PoliticFragment {

    @Override
    public void openAsk() {
        RouterHelper.getInstance().build("/gyqmp/activity/GyQmpQuestionSubmitActivity").navigation(getActivity());
    }
}
