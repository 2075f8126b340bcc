package com.telvolor.sqdby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvolor.sqdby.services.DownloadService;
import com.telvolor.sqdby.utlis.BottomBar;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.activity.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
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
    /** What a request chain threw past its observer, which would end the app on a device. */
    private final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(Backend.DEFAULT_PORT);
        RxJavaPlugins.setErrorHandler(crashes::add);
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
        // Replies still on their way are handled in this test, not at the next one's start.
        long[] quietSince = {System.currentTimeMillis()};
        try {
            idleUntil(() -> {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    quietSince[0] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - quietSince[0] > 100;
            });
        } finally {
            backend.stop();
            RxJavaPlugins.reset();
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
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

    // ---- screens ----

    /** The next screen the given one opened, past the main screen's permission requests. */
    protected static Intent nextScreen(Activity from) {
        Intent next = nextStarted(from);
        while (next != null && next.getComponent() == null) {
            next = nextStarted(from);
        }
        return next;
    }

    /** The screen the given one opened, checked to be cls, set up, with its controller. */
    protected static <A extends Activity> ActivityController<A> openedController(Activity from, Class<A> cls) {
        Intent next = nextScreen(from);
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** The screen the given one opened, checked to be cls and set up. */
    protected static <A extends Activity> A opened(Activity from, Class<A> cls) {
        return openedController(from, cls).get();
    }

    /**
     * The host's part of a start that the manifest's launch mode sends to the waiting screen: its
     * onNewIntent gets the intent.
     */
    protected static void deliver(ActivityController<? extends Activity> waiting, Intent intent) {
        ActivityInfo info;
        try {
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        assertEquals(waiting.get().getClass().getName(), intent.getComponent().getClassName());
        waiting.newIntent(intent);
        idle();
    }

    /** Opens the app's main screen on the bottom bar's tab at index. */
    protected static MainActivity mainTab(int index) {
        MainActivity main = open(MainActivity.class);
        click(((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(index));
        return main;
    }

    /** Opens the app's main screen on the Me tab and taps the entry (none for 0). */
    protected static MainActivity meTab(int entry) {
        MainActivity main = mainTab(4);
        if (entry != 0) {
            tap(main, entry);
        }
        return main;
    }

    /** Opens the publish tab and taps the entry; the form it starts, set up. */
    protected static <A extends Activity> ActivityController<A> issueTab(int entry, Class<A> cls) {
        MainActivity main = mainTab(2);
        tap(main, entry);
        return openedController(main, cls);
    }

    /** The view of the screen's fragment of this class, at any depth. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        Fragment found = fragment(activity.getSupportFragmentManager(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return found.getView();
    }

    private static Fragment fragment(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = cls.isInstance(f) ? f : fragment(f.getChildFragmentManager(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- taps and typing ----

    /** Clicks and idles, which also lets ButterKnife take the next click. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view showing exactly this text under root. */
    protected static void clickText(View root, String text) {
        View found = findText(root, text);
        assertNotNull("no view shows " + text, found);
        click(found);
    }

    /** Taps the view showing this text in the latest dialog, once it is shown. */
    protected static void press(String label) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("no " + label + " shown", showsText(dialog, label));
        clickText(dialog, label);
    }

    /** Picks the option at index in the option picker, once it is shown. */
    protected static void pick(int index) {
        idleUntil(AppTestBase::pickerShown);
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(index), index, index);
        idle();
    }

    private static boolean pickerShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), ListView.class) != null;
    }

    /** Picks the specification at index once the list has come. */
    protected static void pickSpecification(Activity activity, int index) {
        idleUntil(() -> {
            tap(activity, R.id.specification_rl);
            return pickerShown();
        });
        pick(index);
    }

    /** Picks the province, city or county with this name in the area picker that is shown. */
    protected static void pickArea(String name) {
        ListView list = find(latestPopup().getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Drags the refresh layout by dy (down refreshes, up loads more) beside its content. */
    protected static void pull(SmartRefreshLayout srl, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = -10;
        float y = 1000;
        srl.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        srl.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        srl.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        srl.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    // ---- finding views ----

    /** The first view under root that shows exactly this text, or null. */
    protected static View findText(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The first view of this type under root, or null. */
    protected static <V extends View> V find(View root, Class<V> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The first view under root, root first, that matches, or null. */
    protected static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out on a screen-wide, tall page, so that a list makes its rows. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The row at index once the list shows it. */
    protected static View row(RecyclerView list, int index) {
        idleUntil(() -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    /**
     * Scrolls the order list to its end a little at a time, so that rows scrolled away are used
     * again further down, checks the buttons (ship, then shutdownorser) of the rows in state, and
     * scrolls back to the top.
     */
    protected static void assertReusedRowsShow(RecyclerView list, String state, String buttons) {
        idleUntil(() -> list.getChildCount() > 0);
        for (int i = 0; i < 30; i++) {
            list.scrollBy(0, 100);
            idle();
        }
        int checked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.order_status).equals(state)) {
                assertEquals(buttons, text(row, R.id.ship) + " " + text(row, R.id.shutdownorser));
                checked++;
            }
        }
        assertTrue(checked > 0);
        list.scrollToPosition(0);
        idle();
    }

    /**
     * The row of the list that shows this text, scrolled into view once the list has it. A list
     * that its screen does not lay out is laid out here.
     */
    protected static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        idleUntil(() -> {
            for (int i = 0; found[0] == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle();
                if (list.findViewHolderForAdapterPosition(i) == null) {
                    layout(list);
                }
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && showsText(holder.itemView, text)) {
                    found[0] = holder.itemView;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    // ---- the stand-in's state ----

    /** Saves a delivery point within reach of shops 1001 and 1002. */
    protected static void nearShops() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "gpsLat", "39.92");
        SpUtils.put(RuntimeEnvironment.getApplication(), "gpsLng", "116.44");
    }

    /** A registered user with this phone (nickname the phone, password "secret1"), verified or not. */
    protected Store.User addUser(String phone, boolean verified) {
        synchronized (backend.store) {
            Store.User user = new Store.User();
            user.UserID = backend.store.nextUserId++;
            user.RegisterPhone = phone;
            user.Password = JsonUtils.encrypt("secret1");
            user.NickName = phone;
            user.Verified = verified;
            backend.store.users.put(user.UserID, user);
            return user;
        }
    }

    protected Store.User addUser(String phone) {
        return addUser(phone, false);
    }

    /** A new user logged in on this device, verified or not. */
    protected Store.User logIn(String phone, boolean verified) {
        Store.User user = addUser(phone, verified);
        loginAs(user.UserID, phone);
        return user;
    }

    protected Store.User logIn(String phone) {
        return logIn(phone, false);
    }

    /** An address of the user at the user's phone, the default one if the user has none yet. */
    protected Store.Address addAddress(Store.User user, String name, String detail) {
        synchronized (backend.store) {
            Store.Address address = new Store.Address();
            address.UserAddressId = backend.store.nextAddressId++;
            address.UserID = user.UserID;
            address.ReceiverName = name;
            address.MobilePhone = user.RegisterPhone;
            address.DetailAddress = detail;
            address.IsDefault = backend.store.defaultAddress(user.UserID) == null;
            backend.store.addresses.put(address.UserAddressId, address);
            return address;
        }
    }

    /** Whether the file this server URL names was stored with a content type that starts with type. */
    protected boolean storedAs(String url, String type) {
        synchronized (backend.store) {
            Store.StoredFile file = backend.store.files.get(url.substring(url.lastIndexOf('/') + 1));
            return file != null && file.contentType.startsWith(type);
        }
    }

    // ---- photos ----

    /** A small real JPEG, as a photo in the album. */
    protected static File photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Adds an album photo to the form and waits until the form has the reply to its upload. */
    protected static void addPhoto(Activity form) throws Exception {
        long before = uploads();
        tap(form, R.id.iv_add_pic);
        Intent pick = nextStarted(form);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        idleUntil(() -> uploads() > before);
        Thread.sleep(50);
        idle();
    }

    /**
     * Adds an album photo to the form and deletes it again while its upload has no reply yet (the
     * server waits on the store meanwhile), then lets the reply come.
     */
    protected void addPhotoAndDeleteItBeforeItsUploadIsAnswered(Activity form) throws Exception {
        File file = photo();
        long before = uploads();
        RecyclerView photos = form.findViewById(R.id.rv_shr);
        int shown = photos.getAdapter() == null ? 0 : photos.getAdapter().getItemCount();
        synchronized (backend.store) {
            tap(form, R.id.iv_add_pic);
            shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            idleUntil(() -> photos.getChildCount() == shown + 1);
            photos.getChildAt(shown).findViewById(R.id.iv_delete).performClick();
            idle();
        }
        assertEquals(shown, photos.getAdapter().getItemCount());
        idleUntil(() -> uploads() > before);
    }

    /** The number of successful uploads whose replies the app has read. */
    private static long uploads() {
        return ShadowLog.getLogsForTag("after").stream().filter(reply -> reply.msg.contains("上传成功")).count();
    }
}
