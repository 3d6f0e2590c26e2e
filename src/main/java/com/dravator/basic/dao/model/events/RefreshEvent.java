/*
 * Holds a Fragment and a channel index as public fields; only the fragment has a getter.
 */
package com.dravator.basic.dao.model.events;

import androidx.fragment.app.Fragment;

public class RefreshEvent {
    public Fragment fragment;
    public int channelIndex;

    public Fragment getFragment() {
        return fragment;
    }
}
