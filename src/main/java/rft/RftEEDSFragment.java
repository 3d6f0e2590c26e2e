package rft;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.rft.fragment.RFTFragment;

/**
 * The radio and TV channel in the EEDS style (theme radioChannelStyle2 2, or the EEDS editions): the stations of the channel in tabs, each with its programmes, as RFTFragment.
 */
@Route(path = "/rft/rftEEDSFragment")
public class RftEEDSFragment extends RFTFragment {
}
