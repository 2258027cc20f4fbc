package shortcut;

public interface ShortcutListener {
    void onShortcutClicked(String shortcutId);
}
