/*
 * Models a message list response. Each entry keeps its raw content string and parses it on demand
 * into a MsgContentBean, caching the result. Each entry also reports a notification type that
 * falls back to its numeric msgType.
 */
package com.galviza.jalrevo.core.bean.message;

import app.util.HandlerWrapper;

import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class GetMsgRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            /**
             * 消息内容
             */
            public String content;
            /**
             * 消息ID
             */
            public long id;

            /**
             * Read only through getNotificationType, where it serves as the fallback.
             */
            private int msgType;
            private String notificationType;
            public String msgObjectId;
            public String msgScene;
            /**
             * 消息时间
             */
            public long createtime;
            /**
             * 消息标题
             */
            public String title;
            public String androidVersion;
            public MsgContentBean contentBean;

            /**
             * Parses content once and caches the result. If parsing throws, or yields null so that
             * the title check throws, the error is swallowed and contentBean stays null, so the
             * next call tries again.
             */
            public MsgContentBean getContent() {
                if (contentBean == null) {
                    try {
                        MsgContentBean msgObj = HandlerWrapper.getInstance()
                                .fromJson2(content, MsgContentBean.class);
                        // An empty embedded title is replaced by the entry's own title.
                        if (TextUtils.isEmpty(msgObj.title)) {
                            msgObj.title = this.title;
                        }
                        contentBean = msgObj;
                    } catch (Exception e) {
                    }
                }
                return contentBean;
            }

            public String getNotificationType() {
                // Example: a null or empty notificationType with msgType 2 returns "2".
                if (TextUtils.isEmpty(notificationType)) {
                    return String.valueOf(msgType);
                }
                return notificationType;
            }

            public void setNotificationType(String notificationType) {
                this.notificationType = notificationType;
            }
        }
    }
}
