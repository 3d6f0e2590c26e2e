/*
 * Holds a type, an index and a play state kept as an int rather than a boolean, all given to the
 * constructor.
 */
package com.dravator.basic.common.bean;

public class AudioJSBean {
    public int type;
    public int index;
    public int isPlay;

    public AudioJSBean(int type, int index, int isPlay) {
        this.type = type;
        this.index = index;
        this.isPlay = isPlay;
    }

    /**
     * Prints all three fields on one line.
     */
    @Override
    public String toString() {
        return "AudioJSBean{" +
                "type=" + type +
                ", index=" + index +
                ", isPlay=" + isPlay +
                '}';
    }
}
