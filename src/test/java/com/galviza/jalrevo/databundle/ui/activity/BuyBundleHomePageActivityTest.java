package com.galviza.jalrevo.databundle.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.TopUpRecordItem;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment;
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleWalletFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A signed-in member opens the data-bundle home for a number (as the contact page and the bill history open it), the
 * number's network is picked (MTN, though Glo is listed first) and its bundles are listed, and a tap on a bundle orders it
 * for that number and opens the bundle cashier; with no recipient number the tap asks for one and orders nothing. The
 * number box offers the member's recent numbers, and a number handed to the open page again fills it.
 */
@RunWith(HostTestRunner.class)
public class BuyBundleHomePageActivityTest {

    private static final String OPERATORS = "/api/airtime/bundleMenuList";
    private static final String BUNDLES = "/api/airtime/bundleItemList";
    private static final String ORDER = "/api/data/bundle/createBizOrder";
    private static final String NETWORK = "/api/cfront/quickteller/resolve/network/query";
    private static final String RECORDS = "/api/airtime/recharge/records/latest/v2";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    private static DataBundleWalletFragment shownBundles(DataBundleHomePageNgFragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof DataBundleWalletFragment && f.getView() != null) {
                return (DataBundleWalletFragment) f;
            }
        }
        return null;
    }

    private static View firstBundleSize(DataBundleWalletFragment grid) {
        RecyclerView list = grid.binding.dataBundleWalletRy;
        for (int i = 0; i < list.getChildCount(); i++) {
            View size = list.getChildAt(i).findViewById(ViewIds.data_bundle_size_tv);
            if (size != null) {
                return size;
            }
        }
        return null;
    }

    /** Opens the bundle home (for the number, when one is given) and returns the first bundle's card, once listed. */
    private View openAndFindBundle(BaseApplication app, Intent open) throws Exception {
        gateway.answer(OPERATORS, "{\"respCode\":\"00000000\",\"data\":[{\"operatorCode\":\"GLO\",\"operatorName\":\"Glo\",\"status\":1},"
                        + "{\"operatorCode\":\"MTN\",\"operatorName\":\"MTN\",\"status\":1}]}")
                .answer(NETWORK, "{\"respCode\":\"00000000\",\"data\":\"MTN\"}")
                .answer(RECORDS, "{\"respCode\":\"00000000\",\"data\":[{\"id\":1,\"shortCustomerId\":\"08052223333\",\"customerName\":\"Mum\"},"
                        + "{\"id\":2,\"shortCustomerId\":\"09014445555\",\"customerName\":\"Office\"}]}")
                .answer(BUNDLES, "{\"respCode\":\"00000000\",\"data\":[{\"billerId\":\"MTN\",\"billerName\":\"MTN\",\"bundleCategoryId\":1,"
                        + "\"bundleCategoryName\":\"Daily\",\"itemList\":[{\"itemId\":\"B1\",\"itemName\":\"1GB\",\"price\":30000,"
                        + "\"volume\":\"1\",\"volumeUnit\":\"GB\",\"validity\":\"1 day\"}]}]}")
                .answer(ORDER, "{\"respCode\":\"00000000\",\"data\":{\"orderNo\":\"D-ORD1\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        controller = Robolectric.buildActivity(BuyBundleHomePageActivity.class, open).setup();
        activity = controller.get();
        await(() -> gateway.requests.contains(BUNDLES));
        Fragment host = activity.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        page = (DataBundleHomePageNgFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> shownBundles(page) != null && firstBundleSize(shownBundles(page)) != null);
        DataBundleWalletFragment grid = shownBundles(page);
        assertNotNull("no bundle grid shown: " + gateway.requests, grid);
        assertEquals("Daily", String.valueOf(page.binding.bundleTabs.getTabAt(0).getText()));
        View bundle = firstBundleSize(grid);
        assertNotNull("the bundle was not listed", bundle);
        return bundle;
    }

    /**
     * The app ignores a tap within half a second of the last tap it saw, which it remembers across tests while the
     * clock starts again for each: the member taps a second after that one.
     */
    private static void tap(View view) throws Exception {
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (SystemClock.elapsedRealtime() < last.getLong(null) + 1000);
        view.performClick();
    }

    private ActivityController<BuyBundleHomePageActivity> controller;
    private BuyBundleHomePageActivity activity;
    private DataBundleHomePageNgFragment page;

    @Test
    public void aTappedBundleIsOrderedForTheNumberAndPaidAtTheCashier() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        View bundle = openAndFindBundle(app, new Intent(app, BuyBundleHomePageActivity.class).putExtra("phone_number", "2348031234567"));

        assertEquals("the number's network is not picked", "MTN", page.getSelectedWallet().operatorCode);
        assertEquals("MTN", page.binding.bundlePhoneNumInput.getSelectOperator().getItemId());
        tap(bundle);
        await(() -> gateway.requests.contains(ORDER));

        JSONObject order = new JSONObject(gateway.bodies.get(ORDER));
        assertEquals("2348031234567", order.getString("customerId"));
        assertEquals("MTN", order.getString("billerId"));
        assertEquals("B1", order.getString("paymentItemId"));
        assertEquals(30000, order.getLong("businessAmount"));
        assertEquals("6", order.getString("categoryId"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertNotNull(cashier);
        assertEquals(CashierDataBundlePreviewActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("D-ORD1", cashier.getStringExtra("mOrderNo"));
        assertEquals(30000, cashier.getLongExtra("mOrderAmount", 0));
    }

    @Test
    public void theRecentNumbersAreOfferedAndANumberHandedToTheOpenPageIsFilled() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        openAndFindBundle(app, new Intent(app, BuyBundleHomePageActivity.class).putExtra("phone_number", "2348052223333"));
        AutoCompleteTextView box = page.binding.bundlePhoneNumInput.getPhoneNumberEdit();
        await("no recent numbers offered", () -> box.getAdapter() != null && box.getAdapter().getCount() == 2);
        assertEquals("08052223333", ((TopUpRecordItem) box.getAdapter().getItem(0)).getPhoneNumber());

        controller.newIntent(new Intent(app, BuyBundleHomePageActivity.class).putExtra("phone_number", "2349014445555"));
        await("the handed number is not filled whole", () -> "090 1444 5555".equals(String.valueOf(box.getText())));
        assertEquals("09014445555", page.getPhoneNumber2());

        box.setText("");
        await("the cleared box does not offer both numbers", () -> box.getAdapter().getCount() == 2);
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("080 5222 3333", String.valueOf(box.getText()));
    }

    @Test
    public void aBundleTappedWithoutARecipientNumberAsksForOneAndOrdersNothing() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        View bundle = openAndFindBundle(app, new Intent(app, BuyBundleHomePageActivity.class));

        tap(bundle);
        await(() -> false);

        assertFalse("a bundle was ordered without a number", gateway.requests.contains(ORDER));
        assertEquals("one number box", 1, Touch.count(page.binding.getRoot(), ModelMobileWithIconInputLayout.class));
        TextView error = page.binding.bundlePhoneNumInput.getErrorTv();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getString(com.galviza.jalrevo.custom_view.R.string.cv_msg_enter_recipient_mobile_number), String.valueOf(error.getText()));
    }
}
