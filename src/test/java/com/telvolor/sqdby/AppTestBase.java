package com.telvolor.sqdby;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvolor.sqdby.services.DownloadService;
import com.telvolor.sqdby.utlis.SpUtils;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Store;

/**
 * Runs each test with the backend stand-in on the app's port, and idles the main looper while
 * replies from the io thread come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(Backend.DEFAULT_PORT);
        // The host's part: a bindService of the app's own service reaches that service.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class),
                service.onBind(new Intent()));
        // As on a device, the app's external files lie inside external storage, which
        // FileProvider's external-path names.
        String appFiles = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath();
        ShadowEnvironment.setExternalStorageDirectory(
                Paths.get(appFiles.substring(0, appFiles.indexOf("/Android/data/"))));
        // Each test has its own storage folders, but FileProvider keeps the roots it first read.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * What the outside payment service does once an order's pay serial is paid by WeChat (the
     * stand-in never does it): marks each unpaid order of the serial paid and moves it on (goods
     * 12 to 14, second-hand 12 to 15, services 2 to 4).
     */
    protected void paid(String paySn) {
        synchronized (backend.store) {
            for (Store.ProductOrder order : backend.store.productOrders.values()) {
                if (order.OrderPaySn.equals(paySn) && order.OrderStatusId == 12) {
                    order.PayStatus = 1;
                    order.PayId = 1;
                    order.PayName = "微信";
                    order.PayTime = Backend.now();
                    order.OrderStatusId = order.ModuleID == Store.SECOND_HAND_MODULE ? 15 : 14;
                }
            }
            for (Store.ServiceOrder order : backend.store.serviceOrders.values()) {
                if (order.OrderPaySn.equals(paySn) && order.OrderStatusId == 2) {
                    order.PayStatus = 1;
                    order.PayId = 1;
                    order.PayName = "微信";
                    order.PayTime = Backend.now();
                    order.OrderStatusId = 4;
                }
            }
        }
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A open(Class<A> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The next activity the given one started. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for a toast with exactly this text. */
    protected static void awaitToast(String text) {
        idleUntil(() -> ShadowToast.showedToast(text));
    }

    protected static void loginAs(int userId, String phone) {
        SpUtils.put(RuntimeEnvironment.getApplication(), "UserID", userId);
        SpUtils.put(RuntimeEnvironment.getApplication(), "Phone", phone);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a view with this text is shown anywhere under root. */
    protected static boolean showsText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
