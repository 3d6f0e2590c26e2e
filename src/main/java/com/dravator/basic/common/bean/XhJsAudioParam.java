/*
 * Holds a type, an index, an int play state and a cover, plus a list of items that each carry a
 * number, cover, title and url.
 */
package com.dravator.basic.common.bean;

import java.util.List;

public class XhJsAudioParam {
    public int type;
    public int index;
    public int isPlay;
    public String cover;
    public List<AudioItem> list;

    public class AudioItem {
        public String no;

        public String cover;
        public String title;
        public String url;
    }
}
