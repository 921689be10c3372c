/*
 * Holds a fixed list of image and theme asset file names, plus one selected index that every
 * caller shares through a static field.
 */
package app.platform;

public final class AssetRegistry {

    public static final AssetRegistry instance = new AssetRegistry();

    public static final String[] assetNames = {
            "ic_bottom_bar_main.png",
            "ic_bottom_bar_main_on.png",
            "ic_bottom_bar_smart.png",
            "ic_bottom_bar_smart_on.png",
            "ic_bottom_bar_mine.png",
            "ic_bottom_bar_mine_on.png",
            "theme.json",
            "bg_smarthome_homepage.png",
            "ic_house_homepage.png",
            "bg_launcher.png"
    };

    /**
     * Starts at -1 before any set. It is static, so all instances read and write the same value,
     * and no range check is made against assetNames.
     */
    private static int currentIndex = -1;

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Returns the array itself, so writes into it are seen by every caller.
     */
    public String[] getAssetNames() {
        return assetNames;
    }

    public void setCurrentIndex(int currentIndex) {
        AssetRegistry.currentIndex = currentIndex;
    }
}
