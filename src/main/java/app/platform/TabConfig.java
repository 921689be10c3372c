/*
 * Holds the settings for one tab: a radio button id, a PAG view with its asset path, the fragment,
 * a status-bar flag and two image files. All seven are fixed at construction. equals, hashCode and
 * toString each cover all seven fields, so two configs built from the same objects compare equal
 * and hash alike.
 */
package app.platform;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Objects;

import org.libpag.PAGImageView;

public final class TabConfig {

    private final int radioButtonId;
    private final PAGImageView pagView;
    private final String pagAssetPath;
    private final Fragment fragment;
    private final boolean statusBarDark;
    private final File checkImageFile;
    private final File defaultImageFile;

    public TabConfig(int radioButtonId, @NonNull PAGImageView pagView,
                     @NonNull String pagAssetPath, @NonNull Fragment fragment,
                     boolean statusBarDark, @NonNull File checkImageFile,
                     @NonNull File defaultImageFile) {
        this.radioButtonId = radioButtonId;
        this.pagView = pagView;
        this.pagAssetPath = pagAssetPath;
        this.fragment = fragment;
        this.statusBarDark = statusBarDark;
        this.checkImageFile = checkImageFile;
        this.defaultImageFile = defaultImageFile;
    }

    public int getRadioButtonId() {
        return radioButtonId;
    }

    public PAGImageView getPagView() {
        return pagView;
    }

    public String getPagAssetPath() {
        return pagAssetPath;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isStatusBarDark() {
        return statusBarDark;
    }

    public File getCheckImageFile() {
        return checkImageFile;
    }

    public File getDefaultImageFile() {
        return defaultImageFile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabConfig)) {
            return false;
        }
        TabConfig other = (TabConfig) o;
        // Each field is compared in turn, stopping at the first difference. Objects.equals treats
        // two nulls as equal, so equals tolerates null fields.
        if (radioButtonId != other.radioButtonId) {
            return false;
        }
        if (!Objects.equals(pagView, other.pagView)) {
            return false;
        }
        if (!Objects.equals(pagAssetPath, other.pagAssetPath)) {
            return false;
        }
        if (!Objects.equals(fragment, other.fragment)) {
            return false;
        }
        if (statusBarDark != other.statusBarDark) {
            return false;
        }
        if (!Objects.equals(checkImageFile, other.checkImageFile)) {
            return false;
        }
        if (!Objects.equals(defaultImageFile, other.defaultImageFile)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself. For example, id 5 starts result at 5, and the
        // next step gives 5 * 31 + pagView.hashCode().
        int result = Integer.hashCode(radioButtonId);
        // hashCode is called directly on each object field. This relies on the @NonNull
        // constructor contract: a null field makes hashCode throw, although equals would still
        // accept it.
        result = result * 31 + pagView.hashCode();
        result = result * 31 + pagAssetPath.hashCode();
        result = result * 31 + fragment.hashCode();
        // The boolean contributes 1 for true and 0 for false, after the running result is
        // multiplied by 31 like every other field.
        result = result * 31 + (statusBarDark ? 1 : 0);
        result = result * 31 + checkImageFile.hashCode();
        result = result * 31 + defaultImageFile.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Each field is shown through its own toString, so the view, fragment and files appear in
        // whatever form their classes print.
        return "TabConfig(radioButtonId=" + radioButtonId + ", pagView=" + pagView + ", pagAssetPath=" + pagAssetPath
                + ", fragment=" + fragment + ", statusBarDark=" + statusBarDark + ", checkImageFile=" + checkImageFile
                + ", defaultImageFile=" + defaultImageFile + ")";
    }
}
