package shortcut;

import provider.ContextHolder;

import app.prefs.PrefsHolder;

import app.remoteconfig.RemoteConfigManager;

import app.text.StringDecoder;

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

    // Brings the launcher shortcuts in line with the remote setting: with recall shortcuts off, none are left.
    public void refresh(Context context) {
        if (!RemoteConfigManager.Flags.isEnabled()) {
            removeAllShortcuts(context);
        }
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

                ShortcutManager manager = (ShortcutManager) context.getSystemService(
                        StringDecoder.decode("", ""));
                manager.removeDynamicShortcuts(list);
            }
        } catch (Exception e) {
        }
    }

    public void removeAllShortcuts(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 25) {
                ShortcutManager manager = (ShortcutManager) context.getSystemService(
                        StringDecoder.decode("", ""));

                manager.removeAllDynamicShortcuts();
            }
        } catch (Exception e) {
        }
    }

    public void updateShortcuts(Context context, List<ShortcutInfo> list) {
        try {
            if (Build.VERSION.SDK_INT >= 25) {
                if (RemoteConfigManager.Flags.isEnabled()) {
                    ShortcutManager manager = (ShortcutManager) context.getSystemService(
                            StringDecoder.decode("", ""));

                    manager.setDynamicShortcuts(list);
                }
            }
        } catch (Exception e) {
        }
    }
}
