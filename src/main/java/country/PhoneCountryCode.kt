package country

import app.util.ProviderHolder
import com.galviza.jalrevo.core.bean.CountryCode

/**
 * The calling code this phone number starts with, among the codes of the app's country list
 * (a leading "+" or "00" skipped): "+2348012345678" gives "234". A number in local form, or with a
 * code the list does not hold, gives "0", which no country carries.
 */
fun String.extractCountryCode(): String {
    val digits = filter { it.isDigit() }.removePrefix("00")
    val match = ProviderHolder.holder.countries
        .filterIsInstance<CountryCode.CountriesBean>()
        .filter { digits.startsWith(it.code.toString()) }
        .maxByOrNull { it.code.toString().length }
    return match?.code?.toString() ?: "0"
}
