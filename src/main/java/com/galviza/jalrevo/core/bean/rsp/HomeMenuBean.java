/*
 * Holds one home-screen menu entry: its id, name, light and dark icon URLs, navigation target,
 * corner text, hide flag and ad slot. The equals and hashCode methods compare the id, the hide
 * flag and every string field, so two entries with the same content count as duplicates in a hash
 * set or map. The fromCache field is left out of both, so a cached entry and a freshly loaded one
 * with equal content are equal. The toString output shows only the name and two icon URLs.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class HomeMenuBean {

    public int menuId;
    public String menuName;
    public String subIcon;
    public String iconUrl;
    public String darkIconUrl;
    public String iconUrlBig;
    public String iconLottieUrl;
    public String jumpPath;
    public String jumpType;
    public String iconUrlUnSelected;
    public String darkIconUrlUnSelected;
    public String jumpParams;
    public String cornerText;
    public int hideFlag;
    public String adSlotId;
    
    /**
     * Only marks where this instance came from; it is not part of equality or the hash, so
     * changing it never changes how the bean compares.
     */
    public boolean fromCache;

    public static final int BOTTOM_TAB_HOME = 61;
    public static final int BOTTOM_TAB_ME = 62;
    public static final int BOTTOM_TAB_FINANCE = 63;
    public static final int BOTTOM_TAB_ZONE = 64;
    public static final int BOTTOM_TAB_INVEST = 65;
    public static final int BOTTOM_TAB_GIVEAWAY = 66;

    /**
     * Compares by exact class, so an instance of a subclass is never equal to a plain
     * HomeMenuBean. Ints are checked first, then each string pair, where two nulls match and a
     * null never matches a non-null value. Any field added here must also be added to hashCode, or
     * equal beans could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HomeMenuBean that = (HomeMenuBean) o;

        if (menuId != that.menuId) return false;
        if (hideFlag != that.hideFlag) return false;
        if (menuName != null ? !menuName.equals(that.menuName) : that.menuName != null)
            return false;
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) return false;
        if (darkIconUrl != null ? !darkIconUrl.equals(that.darkIconUrl) : that.darkIconUrl != null) return false;
        if (iconUrlBig != null ? !iconUrlBig.equals(that.iconUrlBig) : that.iconUrlBig != null)
            return false;
        if (iconLottieUrl != null ? !iconLottieUrl.equals(that.iconLottieUrl) : that.iconLottieUrl != null)
            return false;
        if (iconUrlUnSelected != null ? !iconUrlUnSelected.equals(that.iconUrlUnSelected) : that.iconUrlUnSelected != null)
            return false;
        if (darkIconUrlUnSelected != null ? !darkIconUrlUnSelected.equals(that.darkIconUrlUnSelected) : that.darkIconUrlUnSelected != null)
            return false;
        if (subIcon != null ? !subIcon.equals(that.subIcon) : that.subIcon != null) return false;
        if (jumpPath != null ? !jumpPath.equals(that.jumpPath) : that.jumpPath != null)
            return false;
        if (jumpType != null ? !jumpType.equals(that.jumpType) : that.jumpType != null)
            return false;
        if (jumpParams != null ? !jumpParams.equals(that.jumpParams) : that.jumpParams != null)
            return false;
        if (cornerText != null ? !cornerText.equals(that.cornerText) : that.cornerText != null)
            return false;
        return adSlotId != null ? adSlotId.equals(that.adSlotId) : that.adSlotId == null;
    }

    /**
     * Folds the same fields equals checks into one int, starting from menuId and multiplying by 31
     * before each step; a null string adds 0. For example, menuId 1 with a null menuName gives 31
     * * 1 + 0 = 31 after the first step. Overflow wraps silently, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int result = menuId;
        result = 31 * result + (menuName != null ? menuName.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (darkIconUrl != null ? darkIconUrl.hashCode() : 0);
        result = 31 * result + (iconUrlBig != null ? iconUrlBig.hashCode() : 0);
        result = 31 * result + (iconLottieUrl != null ? iconLottieUrl.hashCode() : 0);
        result = 31 * result + (iconUrlUnSelected != null ? iconUrlUnSelected.hashCode() : 0);
        result = 31 * result + (darkIconUrlUnSelected != null ? darkIconUrlUnSelected.hashCode() : 0);
        result = 31 * result + (subIcon != null ? subIcon.hashCode() : 0);
        result = 31 * result + (jumpPath != null ? jumpPath.hashCode() : 0);
        result = 31 * result + (jumpType != null ? jumpType.hashCode() : 0);
        result = 31 * result + (jumpParams != null ? jumpParams.hashCode() : 0);
        result = 31 * result + (cornerText != null ? cornerText.hashCode() : 0);
        result = 31 * result + (adSlotId != null ? adSlotId.hashCode() : 0);
        result = 31 * result + hideFlag;
        return result;
    }

    /**
     * Leaves out ids, flags and jump data, so two entries that print the same can still be
     * unequal.
     */
    @Override
    public String toString() {
        return "HomeMenuBean{"
                +"menuName='" + menuName + "'"
                +", iconUrl='" + iconUrl+"'"+", iconLottieUrl='" + iconLottieUrl + "'"+"}";
    }
}
