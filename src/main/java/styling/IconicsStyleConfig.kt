package styling

import android.text.style.CharacterStyle
import com.mikepenz.iconics.typeface.ITypeface

/**
 * Options for CommonUtils.iconifySpannable: the fonts to look icons up in, styles for every icon,
 * and styles keyed by icon name that replace those for that icon.
 */
class IconicsStyleConfig {
    var fonts: List<ITypeface> = ArrayList()
    var withStyles: List<CharacterStyle>? = null
    var withStylesFor: Map<String?, List<CharacterStyle>>? = null
}
