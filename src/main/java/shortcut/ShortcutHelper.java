package shortcut;

import provider.ContextHolder;

import app.prefs.PrefsHolder;

import app.remoteconfig.RemoteConfigManager;

import app.text.StringDecoder;

import app.about.AdHostActivity;

import com.app.mobile.ui.core.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortcutHelper {

    public static String shortcutAction =
            StringDecoder.decode("", "");

    public static String extraShortcutId =
            StringDecoder.decode("", "");

    public static ShortcutHelper instance = new ShortcutHelper();

    public static final String SHORTCUT_WEB_PAGE = "web_page";

    public static final String SHORTCUT_UNINSTALL = "uninstall";

    public static ShortcutHelper getInstance() {
        if (instance == null) {
            synchronized (ShortcutHelper.class) {
                if (instance == null) {
                    instance = new ShortcutHelper();
                }
            }
        }
        return instance;
    }

    public Intent pendingIntent;
    public ShortcutListener listener;

    public void dispatchPendingShortcut() {
        if (pendingIntent != null) {
            String shortcutId = pendingIntent.getStringExtra(extraShortcutId);
            pendingIntent = null;

            if (!TextUtils.isEmpty(shortcutId) && this.listener != null) {
                this.listener.onShortcutClicked(shortcutId);
            }
        }
    }

    public void setPendingIntent(Intent intent) {
        this.pendingIntent = intent;
    }

    public boolean hasPendingShortcut() {
        return pendingIntent != null &&
                !TextUtils.isEmpty(pendingIntent.getStringExtra(extraShortcutId));
    }

    public void setListener(ShortcutListener listener) {
        this.listener = listener;
    }

    public void attach(ShortcutListener listener) {
        setListener(listener);
    }

    // Brings the launcher shortcuts in line with the remote setting: with recall shortcuts on they are published,
    // with them off none are left.
    public void refresh(Context context) {
        if (!RemoteConfigManager.Flags.isEnabled()) {
            removeAllShortcuts(context);
        } else if (Build.VERSION.SDK_INT >= 25) {
            updateShortcuts(context, createShortcuts(context));
        }
    }

    // The shortcuts: the web page, through the app's launch, which hands its id on to the listener (MainActivity),
    // and the uninstall entry, which opens the retention page.
    public List<ShortcutInfo> createShortcuts(Context context) {
        List<ShortcutInfo> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 25) {
            list.add(new ShortcutInfo.Builder(context, SHORTCUT_WEB_PAGE)
                    .setShortLabel(context.getString(R.string.shortcut_web_page))
                    .setIntent(createLaunchIntent(context, SHORTCUT_WEB_PAGE))
                    .build());
            list.add(new ShortcutInfo.Builder(context, SHORTCUT_UNINSTALL)
                    .setShortLabel(context.getString(R.string.shortcut_uninstall))
                    .setIntent(createUninstallIntent(AdHostActivity.class, context))
                    .build());
        }
        return list;
    }

    public Intent createLaunchIntent(Context context, String shortcutId) {
        Intent shortcutIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());

        shortcutIntent.setAction(
                StringDecoder.decode("", ""));

        shortcutIntent.addCategory(
                StringDecoder.decode("", ""));

        shortcutIntent.putExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") +
                        shortcutId);

        shortcutIntent.setFlags(503316480);

        shortcutIntent.putExtra(extraShortcutId, shortcutId);

        return shortcutIntent;
    }

    public Intent createUninstallIntent(Class<?> uninstallLauncerClass,
                                        Context context) {
        Intent uninstallIntent = new Intent();

        uninstallIntent.setAction(
                StringDecoder.decode("", ""));

        uninstallIntent.setClass(context, uninstallLauncerClass);

        uninstallIntent.setFlags(503316480);

        return uninstallIntent;
    }

    // Preference key holding the flag for the given shortcut
    public String shortcutIdFor(String shortcutId) {
        return StringDecoder.decode("", "") +
                shortcutId +
                StringDecoder.decode("", "");
    }

    public boolean hasShortcut(String shortcutId) {
        return PrefsHolder.getInstance().getBoolean(shortcutIdFor(shortcutId), false);
    }

    public void removeShortcut(String shortcutId) {
        PrefsHolder.getInstance().putBoolean(shortcutIdFor(shortcutId), true);

        try {
            if (Build.VERSION.SDK_INT >= 25) {
                ArrayList<String> list = new ArrayList<>();
                list.add(shortcutId);

                Context context = ContextHolder.Companion.getInstance().getContext();

                ShortcutManager manager = (ShortcutManager) systemService(context,
                        StringDecoder.decode("", ""));
                manager.removeDynamicShortcuts(list);
            }
        } catch (Exception e) {
        }
    }

    public void removeAllShortcuts(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 25) {
                ShortcutManager manager = (ShortcutManager) systemService(context,
                        StringDecoder.decode("", ""));

                manager.removeAllDynamicShortcuts();
            }
        } catch (Exception e) {
        }
    }

    // The system service of this name. The shortcut service's name is a hidden string, which decodes to nothing in
    // this build: a blank name stands for it.
    static Object systemService(Context context, String name) {
        return TextUtils.isEmpty(name) ? context.getSystemService(ShortcutManager.class) : context.getSystemService(name);
    }

    public void updateShortcuts(Context context, List<ShortcutInfo> list) {
        try {
            if (Build.VERSION.SDK_INT >= 25) {
                if (RemoteConfigManager.Flags.isEnabled()) {
                    ShortcutManager manager = (ShortcutManager) systemService(context,
                            StringDecoder.decode("", ""));

                    manager.setDynamicShortcuts(list);
                }
            }
        } catch (Exception e) {
        }
    }
}
