/*
 * Supplies an Iconics typeface whose icons are the IconResources entries, each mapped to one
 * character of a font resource. The character map is built lazily from the enum. getIcon and icons
 * both go through the enum names, and each enum entry points back to this typeface. The font
 * itself is loaded on demand and falls back to the default typeface when it cannot be loaded.
 */
package icons.jalrevo

import androidx.core.content.res.ResourcesCompat
import android.graphics.Typeface
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import com.mikepenz.iconics.typeface.IconicsHolder as IconContextHolder
import app.theme.FontRes
import java.util.LinkedList

object AppIconTypeface : ITypeface {
    private val characterMap by lazy {
        IconResources.values().associate { it.name to it.character }
    }

    override val fontRes: Int get() = FontRes.lib_ui_palmpay_font_v1_0_0_6
    /**
     * Nothing is cached here, so the font is looked up again on every read. If getFont returns
     * null, the elvis operator also falls back to Typeface.DEFAULT.
     */
    override val rawTypeface: Typeface get() {
        // any failure while loading the font falls back to the default typeface
        return runCatching {
            val context = IconContextHolder.applicationContext
                ?: throw RuntimeException("A 'Iconics.init(context)' has to happen first. Call from your application. Usually this happens via an 'IconicsDrawable' usage.")
            ResourcesCompat.getFont(context, fontRes)
        }.getOrNull() ?: Typeface.DEFAULT
    }
    override val characters: Map<String, Char> get() = characterMap
    override val mappingPrefix: String get() = "pay"
    override val fontName: String get() = "Acme IconFont"
    override val version: String get() = "1.0.0.6"
    /**
     * Counts the map entries, one per enum constant, which gives 62.
     */
    override val iconCount: Int get() = characters.size
    override val author: String get() = "Acme"
    override val url: String get() = ""
    override val description: String get() = "Acme icon collection"
    override val license: String get() = ""
    override val licenseUrl: String get() = ""

    /**
     * valueOf needs the exact constant name, prefix included, and throws IllegalArgumentException
     * for any other key.
     */
    override fun getIcon(key: String): IIcon = IconResources.valueOf(key)
    /**
     * Each read builds a new list of the names, in enum declaration order, so changes to it do not
     * reach the map.
     */
    override val icons: List<String>
        get() = LinkedList<String>().also { list ->
            list.addAll(characters.keys)
        }
}

/**
 * The icons the code names. The icon font itself is not among the sources: res/font holds a placeholder copy, and
 * each icon takes its own code point of the Private Use Area, in name order (pay_Image, added later, last).
 */
enum class IconResources(override val character: Char) : IIcon {
    pay_AddOutline('\ue000'),
    pay_ArrowCenterRight('\ue001'),
    pay_ArrowDown('\ue002'),
    pay_ArrowLeft('\ue003'),
    pay_ArrowRight('\ue004'),
    pay_ArrowUp('\ue005'),
    pay_Arrowdown('\ue006'),
    pay_Arrowup('\ue007'),
    pay_Bankcard('\ue008'),
    pay_CircleFill('\ue009'),
    pay_CircleOutline('\ue00a'),
    pay_Close('\ue00b'),
    pay_CloseFill('\ue00c'),
    pay_CloseOutline('\ue00d'),
    pay_Copy('\ue00e'),
    pay_CustomerService('\ue00f'),
    pay_Delete('\ue010'),
    pay_Email('\ue011'),
    pay_EmailOutline('\ue012'),
    pay_FaceRecognition('\ue013'),
    pay_Filter('\ue014'),
    pay_FinanceFill('\ue015'),
    pay_FinanceOutline('\ue016'),
    pay_Friends('\ue017'),
    pay_Hide('\ue018'),
    pay_HomePageFill('\ue019'),
    pay_HomePageOutline('\ue01a'),
    pay_InformationOutline('\ue01b'),
    pay_Like('\ue01c'),
    pay_LikeOutline('\ue01d'),
    pay_Loan('\ue01e'),
    pay_LoanFill('\ue01f'),
    pay_Map('\ue020'),
    pay_MeFill('\ue021'),
    pay_MeOutline('\ue022'),
    pay_Menu('\ue023'),
    pay_More('\ue024'),
    pay_News('\ue025'),
    pay_NoNetwork('\ue026'),
    pay_Phone('\ue027'),
    pay_PhoneLine('\ue028'),
    pay_Position('\ue029'),
    pay_Question('\ue02a'),
    pay_Refresh('\ue02b'),
    pay_RewardFill('\ue02c'),
    pay_RewardOutline('\ue02d'),
    pay_Scan('\ue02e'),
    pay_Schedule('\ue02f'),
    pay_Security('\ue030'),
    pay_SecurityOutline('\ue031'),
    pay_Selected('\ue032'),
    pay_SelectedFill('\ue033'),
    pay_SelectedOutline('\ue034'),
    pay_Setup('\ue035'),
    pay_Share('\ue036'),
    pay_Show('\ue037'),
    pay_TransactionHistory('\ue038'),
    pay_USSDFill('\ue039'),
    pay_Update('\ue03a'),
    pay_WarningOutline('\ue03b'),
    pay_Whatsapp('\ue03c'),
    pay_Image('\ue03d');

    /**
     * Wraps the name in braces, for example "{pay_Close}".
     */
    override val formattedName: String get() = "{$name}"
    override val typeface: ITypeface get() = AppIconTypeface
}
