package jp.co.fennevo.reserve.score.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.coursemap.CourseMapTest;
import jp.co.fennevo.reserve.score.entity.dto.PremiumPlan;
import jp.co.fennevo.reserve.score.infrastructure.response.PremiumAccessConditions;
import jp.co.fennevo.reserve.score.model.datamodel.BillingDataModel;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment;
import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity;
import jp.co.fennevo.reserve.score.presentation.view.splash.SplashActivity;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.ExistsWhiteList;
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel;

/** Buying or restoring the premium plan and the rules that keep the premium gate closed. */
public class PremiumPlanTest extends AppTest {

    private static final long DAY = 24 * 3_600_000L;

    @Test
    public void premiumPlanShowsThatPlayIsUnavailableAndStaysUnpaid() throws Exception {
        CourseMapTest.signIn(null);
        // as the course map opens it
        PremiumPlanActivity plan = Robolectric.buildActivity(PremiumPlanActivity.class,
                new Intent(app, PremiumPlanActivity.class).putExtra("backToPreviousScreen", true)).setup().get();
        // no Play Store on this device: the real billing client can't connect, so the plan is neither priced nor offered
        until(() -> dialogTitle(plan).equals(plan.getString(R.string.billing_dialog_login_error_title)));
        assertFalse(plan.findViewById(R.id.buttonBuy).hasOnClickListeners());
        // a purchase started all the same (the buy button's call) ends in the same error, unpaid
        CourseMapTest.shown(plan, VerticalButtonDialogFragment.class).dismiss();
        new ViewModelProvider(plan).get(PremiumPlanViewModel.class).billing(plan);
        until(() -> dialogTitle(plan).equals(plan.getString(R.string.billing_dialog_login_error_title)));
        CourseMapTest.clickable(CourseMapTest.shown(plan, VerticalButtonDialogFragment.class).requireView()).performClick();
        idle();
        assertTrue(plan.isFinishing());
        assertFalse(subscribed());
        assertNull(call(c -> new BillingDataModel(app).premiumPlanSimple(c)));
    }

    @Test
    public void onlyAStoredEntitlementOpensTheGateForItsDay() throws Exception {
        // the app's start fetches the whitelist (coursemapAllows.xml): it lists nobody
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> new AppSharedPreferences().getCOURSE_MAP_WHITE_LIST() != null);
        CourseMapTest.signIn(null);
        assertFalse(ExistsWhiteList.INSTANCE.run(app));
        assertFalse(subscribed());

        // what a purchase stores (disburseNonConsumableEntitlement), here stored by the test itself: a day's entitlement
        PremiumPlan bought = new PremiumPlan(false, false, DateTimeUtils.INSTANCE.epochMsNow());
        call(c -> new BillingDataModel(app).entitlementsInsert(bought, c));
        assertTrue(subscribed());
        bought.setRegistrationTime(DateTimeUtils.INSTANCE.epochMsNow() - DAY + 60_000);
        assertTrue(bought.isAvailable());
        bought.setRegistrationTime(DateTimeUtils.INSTANCE.epochMsNow() - DAY - 60_000);
        call(c -> new BillingDataModel(app).entitlementsInsert(bought, c));
        assertFalse(subscribed());
    }

    @Test
    public void anOutOfServiceWindowBlocksTheCourseMapWhileItHolds() throws Exception {
        // the served stop (premiumAccessConditions.xml: 2024-03-01 02:00-06:00) is over: the course map is open
        assertNull(call(c -> new CourseMapDownloadViewModel(app).outOfServiceInfo(c)));
        // the same stop announced around now blocks it, for the app versions it names
        PremiumAccessConditions conditions = new AppSharedPreferences().getPREMIUM_ACCESS_CONDITIONS();
        PremiumAccessConditions.Item stop = conditions.getItems().get(0);
        SimpleDateFormat served = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        long now = DateTimeUtils.INSTANCE.epochMsNow();
        stop.setStartTime(served.format(new Date(now - 3_600_000)));
        stop.setEndTime(served.format(new Date(now + 3_600_000)));
        assertEquals(stop.getTitle(), conditions.getPremiumPlanOutOfServiceInfo().getTitle());
        stop.setAndroidMax("4.11.9");
        assertNull(conditions.getPremiumPlanOutOfServiceInfo());
    }

    private boolean subscribed() throws InterruptedException {
        PremiumPlanViewModel vm = new PremiumPlanViewModel(app);
        return call(c -> vm.isSubScribedPremiumPlan(c));
    }

    /** Runs one of the app's suspend functions to its end. */
    private static <T> T call(Function1<Continuation<? super T>, Object> suspendCall) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> suspendCall.invoke(continuation));
    }

    private static String dialogTitle(PremiumPlanActivity a) {
        VerticalButtonDialogFragment d = CourseMapTest.shown(a, VerticalButtonDialogFragment.class);
        return d == null ? "" : CourseMapTest.shownText(d.requireView(), R.id.title);
    }
}
