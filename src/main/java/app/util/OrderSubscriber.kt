/*
 * One RxJava Consumer class serves many pipelines: the integer kind given with the target picks
 * which branch of accept runs and how the target and the emitted value are cast. Kinds 0 and 4
 * show a loading dialog on a weakly held fragment or activity when a subscription starts. Kinds 1
 * to 3 pass the value to a CacheTask on a background service, and kinds 5 to 11 hand lists or save
 * paths to a presenter's view or a search adapter. Any other kind invokes an OcApplyLiteCallback.
 * A target or value of the wrong type for its kind throws ClassCastException.
 */
package app.util

import com.galviza.jalrevo.contacts.contract.LocalContactsListContract.IView as LocalContactsListView
import com.galviza.jalrevo.contacts.contract.MobileContactListContract.IView as MobileContactListView
import com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract.IView as PersonalQRCodeView
import com.galviza.jalrevo.contacts.contract.RequestContactListContract.IView as RequestContactListView
import com.galviza.jalrevo.contacts.ui.activity.AllContactsSearchActivity
import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsSearchActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.JalreVoContact
import com.galviza.jalrevo.core.db.entity.RequestContact
import com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract
import contacts.presenter.LocalContactsPresenter
import contacts.presenter.MobileContactPresenter
import contacts.presenter.PersonalQRCodePresenter
import contacts.presenter.RequestContactPresenter
import app.home2.QrcodeSharePresenter
import app.credit.callback2.OcApplyLiteCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OrderSubscriber(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any?> {

    /**
     * Kind 12 matches no numbered branch, so accept falls through to the else branch and invokes
     * the callback.
     */
    constructor(function: OcApplyLiteCallback) : this(function, 12)

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                // The value must be the Disposable of a new subscription; if the weak reference
                // has been cleared, no dialog appears.
                val disposable: Disposable = o as Disposable
                val fragment = (target as LoadingTransformer).ref.get() as BaseFragment?
                if (fragment != null) {
                    fragment.showLoadingDialog(true)
                }
            }

            1 -> {
                // Kinds 1, 2 and 3 differ only in the first CacheTask argument, 0, 1 or 2; the
                // IoTransformer's tag and the value are passed unchanged.
                ThreadUtils.getService(-4).execute(
                    CacheTask(
                        0,
                        (target as IoTransformer).tag,
                        o,
                    ),
                )
            }

            2 -> {
                ThreadUtils.getService(-4).execute(
                    CacheTask(
                        1,
                        (target as IoTransformer).tag,
                        o,
                    ),
                )
            }

            3 -> {
                ThreadUtils.getService(-4).execute(
                    CacheTask(
                        2,
                        (target as IoTransformer).tag,
                        o,
                    ),
                )
            }

            4 -> {
                val disposable: Disposable = o as Disposable
                val activity = (target as LoadingTransformer).ref.get() as BaseActivity?
                if (activity != null) {
                    activity.showLoadingDialog(true)
                }
            }

            5 -> {
                val list = o as List<JalreVoContact>?
                val view = (target as LocalContactsPresenter).view
                // A presenter whose view is detached drops the result; a null list is still passed
                // to an attached view.
                if (view != null) {
                    (view as LocalContactsListView).showLikeQueryPhoneContactList(
                        list,
                    )
                }
            }

            6 -> {
                val list = o as List<JalreVoContact>?
                val view = (target as MobileContactPresenter).view
                if (view != null) {
                    (view as MobileContactListView).showLikeQueryPhoneContact(
                        list,
                    )
                }
            }

            7 -> {
                val string = o as String?
                val view = (target as PersonalQRCodePresenter).view
                if (view != null) {
                    (view as PersonalQRCodeView).showSavePath(
                        string,
                    )
                }
            }

            8 -> {
                val list = o as List<RequestContact>?
                val view = (target as RequestContactPresenter).view
                if (view != null) {
                    (view as RequestContactListView).showRequestContactsList(
                        list,
                    )
                }
            }

            9 -> {
                val list = o as List<JalreVoContact>?
                val adapter = (target as AllContactsSearchActivity).searchAdapter
                // Search results replace the adapter's whole list and trigger a full redraw; a
                // null list is assigned as it is.
                adapter.dataList = list
                adapter.notifyDataSetChanged()
            }

            10 -> {
                val list = o as List<JalreVoContact>?
                val adapter = (target as JalreVoContactsSearchActivity).adapter
                adapter.dataList = list
                adapter.notifyDataSetChanged()
            }

            11 -> {
                val string = o as String?
                val view = (target as QrcodeSharePresenter).view
                if (view != null) {
                    (view as QrcodeShareContract.IView).showSavePath(
                        string,
                    )
                }
            }

            else -> {
                // Reached for kind 12 and for any kind above 11 or below 0.
                @Suppress("UNCHECKED_CAST")
                val function = target as OcApplyLiteCallback
                function.invoke(o)
            }
        }
    }
}
