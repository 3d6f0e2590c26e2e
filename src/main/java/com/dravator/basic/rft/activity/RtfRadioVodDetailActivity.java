package com.dravator.basic.rft.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;

/**
 * A radio programme of the listener-style radio page, handed in whole ("KEY_DATA"): its episodes and
 * the chosen one playing, as RftVodDetailActivity.
 */
@Route(path = "/rft/RftRadioVodDetailActivity")
public class RtfRadioVodDetailActivity extends RftVodDetailActivity {

    @Override
    public void readExtras() {
        ProgramBean program = getIntent().getParcelableExtra("KEY_DATA");
        rtfType = 2;
        if (program != null) {
            programId = program.getId();
            programName = program.getProgramName();
            programCover = program.getCover();
        }
    }
}
