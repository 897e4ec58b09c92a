/*
 * Drives the start and login screens against a fresh backend and checks where each path leads. It
 * reads the activities and services the application started, which Robolectric records in order.
 * Login state lives in PreferencesService, and the tests read the token and user info from it. The
 * permissions the screens use are granted before each test. The update test wires the file
 * downloader's service binding and clears the file provider's cached roots, so that a download
 * runs end to end in the test process.
 */
package com.vallania.yjwl_inside.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.service.WebsocketService;
import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.main.activity.SplashActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.widget.LoginInputNewView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the start path: start, log in, token login, an unknown token, log out, the update offered at login. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Static, so the downloader's binder is built in the first test that needs it and reused by
     * later ones, even though each test has its own Application.
     */
    private static IBinder downloaderService;
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so screens that need location, storage, phone state or camera go ahead
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Peeks inside the wait so that the intent is not consumed, then takes it. The next call
     * returns the activity started after this one.
     */
    private Intent nextActivity() {
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private LoginActivity loginScreen(String name, String pwd) {
        // setup() takes the screen through create, start and resume, so its views exist before the
        // fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginInputNewView) login.findViewById(R.id.login_name_tv)).setText(name);
        ((LoginInputNewView) login.findViewById(R.id.login_pwd_tv)).setText(pwd);
        // The click sends the login. Callers check the outcome afterwards, as a started activity
        // or a toast.
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    private static int tiles(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        // A RecyclerView whose adapter is not set yet counts as zero tiles, so a wait on it keeps
        // polling instead of throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void startWithoutLoginOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void loginOpensMainWithTabsAndTiles() {
        loginScreen("staff", "staff123");
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        PreferencesService prefs = PreferencesService.getInstence(app);
        // A successful login stores a non-empty token and the user info containing the login name.
        assertFalse(prefs.getToken().isEmpty());
        assertTrue(prefs.getInfoByKey(prefs.userInfo).contains("staff"));
        // The login also starts WebsocketService, and it is the first service recorded as started.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WebsocketService.class.getName(), service.getComponent().getClassName());

        // The recorded intent is passed in, so MainActivity gets the same extras the login put
        // into it.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ViewGroup tabBar = mainActivity.findViewById(R.id.mainTabBar);
        // The tab bar has three tabs. Index 1 leads to the statistics list and index 2 to the
        // settings page, as the later waits on their ids show.
        assertEquals(3, tabBar.getChildCount());
        TestSupport.await(() -> tiles(mainActivity.getWindow().getDecorView(), R.id.home_waybill_manage_rv) > 0);
        assertTrue(tiles(mainActivity.getWindow().getDecorView(), R.id.home_anomaly_manage_rv) > 0);

        tabBar.getChildAt(1).performClick();
        TestSupport.await(() -> mainActivity.findViewById(R.id.statistics_rv) != null
                && tiles(mainActivity.getWindow().getDecorView(), R.id.statistics_rv) > 0);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = loginScreen("staff", "wrong");
        // the stand-in's answer to a wrong password: code u0001, desc "用户名或密码错误"
        TestSupport.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Null means the failed login started no activity, and the login screen is not finishing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyNameIsCheckedByTheScreen() {
        loginScreen("", "staff123");
        // Checked without waiting: the empty name is rejected on the screen itself, before any
        // request.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedTokenLogsInFromSplash() {
        TestSupport.login();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The token login passes the user info on to MainActivity as a serializable extra.
        assertNotNull(main.getSerializableExtra("userInfo"));
    }

    @Test
    public void unknownTokenOpensLoginWithMessage() {
        PreferencesService prefs = PreferencesService.getInstence(app);
        // Both a token and user info are stored, so the splash screen takes the stored-login path,
        // but with a token the backend does not recognise.
        prefs.saveInfoByKey("not-issued", prefs.token);
        prefs.saveInfoByKey("{\"name\":\"x\"}", prefs.userInfo);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the stand-in's answer to a token it never issued: code u0005 with this desc
        assertEquals("登录已失效，请重新登录", login.getStringExtra("toast"));
        // The rejected token is cleared, so the next start does not try it again.
        assertTrue(prefs.getToken().isEmpty());
    }

    @Test
    public void logoutFromSettingsOpensLogin() {
        TestSupport.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("userInfo",
                        PreferencesService.getInstence(app).getUserInfo())).setup().get();
        ViewGroup tabBar = main.findViewById(R.id.mainTabBar);
        tabBar.getChildAt(2).performClick();
        TestSupport.await(() -> main.findViewById(R.id.setting_signOut) != null);
        main.findViewById(R.id.setting_signOut).performClick();
        TestSupport.await(() -> true);
        // the confirm dialog's positive button
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Clicking the dialog's positive button confirms the logout.
        dialog.findViewById(R.id.alert_dialog_positive).performClick();
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out stops WebsocketService, which is recorded as the next stopped service.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(WebsocketService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(PreferencesService.getInstence(app).getToken().isEmpty());
    }

    @Test
    public void updateIsDownloadedIntoTheAppsOwnFiles() throws Exception {
        // External storage is reported as mounted, so code that checks the storage state before
        // downloading goes ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String apk = System.getProperty("yjwl.oss.url") + "/app/yjwl_inside.apk";
        // Uploads a three-byte body "apk" with an HTTP PUT to the URL built from the yjwl.oss.url
        // system property. The download then has a file to fetch, and its content can be compared
        // at the end.
        new OkHttpClient().newCall(new Request.Builder().url(apk).put(RequestBody.create(null, "apk")).build()).execute().close();
        // The app record offers versionCode 999 with the uploaded URL as downloadUrl. The test
        // expects the login screen to offer it as an update and show the update dialog.
        backend.add("app", map("app", map("androidUser", map("versionCode", 999, "updateDesc", list("新版本"), "downloadUrl", apk)),
                "printerWords", map(), "printerWordsArrive", map(), "printerWordsStub", map()));
        // the downloader's own service (its own process, so made once), bound as Android binds it
        Class<FileDownloadService.SeparateProcessService> downloader = FileDownloadService.SeparateProcessService.class;
        if (downloaderService == null) {
            downloaderService = Robolectric.buildService(downloader).create().get().onBind(new Intent());
        }
        // Bind requests for the downloader's component now receive this binder, as though the
        // system had connected to the service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, downloader), downloaderService);
        // the downloader hands its reports to the main looper at once, not batched on a timer
        FileDownloader.disableAvoidDropFrame();
        // the file provider keeps the folders of an earlier test's app; a fresh process has none
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Robolectric.buildActivity(LoginActivity.class).setup();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        // Accepting the update starts the download. When the download finishes, the install
        // activity is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_ok).performClick();
        Intent install = nextActivity();
        // The install intent carries a content URI from the app's file provider under its files
        // root, not a plain file path.
        assertEquals("content://com.vallania.yjwl_inside.fileprovider/files/yjwl_inside.apk", install.getData().toString());
        // The file downloaded into getFilesDir holds exactly the body uploaded above.
        assertEquals("apk", new String(Files.readAllBytes(new File(app.getFilesDir(), "yjwl_inside.apk").toPath()), UTF_8));
    }
}
