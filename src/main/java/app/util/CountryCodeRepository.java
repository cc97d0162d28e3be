/*
 * Supplies the selectable countries and finds an entry by calling code or by locale, falling back
 * to a built-in two-entry list whenever the stored list is null or empty. Every lookup goes
 * through getCountries, which fills the shared countries field when needed, so lookups never work
 * on an empty list. A code miss gives null, while a locale miss is redirected to the "NG" entry;
 * flag drawables are found by reflection on a field name built from the locale.
 */
package app.util;

import android.text.TextUtils;

import logging.Logger2;
import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.bean.CountryCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CountryCodeRepository {

    /**
     * Position taken as the default; 0 depends on the first entry of whatever list getCountries
     * returns.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Public raw list of CountryCode.CountriesBean, so it can be replaced from outside;
     * getCountries refills it whenever it is null or empty.
     */
    public List countries;

    public CountryCodeRepository() {
        // Filling the field here means a new repository starts with at least the two fallback
        // entries.
        this.countries = getCountries();
    }

    /**
     * Builds a field name from the prefix and the lower-cased argument, so "GH" gives
     * "core_country_gh", and reads that int from the drawable id holder by reflection. If the
     * field is missing or cannot be read, the error is logged and the core_country_ng id is
     * returned instead, so a flag id always comes back. A null argument throws at toLowerCase.
     */
    public static int getFlagResourceId(String str) {
        StringBuilder nameBuilder = new StringBuilder("core_country_");
        String lowerCase = str.toLowerCase();
        nameBuilder.append(lowerCase);
        String fieldName = nameBuilder.toString();
        try {
            return CoreResourceRefs.DrawableIds.class.getField(fieldName).getInt(fieldName);
        } catch (NoSuchFieldException e) {
            Logger2.e("j", "getDrawableResourceId 1: ", e);
            return CoreResourceRefs.DrawableIds.core_country_ng;
        } catch (IllegalAccessException e) {
            Logger2.e("j", "getDrawableResourceId 2: ", e);
            return CoreResourceRefs.DrawableIds.core_country_ng;
        }
    }

    /**
     * Counts entries until one's code equals the argument, then fetches that position. With no
     * match, for example code 1 against the two defaults, the index ends at 2, get throws, the
     * exception is logged and null is returned.
     */
    public final CountryCode.CountriesBean getCountryByCode(int code) {
        List countries = getCountries();
        if (countries != null && !countries.isEmpty()) {
            List countries2 = getCountries();
            int index = 0;
            if (countries2 != null && !countries2.isEmpty()) {
                Iterator it = countries2.iterator();
                while (it.hasNext() && ((CountryCode.CountriesBean) it.next()).code != code) {
                    index++;
                }
            }
            try {
                return (CountryCode.CountriesBean) countries.get(index);
            } catch (IndexOutOfBoundsException e) {
                Logger2.e("j", "getCountryByCode: ", e);
            }
        }
        return null;
    }

    /**
     * A miss in indexOfLocale yields the list size, which is out of range and is replaced by the
     * index of "NG". A null or empty locale yields 0, the first entry. Null is returned only if
     * "NG" is also absent.
     */
    public final CountryCode.CountriesBean getCountryByLocale(String str) {
        List countries = getCountries();
        if (countries != null && !countries.isEmpty()) {
            int indexOfLocale = indexOfLocale(str);
            if (indexOfLocale < 0 || indexOfLocale >= countries.size()) {
                indexOfLocale = indexOfLocale("NG");
            }
            try {
                return (CountryCode.CountriesBean) countries.get(indexOfLocale);
            } catch (IndexOutOfBoundsException e) {
                Logger2.e("j", "getCountryByLocale: ", e);
            }
        }
        return null;
    }

    /**
     * Returns the position of the first entry whose locale matches ignoring case, or the list size
     * when none does. A null or empty argument returns 0 without searching.
     */
    public final int indexOfLocale(String str) {
        List countries = getCountries();
        int index = 0;
        if (countries != null && !countries.isEmpty() && !TextUtils.isEmpty(str)) {
            Iterator it = countries.iterator();
            while (it.hasNext() && !str.equalsIgnoreCase(((CountryCode.CountriesBean) it.next()).locale)) {
                index++;
            }
        }
        return index;
    }

    /** The country a number input starts on: the first of the list (Nigeria in the defaults). */
    public final CountryCode.CountriesBean getDefaultCountry() {
        return (CountryCode.CountriesBean) getCountries().get(DEFAULT_INDEX);
    }

    /**
     * Returns the stored list unless it is null or empty; otherwise it builds the fallback list,
     * stores it in the field and returns it, so later calls reuse that same list.
     */
    public final List getCountries() {
        List list = this.countries;
        if (list != null && !list.isEmpty()) {
            return this.countries;
        }
        ArrayList arrayList = new ArrayList();
        // The first entry becomes the default and is also the target of the locale fallback.
        arrayList.add(new CountryCode.CountriesBean("Nigeria", "尼日利亚", "NG", "NGN", "₦", 234));
        arrayList.add(new CountryCode.CountriesBean("Ghana", "加纳", "GH", "GHS", "GHS", 233));
        this.countries = arrayList;
        return arrayList;
    }
}
