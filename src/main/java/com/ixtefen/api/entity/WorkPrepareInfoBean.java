/*
 * Groups four preparation records, typed LiveProspectingBean, MeasureBean, ClassmeetBean and
 * WorkticketBean, into one holder. Each field starts null and changes only through its setter or a
 * deserializer, so every getter may return null.
 */
package com.ixtefen.api.entity;

public class WorkPrepareInfoBean {

    private LiveProspectingBean liveProspectingInfo;
    private MeasureBean measureInfo;
    private ClassmeetBean classMeetInfo;
    private WorkticketBean workTicketInfo;

    public LiveProspectingBean getLiveProspectingInfo() {
        return liveProspectingInfo;
    }

    public void setLiveProspectingInfo(LiveProspectingBean liveProspectingInfo) {
        this.liveProspectingInfo = liveProspectingInfo;
    }

    public MeasureBean getMeasureInfo() {
        return measureInfo;
    }

    public void setMeasureInfo(MeasureBean measureInfo) {
        this.measureInfo = measureInfo;
    }

    public ClassmeetBean getClassMeetInfo() {
        return classMeetInfo;
    }

    public void setClassMeetInfo(ClassmeetBean classMeetInfo) {
        this.classMeetInfo = classMeetInfo;
    }

    /**
     * WorkticketBean carries the ticket's image URL list.
     */
    public WorkticketBean getWorkTicketInfo() {
        return workTicketInfo;
    }

    public void setWorkTicketInfo(WorkticketBean workTicketInfo) {
        this.workTicketInfo = workTicketInfo;
    }
}
