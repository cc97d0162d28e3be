package callbacks

import com.galviza.jalrevo.teller.ui.adapter.DataBundleWalletAdapter

/**
 * Item click hook that the data bundle wallet adapter hands to its item providers: they reach the
 * adapter, and through it the page's click listener, from here.
 */
class ContextMenuHandler(@JvmField val adapter: DataBundleWalletAdapter)
