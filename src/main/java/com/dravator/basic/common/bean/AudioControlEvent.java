/*
 * Bundles a type, an index and a play flag into one object, all given to the constructor.
 */
package com.dravator.basic.common.bean;

public class AudioControlEvent {
    public int type;
    public int index;
    public boolean isPlay;

    public AudioControlEvent(int type, int index, boolean isPlay) {
        this.type = type;
        this.index = index;
        this.isPlay = isPlay;
    }
}
