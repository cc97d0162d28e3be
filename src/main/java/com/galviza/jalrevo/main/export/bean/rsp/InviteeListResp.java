package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * The members the user invited, with the points each invitation earned.
 */
public class InviteeListResp extends CommonResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Invitee> list;

        public List<Invitee> getList() {
            return list;
        }

        public void setList(List<Invitee> list) {
            this.list = list;
        }

        public static class Invitee {
            private String firstName;
            private String lastName;
            private String phone;
            //邀请获得的积分
            private long pointsAmount;
            //邀请时间，毫秒
            private long invitTime;

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public long getPointsAmount() {
                return pointsAmount;
            }

            public void setPointsAmount(long pointsAmount) {
                this.pointsAmount = pointsAmount;
            }

            public long getInvitTime() {
                return invitTime;
            }

            public void setInvitTime(long invitTime) {
                this.invitTime = invitTime;
            }
        }
    }
}
