// Stands in for Alibaba NUI's (Aliyun nuisdk, not served) constants: engine modes, log levels, and the recognizer's
// voice detection modes, events and audio states.
package com.alibaba.idst.nui;

public final class Constants {

    private Constants() {
    }

    public enum ModeType {
        MODE_TTS
    }

    public enum VadMode {
        TYPE_VAD, TYPE_P2T
    }

    public enum NuiEvent {
        EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_ASR_ERROR, EVENT_MIC_ERROR
    }

    public enum AudioState {
        STATE_OPEN, STATE_PAUSE, STATE_CLOSE
    }

    public enum NuiVprEvent {
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE, LOG_LEVEL_INFO;

        public static int toInt(LogLevel level) {
            return level.ordinal();
        }
    }
}
