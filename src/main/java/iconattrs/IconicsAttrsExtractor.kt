package iconattrs

import android.content.res.Resources
import android.content.res.TypedArray
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.context.IconicsAttrsExtractor as LibraryExtractor

/**
 * Reads one group of iconics attributes (the "all" group or one side) of a text view; the group
 * has no offset attributes.
 */
class IconicsAttrsExtractor(
    res: Resources,
    theme: Resources.Theme?,
    private val typedArray: TypedArray,
    private val iconId: Int,
    sizeId: Int,
    colorsId: Int,
    paddingId: Int,
    contourColorId: Int,
    contourWidthId: Int,
    backgroundColorId: Int,
    cornerRadiusId: Int,
    backgroundContourColorId: Int,
    backgroundContourWidthId: Int,
    shadowRadiusId: Int,
    shadowDxId: Int,
    shadowDyId: Int,
    shadowColorId: Int,
    animationsId: Int,
    autoMirrorId: Int,
) {
    private val extractor = LibraryExtractor(
        res, theme, typedArray,
        iconId = iconId, sizeId = sizeId, colorsId = colorsId, paddingId = paddingId,
        contourColorId = contourColorId, contourWidthId = contourWidthId,
        backgroundColorId = backgroundColorId, cornerRadiusId = cornerRadiusId,
        backgroundContourColorId = backgroundContourColorId,
        backgroundContourWidthId = backgroundContourWidthId,
        shadowRadiusId = shadowRadiusId, shadowDxId = shadowDxId, shadowDyId = shadowDyId,
        shadowColorId = shadowColorId, animationsId = animationsId, autoMirrorId = autoMirrorId
    )

    /** The drawable of this group alone, or null when the group sets nothing. */
    fun createDrawable(): IconicsDrawable? = extractor.extract()

    /**
     * This group's attributes laid over [base]. With [requireIcon] a group without its own icon
     * gives null; with [copyBase] [base] itself stays untouched.
     */
    fun createDerivedDrawable(base: IconicsDrawable?, requireIcon: Boolean, copyBase: Boolean): IconicsDrawable? {
        if (requireIcon && !typedArray.hasValue(iconId)) {
            return null
        }
        return extractor.extract(if (copyBase) base?.clone() else base)
    }
}
