/*
 * Hands a fragment manager and a prebuilt fragment list to FragmentPagerAdapterImpl, adding no
 * behaviour.
 */
package app.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.news.adapter.FragmentPagerAdapterImpl;

import java.util.List;

public class LiveAppointmentPagerAdapter2 extends FragmentPagerAdapterImpl {

    public LiveAppointmentPagerAdapter2(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
