/*
 * Describes a slide menu's contents: an optional highlighted entry, quick-access cards, a business
 * card, grouped menu items and a store account holder. The nested types are public-field holders.
 * ExtraMenuData also picks dark-mode icon and colors, falling back to the light values.
 * ExtraMenuData, BusinessMenuData and QuickAccessDTO define value equality with TextUtils.equals,
 * so two nulls or two equal strings match, and each hashCode is built from the same fields as its
 * equals. A new response can therefore be compared with an earlier one field by field rather than
 * by reference.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

public class SlideMenuListRsp {


    /**
     * Single highlighted entry, null until assigned; comparisons of it go through
     * ExtraMenuData.equals.
     */
    public ExtraMenuData priorityMenu;
    /**
     * Quick-access cards; List.equals compares elements with QuickAccessDTO.equals, which ignores
     * icon.
     */
    public List<QuickAccessDTO> quickAccessDTO;

    /**
     * Business card data, compared by value through BusinessMenuData.equals.
     */
    public BusinessMenuData businessMenu;
    /**
     * The outer list holds groups and each inner list holds that group's HomeSlideMenuBean entries
     * in order.
     */
    public List<List<HomeSlideMenuBean>> menuList;

    /**
     * 商户号使用人信息管理
     */
    public BussinessStoreBean businessAcc;

    /**
     * 侧滑菜单弹窗
     */
    public static class ExtraMenuData {
        /**
         * needDisplay and canClose are primitives that default to false when never set, and
         * userType defaults to 0.
         */
        public boolean needDisplay;
        public String showMsg;
        public boolean canClose;
        public int userType;
        public String jumpParams;
        public String jumpType;
        public String jumpPath;
        public String textColor;
        public String backgroundColor;
        public String icon;
        public String menuName;
        public String button;
        /**
         * The three dark fields are optional overrides read only by the matching getters below; a
         * null or empty value falls back to the light field.
         */
        public String darkBackgroundColor;
        public String darkTextColor;
        public String darkIcon;

        /**
         * 仅对ExtraMenuData中的icon,textColor,backgroundColor 有效
         * 请勿对其他属性进行暗黑模式区分
         * @param isDarkMode 是否暗黑模式
         */
        public String getIcon(boolean isDarkMode) {
            // TextUtils.isEmpty is true for null and for an empty string, so with darkIcon null
            // and icon "a.png", dark mode still returns "a.png"; if icon is null as well, null is
            // returned.
            if (isDarkMode) {
                return TextUtils.isEmpty(darkIcon)? icon : darkIcon;
            } else {
                return icon;
            }
        }

        /**
         * 仅对ExtraMenuData中的icon,textColor,backgroundColor 有效
         * 请勿对其他属性进行暗黑模式区分
         * @param isDarkMode 是否暗黑模式
         */
        public String getTextColor(boolean isDarkMode) {
            // Same fallback as getIcon: dark mode returns darkTextColor only when it is non-empty,
            // otherwise textColor, which may itself be null.
            if (isDarkMode) {
                return TextUtils.isEmpty(darkTextColor)? textColor : darkTextColor;
            } else {
                return textColor;
            }
        }

        /**
         * 仅对ExtraMenuData中的icon,textColor,backgroundColor 有效
         * 请勿对其他属性进行暗黑模式区分
         * @param isDarkMode 是否暗黑模式
         */
        public String getBackgroundColor(boolean isDarkMode) {
            // Same fallback for the background color; light mode never reads darkBackgroundColor.
            if (isDarkMode) {
                return TextUtils.isEmpty(darkBackgroundColor)? backgroundColor : darkBackgroundColor;
            } else {
                return backgroundColor;
            }
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Reference check first, then an exact class match, so an instance of a subclass never
            // equals an ExtraMenuData.
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            ExtraMenuData that = (ExtraMenuData) obj;

            // The three primitive fields are checked before any string comparison.
            if (userType != that.userType) return false;
            if (needDisplay != that.needDisplay) return false;
            if (canClose != that.canClose) return false;
            // TextUtils.equals counts two nulls as equal and a null against a non-null as unequal;
            // all twelve string fields, dark ones included, must match.
            if (!TextUtils.equals(showMsg, that.showMsg)) return false;
            if (!TextUtils.equals(jumpParams, that.jumpParams)) return false;
            if (!TextUtils.equals(jumpType, that.jumpType)) return false;
            if (!TextUtils.equals(jumpPath, that.jumpPath)) return false;
            if (!TextUtils.equals(textColor, that.textColor)) return false;
            if (!TextUtils.equals(backgroundColor, that.backgroundColor)) return false;
            if (!TextUtils.equals(icon, that.icon)) return false;
            if (!TextUtils.equals(menuName, that.menuName)) return false;
            if (!TextUtils.equals(button, that.button)) return false;
            if (!TextUtils.equals(darkIcon, that.darkIcon)) return false;
            if (!TextUtils.equals(darkTextColor, that.darkTextColor)) return false;
            return TextUtils.equals(darkBackgroundColor, that.darkBackgroundColor);
        }

        @Override
        public int hashCode() {
            // Uses the same fifteen fields as equals, so equal objects hash equally. Each step
            // multiplies by 31 and adds the next field, with null strings as 0 and booleans as 1
            // or 0: userType 2, needDisplay true and canClose false give 2, then 63, then 1953
            // before the strings are added. int overflow simply wraps around.
            int result = userType;
            result = 31 * result + (needDisplay ? 1 : 0);
            result = 31 * result + (canClose ? 1 : 0);
            result = 31 * result + (showMsg != null ? showMsg.hashCode() : 0);
            result = 31 * result + (jumpParams != null ? jumpParams.hashCode() : 0);
            result = 31 * result + (jumpType != null ? jumpType.hashCode() : 0);
            result = 31 * result + (jumpPath != null ? jumpPath.hashCode() : 0);
            result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
            result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
            result = 31 * result + (icon != null ? icon.hashCode() : 0);
            result = 31 * result + (menuName != null ? menuName.hashCode() : 0);
            result = 31 * result + (button != null ? button.hashCode() : 0);
            result = 31 * result + (darkIcon != null ? darkIcon.hashCode() : 0);
            result = 31 * result + (darkTextColor != null ? darkTextColor.hashCode() : 0);
            result = 31 * result + (darkBackgroundColor != null ? darkBackgroundColor.hashCode() : 0);
            return result;
        }
    }

    /**
     * Business card whose fields are all strings; equality covers all seven of them.
     */
    public static class BusinessMenuData {
        /**
         * 按钮文字
         */
        public String buttonText;
        /**
         * 标题
         */
        public String title;
        /**
         * 内容
         */
        public String content;
        /**
         * ICON图片
         */
        public String iconUrl;
        /**
         * 气泡图片
         */
        public String superscriptPictureUrl;
        /**
         * 跳转类型
         */
        public String buttonJumpType;
        /**
         * 原生或Web跳转地址
         */
        public String buttonJumpUrl;

        @Override
        public boolean equals(@Nullable Object obj) {
            // After the same reference and exact-class checks as ExtraMenuData, the seven string
            // fields are compared with null-tolerant TextUtils.equals.
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            BusinessMenuData that = (BusinessMenuData) obj;

            if (!TextUtils.equals(buttonJumpType, that.buttonJumpType))
                return false;
            if (!TextUtils.equals(buttonJumpUrl, that.buttonJumpUrl))
                return false;
            if (!TextUtils.equals(buttonText, that.buttonText))
                return false;
            if (!TextUtils.equals(content, that.content))
                return false;
            if (!TextUtils.equals(iconUrl, that.iconUrl))
                return false;
            if (!TextUtils.equals(superscriptPictureUrl, that.superscriptPictureUrl))
                return false;
            return TextUtils.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            // Seeds with the hash of buttonJumpType and folds in the rest in the order equals
            // checks them, so a card with every field null hashes to 0.
            int result = buttonJumpType != null ? buttonJumpType.hashCode() : 0;
            result = 31 * result + (buttonJumpUrl != null ? buttonJumpUrl.hashCode() : 0);
            result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
            result = 31 * result + (content != null ? content.hashCode() : 0);
            result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
            result = 31 * result + (superscriptPictureUrl != null ? superscriptPictureUrl.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            return result;
        }
    }

    /**
     * Account number and user name for one holder; with no equals or hashCode, instances compare
     * by reference.
     */
    public static class BussinessStoreBean {
        /**
         * accountNo
         */
        public String accountNo;
        /**
         * userName
         */
        public String userName;
    }

    /**
     * Quick-access card; equality covers title, both content strings and linkUrl, but not icon.
     */
    public static class QuickAccessDTO {
        /**
         * 标题
         */
        public String title;
        /**
         * 第一个文本
         */
        public String firstContent;
        /**
         * 第二个文本
         */
        public String secondContent;
        /**
         * 链接
         */
        public String linkUrl;
        /**
         * ICON
         */
        public String icon;

        @Override
        public boolean equals(@Nullable Object obj) {
            // icon is left out both here and in hashCode, so two cards that differ only in icon
            // are equal and hash the same, which keeps equals and hashCode consistent.
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            QuickAccessDTO that = (QuickAccessDTO) obj;

            if (!TextUtils.equals(title, that.title))
                return false;
            if (!TextUtils.equals(firstContent, that.firstContent))
                return false;
            if (!TextUtils.equals(secondContent, that.secondContent))
                return false;
            return TextUtils.equals(linkUrl, that.linkUrl);
        }

        @Override
        public int hashCode() {
            // Folds in the same four fields as equals with the 31 multiplier; null fields add 0.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (firstContent != null ? firstContent.hashCode() : 0);
            result = 31 * result + (secondContent != null ? secondContent.hashCode() : 0);
            result = 31 * result + (linkUrl != null ? linkUrl.hashCode() : 0);
            return result;
        }
    }

}
