/*
 * Paged task-list request for one member, with two flags sent alongside it.
 */
package com.galviza.jalrevo.main.export.bean.req;

public class PalmZoneTasksReq {
    private String memberId;// 用户ID
    /**
     * Paging starts at page 1 with 10 items unless set otherwise. Boxed Integer lets the setters
     * store null.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 10;
    /**
     * 是否为当天首次展示
     */
    public boolean todayDisplay = false;

    /**
     * 是否清除任务中心缓存
     */
    public boolean taskCenterCacheClearFlag = false;

    public String getMemberId() {
        return memberId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
