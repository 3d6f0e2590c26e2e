package com.dravator.certification.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The application of a government body: an organisation, so it fills in the same form as a company
 * (name, credit code, operator, licence photo); MCertificationActivity opens it for authenticate_type 3.
 */
@Route(path = "/mc/activity/McGovernmentFragment")
public class McGovernmentFragment extends McCompanyFragment {
}
