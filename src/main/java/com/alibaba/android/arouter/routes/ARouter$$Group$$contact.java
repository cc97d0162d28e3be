/*
 * Registers the activity routes of the "contact" group by putting one RouteMeta per path into the
 * map handed to loadInto. Each key is the same string as the path stored in its RouteMeta, and
 * every entry carries the group name "contact". Where a route declares extras, its map pairs each
 * extra key with an ARouter TypeKind ordinal, which is the type the router expects for that key.
 * Nothing is stored between calls: each call writes only into the map it receives.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.contacts.ui.activity.AddContactActivity;
import com.galviza.jalrevo.contacts.ui.activity.AddNewFaveActivity;
import com.galviza.jalrevo.contacts.ui.activity.AllContactsActivity;
import com.galviza.jalrevo.contacts.ui.activity.AllContactsSearchActivity;
import com.galviza.jalrevo.contacts.ui.activity.CloseContactsActivity;
import com.galviza.jalrevo.contacts.ui.activity.ContactProfileActivity;
import com.galviza.jalrevo.contacts.ui.activity.ContactSearchOrScanResultActivity;
import com.galviza.jalrevo.contacts.ui.activity.EditCloseContactsActivity;
import com.galviza.jalrevo.contacts.ui.activity.FindInviteFriendsActivity;
import com.galviza.jalrevo.contacts.ui.activity.LinkFaveNoticeListActivity;
import com.galviza.jalrevo.contacts.ui.activity.LinkFavePersonalInfoActivity;
import com.galviza.jalrevo.contacts.ui.activity.LocalContactsListActivity;
import com.galviza.jalrevo.contacts.ui.activity.LocalJalreVoContactsListActivity;
import com.galviza.jalrevo.contacts.ui.activity.JalreVoLinkFavesFriendsActivity;
import com.galviza.jalrevo.contacts.ui.activity.JalreVoNewContactsListActivity;
import com.galviza.jalrevo.contacts.ui.activity.PersonalQRCodeActivity;

import java.util.Map;


public class ARouter$$Group$$contact implements IRouteGroup {
  /**
   * Puts sixteen routes with distinct keys; under the Map.put contract, a repeated key would
   * replace the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null extras map here and on the other plain routes means no typed parameters are declared
    // for that destination.
    atlas.put("/contact/add", RouteMeta.build(RouteType.ACTIVITY, AddContactActivity.class, "/contact/add", "contact", null, -1, Integer.MIN_VALUE));
    // All three extras are 8, the TypeKind ordinal for String. The double-brace form builds an
    // anonymous HashMap subclass whose initializer block runs these puts.
    atlas.put("/contact/add_new_fave", RouteMeta.build(RouteType.ACTIVITY, AddNewFaveActivity.class, "/contact/add_new_fave", "contact", new HashMap<String, Integer>() {{put("key_phone", 8); put("key_binding_memberid", 8); put("key_final_source", 8); }}, -1, Integer.MIN_VALUE));
    // orderType and transType are typed 8 (String), while CLICK_ITEM_TO_FOR_RESULT and
    // key_select_phone are 0, the boolean ordinal. A caller has to pass values of those kinds.
    atlas.put("/contact/all", RouteMeta.build(RouteType.ACTIVITY, AllContactsActivity.class, "/contact/all", "contact", new HashMap<String, Integer>() {{put("orderType", 8); put("transType", 8); put("CLICK_ITEM_TO_FOR_RESULT", 0); put("key_select_phone", 0); }}, -1, Integer.MIN_VALUE));
    // key_select_phone is declared as boolean (0) here too, matching its type on "/contact/all".
    atlas.put("/contact/close_contact", RouteMeta.build(RouteType.ACTIVITY, CloseContactsActivity.class, "/contact/close_contact", "contact", new HashMap<String, Integer>() {{put("key_select_phone", 0); }}, -1, Integer.MIN_VALUE));
    // KEY_EDIT_MODEL is 3 (int) and KEY_CONTACT_BEAN is 10 (Parcelable), so the contact bean has
    // to travel as a Parcelable.
    atlas.put("/contact/edit_close_contact", RouteMeta.build(RouteType.ACTIVITY, EditCloseContactsActivity.class, "/contact/edit_close_contact", "contact", new HashMap<String, Integer>() {{put("KEY_EDIT_MODEL", 3); put("KEY_CONTACT_BEAN", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/find_my_friends", RouteMeta.build(RouteType.ACTIVITY, FindInviteFriendsActivity.class, "/contact/find_my_friends", "contact", null, -1, Integer.MIN_VALUE));
    // memberId is the only extra and is a String (8).
    atlas.put("/contact/link_fave_notice_list", RouteMeta.build(RouteType.ACTIVITY, LinkFaveNoticeListActivity.class, "/contact/link_fave_notice_list", "contact", new HashMap<String, Integer>() {{put("memberId", 8); }}, -1, Integer.MIN_VALUE));
    // Declares the same key_phone and key_binding_memberid String pair as "/contact/add_new_fave",
    // but without key_final_source.
    atlas.put("/contact/link_fave_personal_info", RouteMeta.build(RouteType.ACTIVITY, LinkFavePersonalInfoActivity.class, "/contact/link_fave_personal_info", "contact", new HashMap<String, Integer>() {{put("key_phone", 8); put("key_binding_memberid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contact/local", RouteMeta.build(RouteType.ACTIVITY, LocalContactsListActivity.class, "/contact/local", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/local_jalrevo_contacts", RouteMeta.build(RouteType.ACTIVITY, LocalJalreVoContactsListActivity.class, "/contact/local_jalrevo_contacts", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/new_contacts_list", RouteMeta.build(RouteType.ACTIVITY, JalreVoNewContactsListActivity.class, "/contact/new_contacts_list", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/jalrevo_list", RouteMeta.build(RouteType.ACTIVITY, JalreVoLinkFavesFriendsActivity.class, "/contact/jalrevo_list", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/personal_qrcode", RouteMeta.build(RouteType.ACTIVITY, PersonalQRCodeActivity.class, "/contact/personal_qrcode", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/profile", RouteMeta.build(RouteType.ACTIVITY, ContactProfileActivity.class, "/contact/profile", "contact", null, -1, Integer.MIN_VALUE));
    // Lookups match the key character for character, so callers must use this path exactly as
    // written.
    atlas.put("/contact/seach_all_contact", RouteMeta.build(RouteType.ACTIVITY, AllContactsSearchActivity.class, "/contact/seach_all_contact", "contact", null, -1, Integer.MIN_VALUE));
    // MEMBER_ID is upper case here, unlike memberId on "/contact/link_fave_notice_list"; the two
    // are distinct String keys.
    atlas.put("/contact/search_san_result", RouteMeta.build(RouteType.ACTIVITY, ContactSearchOrScanResultActivity.class, "/contact/search_san_result", "contact", new HashMap<String, Integer>() {{put("MEMBER_ID", 8); }}, -1, Integer.MIN_VALUE));
  }
}
