package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root ARouter's annotation processor writes: each group name to the class that loads its routes.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("airtime", ARouter$$Group$$airtime.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("betting", ARouter$$Group$$betting.class);
    routes.put("calvabex", ARouter$$Group$$calvabex.class);
    routes.put("cash_in_out", ARouter$$Group$$cash_in_out.class);
    routes.put("cashin", ARouter$$Group$$cashin.class);
    routes.put("cashin_out", ARouter$$Group$$cashin_out.class);
    routes.put("cashout", ARouter$$Group$$cashout.class);
    routes.put("collect", ARouter$$Group$$collect.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("contact", ARouter$$Group$$contact.class);
    routes.put("core", ARouter$$Group$$core.class);
    routes.put("coreImpl", ARouter$$Group$$coreImpl.class);
    routes.put("credit_score", ARouter$$Group$$credit_score.class);
    routes.put("databundle", ARouter$$Group$$databundle.class);
    routes.put("jara_packet", ARouter$$Group$$jara_packet.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mall", ARouter$$Group$$mall.class);
    routes.put("manage_money", ARouter$$Group$$manage_money.class);
    routes.put("p2p", ARouter$$Group$$p2p.class);
    routes.put("push", ARouter$$Group$$push.class);
    routes.put("qrcode", ARouter$$Group$$qrcode.class);
    routes.put("quick_teller", ARouter$$Group$$quick_teller.class);
    routes.put("refer_earn", ARouter$$Group$$refer_earn.class);
    routes.put("request", ARouter$$Group$$request.class);
    routes.put("send", ARouter$$Group$$send.class);
    routes.put("sm", ARouter$$Group$$sm.class);
    routes.put("smorder", ARouter$$Group$$smorder.class);
    routes.put("voucher", ARouter$$Group$$voucher.class);
    routes.put("credit", ARouter$$Group$$credit.class);
    routes.put("group_buy", ARouter$$Group$$group_buy.class);
    routes.put("local_life", ARouter$$Group$$local_life.class);
    routes.put("qr_card", ARouter$$Group$$qr_card.class);
  }
}
