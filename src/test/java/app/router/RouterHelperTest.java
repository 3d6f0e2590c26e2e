/*
 * Checks that route paths resolve to their classes once RouterHelper has registered the route
 * groups. The test builds one ARouter postcard per path and completes it through LogisticsCenter,
 * so the routing table fills in the destination, and the destination must be the class listed
 * beside the path.
 */
package app.router;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.activity.StationListActivity;
import com.dravator.basic.community.activity.CommunityActivity;
import com.dravator.basic.core.activity.AudioPlayerActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.news.detail.AudioDetailActivity;
import com.dravator.basic.rft.fragment.RftVodListFragment;
import com.dravator.basic.subscribe.activity.InputQuestionActivity;
import com.dravator.certification.activity.AuthBindActivity;
import com.dravator.module_politics.fragment.PoliticFragment;

import net.dravator.gyqmp.ui.activity.GyQmpQuestionSubmitActivity;
import net.dravator.topics.activity.PlateDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's Application registers the route groups through RouterHelper (no APK to scan here):
 * one path of each group that holds routes reaches its class.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterHelperTest {

    @Test
    public void aPathOfEachGroupReachesItsClass() {
        // Pairs of path and expected class. The first path segment is the group, and each row
        // covers a different group.
        Object[][] routes = {
                {"/main/main", MainActivity.class},
                {"/news/AudioDetail", AudioDetailActivity.class},
                {"/subscribe/InputQuestionActivity", InputQuestionActivity.class},
                {"/civilization/stationListActivity", StationListActivity.class},
                {"/mc/activity/AuthBindActivity", AuthBindActivity.class},
                {"/politics/politicFragment", PoliticFragment.class},
                {"/rft/RftVodListFragment", RftVodListFragment.class},
                {"/gyqmp/activity/GyQmpQuestionSubmitActivity", GyQmpQuestionSubmitActivity.class},
                {"/core/activity/AudioPlayerActivity", AudioPlayerActivity.class},
                {"/topics/PlateDetailActivity", PlateDetailActivity.class},
                {"/community/activity/CommunityActivity", CommunityActivity.class},
        };
        for (Object[] route : routes) {
            // Building a postcard only records the path. The destination is still empty at this
            // point.
            Postcard postcard = ARouter.getInstance().build((String) route[0]);
            // Completion is called directly, with no navigation, so only the table lookup is
            // tested and no activity or fragment is started.
            LogisticsCenter.completion(postcard);
            // The path is the failure message, so a broken route is named in the report.
            assertEquals((String) route[0], route[1], postcard.getDestination());
        }
    }
}
