package widget

/**
 * Side and vertical alignment of the image in an ImageTextView (attribute itv_img_gravity:
 * 0 = LEFT_CENTER, 1 = RIGHT_CENTER, 2 = LEFT_TOP, 3 = RIGHT_TOP).
 */
enum class ImageGravity {
    LEFT_CENTER,
    RIGHT_CENTER,
    LEFT_TOP,
    RIGHT_TOP
}
