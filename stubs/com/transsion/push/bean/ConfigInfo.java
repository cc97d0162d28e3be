// Stand-in for the config bean of the Transsion push SDK (com.transsion.push), which no registry serves. It
// holds the whitelist of apps that channel messages may be delivered to.
package com.transsion.push.bean;

import java.util.List;

public class ConfigInfo {

    public static class Whitelist {
        public List<Apps> apps;
    }

    public static class Apps {
        public String id;
        public String pkg;
    }
}
