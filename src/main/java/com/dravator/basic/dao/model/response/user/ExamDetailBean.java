/*
 * Wraps one exam summary, a total integral and a sample count, in a base response that can be
 * parcelled. The nested data is Serializable rather than Parcelable, so it travels through
 * writeValue and readValue, which use Java serialization for it.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamDetailBean extends BaseResponse {
    private ExamDetailBean.Data data;

    public ExamDetailBean() {
    }

    public ExamDetailBean.Data getData() {
        return data;
    }

    protected ExamDetailBean(Parcel in) {
        super(in);
        // The cast holds because writeValue wrote either a Data or null, and readValue returns
        // null for a null that was written.
        this.data = (ExamDetailBean.Data) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.data);
    }

    public static final Parcelable.Creator<ExamDetailBean> CREATOR = new Parcelable.Creator<ExamDetailBean>() {
        @Override
        public ExamDetailBean createFromParcel(Parcel in) {
            return new ExamDetailBean(in);
        }

        @Override
        public ExamDetailBean[] newArray(int size) {
            return new ExamDetailBean[size];
        }
    };

    /**
     * Must stay Serializable for writeValue to accept it; its fields are public ints that also
     * have getters.
     */
    public static class Data implements Serializable {
        public int totalIntegral;
        public int sampleCount;

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public int getSampleCount() {
            return sampleCount;
        }
    }
}
