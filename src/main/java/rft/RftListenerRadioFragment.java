package rft;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.rft.fragment.RFTFragment;

/**
 * The radio channel in the listener style (theme radioChannelStyle2 1), whose programmes open the radio programme page: the stations of the channel in tabs, each with its programmes, as RFTFragment.
 */
@Route(path = "/rft/rftListenerRadioFragment")
public class RftListenerRadioFragment extends RFTFragment {
}
