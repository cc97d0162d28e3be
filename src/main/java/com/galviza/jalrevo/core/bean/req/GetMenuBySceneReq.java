/*
 * Holds the one scene number, set at construction, that selects which menu to fetch.
 */
package com.galviza.jalrevo.core.bean.req;

public class GetMenuBySceneReq {
    public int scene;//1：live app版本菜单,2:fx版本菜单，3：灵活存贷

    public GetMenuBySceneReq(int scene) {
        this.scene = scene;
    }
}
