package com.galviza.jalrevo.main.export.bean.rsp;

/**
 * The list itself comes as CommonListResultV2 of Data. Data doubles as the request body of the
 * query and of the
 * set-preferred call, where only type is filled.
 */
public class PaymentMethodListResp {
    public static class DataBean {
        public static class Data {
            private int type;
            private String name;
            // 1 marks the preferred method
            private int prefered;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPrefered() {
                return prefered;
            }

            public void setPrefered(int prefered) {
                this.prefered = prefered;
            }
        }
    }
}
