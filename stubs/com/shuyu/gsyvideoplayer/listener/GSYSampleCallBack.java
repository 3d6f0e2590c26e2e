// Stands in for GSYVideoPlayer's (not served) GSYSampleCallBack: a VideoAllCallBack to override in part.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
}
