package download

import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhcommunitylib.service.NHService
import io.reactivex.rxjava3.core.Observable

/** Downloads an image (a device type's icon) into a folder through the account service. */
object ImageDownloader {
    /** Emits the download's progress. */
    fun NHService.download(url: String, dir: String, fileName: String): Observable<Float> =
        (this as NAService).downloadFile(url, dir, fileName)
}
