package rft;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.rft.fragment.RFTFragment;

/**
 * The radio channel in the broadcast style (theme radioChannelStyle2 3): the stations of the channel in tabs, each with its programmes, as RFTFragment.
 */
@Route(path = "/rft/RtfBroadcastFragment")
public class RtfBroadcastFragment extends RFTFragment {
}
