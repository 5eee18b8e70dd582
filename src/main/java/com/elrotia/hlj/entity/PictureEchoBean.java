/*
 * Holds seventeen named picture lists, all typed as lists of the nested ProspectBean. Fourteen
 * lists are private and have a getter and setter pair, while the three supervise lists are public
 * fields without accessors. ProspectBean is one picture entry and implements Parcelable:
 * writeToParcel and the Parcel constructor handle the same fields in the same order, and CREATOR
 * relies on that to rebuild entries. PictureEchoBean itself does not implement Parcelable, so only
 * its entries, not the whole bean, can be written to a Parcel this way.
 */
package com.elrotia.hlj.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PictureEchoBean {

    /**
     * Every list starts null, and a getter returns null for any list that was never set.
     */
    private ArrayList<ProspectBean> prospect;
    private ArrayList<ProspectBean> safetyDisclosure;
    private ArrayList<ProspectBean> meaauresCase;
    private ArrayList<ProspectBean> workOrder;
    private ArrayList<ProspectBean> siteMeasuresArrangement;
    private ArrayList<ProspectBean> permissionToStart;
    private ArrayList<ProspectBean> endOfWork;
    private ArrayList<ProspectBean> auditEnter;
    /**
     * The supervise lists are public and have no accessors, so callers read and assign them
     * directly, unlike their audit counterparts.
     */
    public ArrayList<ProspectBean> superviseEnter;
    private ArrayList<ProspectBean> auditWork;
    public ArrayList<ProspectBean> superviseWork;
    private ArrayList<ProspectBean> auditLeave;
    public ArrayList<ProspectBean> superviseLeave;
    private ArrayList<ProspectBean> workEntrInfo;
    private ArrayList<ProspectBean> working;
    private ArrayList<ProspectBean> enterWorkOver;
    private ArrayList<ProspectBean> fnts;

    public ArrayList<ProspectBean> getPermissionToStart() {
        return permissionToStart;
    }

    public void setPermissionToStart(ArrayList<ProspectBean> permissionToStart) {
        this.permissionToStart = permissionToStart;
    }

    public ArrayList<ProspectBean> getEndOfWork() {
        return endOfWork;
    }

    public void setEndOfWork(ArrayList<ProspectBean> endOfWork) {
        this.endOfWork = endOfWork;
    }

    public ArrayList<ProspectBean> getProspect() {
        return prospect;
    }

    public void setProspect(ArrayList<ProspectBean> prospect) {
        this.prospect = prospect;
    }

    public ArrayList<ProspectBean> getMeaauresCase() {
        return meaauresCase;
    }

    public void setMeaauresCase(ArrayList<ProspectBean> meaauresCase) {
        this.meaauresCase = meaauresCase;
    }

    public ArrayList<ProspectBean> getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(ArrayList<ProspectBean> workOrder) {
        this.workOrder = workOrder;
    }

    public ArrayList<ProspectBean> getSafetyDisclosure() {
        return safetyDisclosure;
    }

    public void setSafetyDisclosure(ArrayList<ProspectBean> safetyDisclosure) {
        this.safetyDisclosure = safetyDisclosure;
    }

    public ArrayList<ProspectBean> getSiteMeasuresArrangement() {
        return siteMeasuresArrangement;
    }

    public void setSiteMeasuresArrangement(ArrayList<ProspectBean> siteMeasuresArrangement) {
        this.siteMeasuresArrangement = siteMeasuresArrangement;
    }

    public ArrayList<ProspectBean> getAuditEnter() {
        return auditEnter;
    }

    public void setAuditEnter(ArrayList<ProspectBean> auditEnter) {
        this.auditEnter = auditEnter;
    }

    public ArrayList<ProspectBean> getAuditWork() {
        return auditWork;
    }

    public void setAuditWork(ArrayList<ProspectBean> auditWork) {
        this.auditWork = auditWork;
    }

    public ArrayList<ProspectBean> getAuditLeave() {
        return auditLeave;
    }

    public void setAuditLeave(ArrayList<ProspectBean> auditLeave) {
        this.auditLeave = auditLeave;
    }

    public ArrayList<ProspectBean> getWorkEntrInfo() {
        return workEntrInfo;
    }

    public void setWorkEntrInfo(ArrayList<ProspectBean> workEntrInfo) {
        this.workEntrInfo = workEntrInfo;
    }

    public ArrayList<ProspectBean> getWorking() {
        return working;
    }

    public void setWorking(ArrayList<ProspectBean> working) {
        this.working = working;
    }

    public ArrayList<ProspectBean> getEnterWorkOver() {
        return enterWorkOver;
    }

    public void setEnterWorkOver(ArrayList<ProspectBean> enterWorkOver) {
        this.enterWorkOver = enterWorkOver;
    }

    public ArrayList<ProspectBean> getFnts() {
        return fnts;
    }

    public void setFnts(ArrayList<ProspectBean> fnts) {
        this.fnts = fnts;
    }

    /**
     * One picture entry that can be written to and rebuilt from a Parcel. Its fields are private
     * and reached through getters and setters.
     */
    public static class ProspectBean implements Parcelable {
        /**
         * Defaults to 0 and is set by no constructor except the Parcel one; otherwise only setType
         * changes it.
         */
        private int type;
        private String id;

        /**
         * Sets only the name and the url, so id, connectId and picSize stay null and type stays 0.
         */
        public ProspectBean(String picName, String url) {

            this.picName = picName;
            this.url = url;
        }

        private String picName;
        private String connectId;
        private String picSize;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getConnectId() {
            return connectId;
        }

        public void setConnectId(String connectId) {
            this.connectId = connectId;
        }

        public String getPicSize() {
            return picSize;
        }

        public void setPicSize(String picSize) {
            this.picSize = picSize;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no written field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the five strings and then type in a fixed order. The Parcel constructor reads
            // them back in exactly this order, so adding or moving a field needs the same change
            // in both places, or values land in the wrong fields.
            dest.writeString(this.id);
            dest.writeString(this.picName);
            dest.writeString(this.connectId);
            dest.writeString(this.picSize);
            dest.writeString(this.url);
            dest.writeInt(this.type);
        }

        /**
         * Leaves every field at its default: the strings null and type 0.
         */
        public ProspectBean() {
        }

        /**
         * Reads the fields in the order writeToParcel wrote them: id, picName, connectId, picSize,
         * url, then type.
         */
        protected ProspectBean(Parcel in) {
            this.id = in.readString();
            this.picName = in.readString();
            this.connectId = in.readString();
            this.picSize = in.readString();
            this.url = in.readString();
            this.type = in.readInt();
        }

        /**
         * Android looks up this static field by name to rebuild ProspectBean instances and arrays
         * from a Parcel, so it must stay public static final and keep the name CREATOR.
         */
        public static final Parcelable.Creator<ProspectBean> CREATOR = new Parcelable.Creator<ProspectBean>() {
            @Override
            public ProspectBean createFromParcel(Parcel source) {
                return new ProspectBean(source);
            }

            @Override
            public ProspectBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new ProspectBean[size];
            }
        };
    }
}
