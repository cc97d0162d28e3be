package app.home.card

import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.ui.adapter.home.HomePageGridMenuAdapter

/**
 * The home page's "my service" menu card: the menu grid's adapter, the home fragment whose tabs
 * some menus switch to, and whether a menu of the card has been tapped.
 */
class MyServiceHolder {
    var homeFragment: HomeFragment? = null
    var adapter: HomePageGridMenuAdapter? = null
    var clicked: Boolean = false
}
