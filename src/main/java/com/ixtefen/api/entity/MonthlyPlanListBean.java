/*
 * Carries one work plan's place, begin and end times, id, name and content as public Strings, and
 * implements Parcelable so Android can pass it between components. writeToParcel and the Parcel
 * constructor must write and read the six strings in exactly the same order. That order differs
 * from the field declaration order.
 */
package com.ixtefen.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MonthlyPlanListBean implements Parcelable {


    /**
     * workplace : 黑龙江电力人才测评中心机房
     * endtime : 2018-12-31 12:42:00
     * begintime : 2018-08-19 12:05:00
     * workplanid : ff8080816804f0de016807f7a92c000d
     * workplanname : 测评中心播放环境的内容信息发布平台综合布线
     * workcontent : 处理去年底的客户请求的IP用网施工和网络联调
     */

    public String workplace;
    public String endtime;
    public String begintime;
    public String workplanid;
    public String workplanname;
    public String workcontent;

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endtime);
        dest.writeString(this.begintime);
        dest.writeString(this.workplanid);
        dest.writeString(this.workplanname);
        dest.writeString(this.workplace);
        dest.writeString(this.workcontent);
    }

    public MonthlyPlanListBean() {
    }

    protected MonthlyPlanListBean(Parcel in) {
        this.endtime = in.readString();
        this.begintime = in.readString();
        this.workplanid = in.readString();
        this.workplanname = in.readString();
        this.workplace = in.readString();
        this.workcontent = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<MonthlyPlanListBean> CREATOR = new Parcelable.Creator<MonthlyPlanListBean>() {
        @Override
        public MonthlyPlanListBean createFromParcel(Parcel source) {
            return new MonthlyPlanListBean(source);
        }

        @Override
        public MonthlyPlanListBean[] newArray(int size) {
            return new MonthlyPlanListBean[size];
        }
    };
}
