/*
 * Wraps a contact query result whose payload holds three separate contact lists: favourites, all
 * contacts and relationship contacts. The getters only return what the setters stored.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.List;

public class JalreVoContactListResp extends CommonResult {

    /**
     * Stays null until setData is called, so callers must check getData() before reading the
     * lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list is kept as given; nothing here removes a contact that appears in more than one
     * list, and any list can be null.
     */
    public static class DataBean {

        private List<JalreVoContact> memberContactsFavouriteList;
        private List<JalreVoContact> memberContactsList;
        private List<JalreVoContact> memberContactsRelationshipList;

        public List<JalreVoContact> getMemberContactsFavouriteList() {
            return memberContactsFavouriteList;
        }

        public List<JalreVoContact> getMemberContactsList() {
            return memberContactsList;
        }

        public List<JalreVoContact> getMemberContactsRelationshipList() {
            return memberContactsRelationshipList;
        }

        public void setMemberContactsFavouriteList(List<JalreVoContact> memberContactsFavouriteList) {
            this.memberContactsFavouriteList = memberContactsFavouriteList;
        }

        public void setMemberContactsList(List<JalreVoContact> memberContactsList) {
            this.memberContactsList = memberContactsList;
        }

        public void setMemberContactsRelationshipList(List<JalreVoContact> memberContactsRelationshipList) {
            this.memberContactsRelationshipList = memberContactsRelationshipList;
        }
    }
}
