/*
 * Shows the signed-in user's account page, with nickname, phone and avatar, and lets the user
 * change the nickname and avatar through bottom dialogs. initUI fills the page from
 * `service.userInfo` and resolves the avatar image. initData wires the two rows: the nickname
 * dialog hands its text to `setUserInfo`, and the photo dialog requests permissions before
 * starting the album or camera picker. The picker feeds `uploadAvatar`, which uploads the file,
 * stores the returned key through `setUserInfo`, and then shows the local file. Network chains run
 * on the io scheduler, report back on the main thread and are bound to the activity lifecycle.
 */
package com.telnevio.aihome.ui.setting

import android.Manifest
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.bumptech.glide.Glide
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityAccountBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import app.download.emitSubscription
import app.media.PhotoPicker
import app.platform.setOnSingleClick as onThrottleClick
import platform.showSoftInput
import com.kongzue.dialogx.dialogs.BottomDialog
import java.util.regex.Pattern
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AccountActivity : BaseTopActivity<ActivityAccountBinding>() {

    /**
     * Rejects any insertion whose source text contains at least one match of the pattern, not only
     * the matching characters. For example, pasting three letters followed by one matching symbol
     * inserts nothing and shows the toast. The pattern is compiled again on every call, including
     * for single typed characters.
     */
    val nicknameFilter = InputFilter { source, start, end, dest, dstart, dend ->
        // 匹配常见的 Emoji Unicode 范围
        val emojiPattern: Pattern = Pattern.compile(
            "[\\x{1F600}-\\x{1F64F}]|[\\x{1F300}-\\x{1F5FF}]|[\\x{1F680}-\\x{1F6FF}]|[\\x{1F700}-\\x{1F77F}]|[\\x{1F780}-\\x{1F7FF}]|" +
                "[\\x{1F800}-\\x{1F8FF}]|[\\x{1F900}-\\x{1F9FF}]|[\\x{1FA00}-\\x{1FA6F}]|[\\x{1FA70}-\\x{1FAFF}]|[\\x{2600}-\\x{26FF}]|" +
                "[\\x{2700}-\\x{27BF}]|[\\x{2B50}]|[\\x{2B55}]|[\\x{231A}-\\x{231B}]|[\\x{23E9}-\\x{23EC}]|" +
                "[\\x{23F0}]|[\\x{23F3}]|[\\x{25FD}-\\x{25FE}]|[\\x{2614}-\\x{2615}]|[\\x{2648}-\\x{2653}]|" +
                "[\\x{2692}-\\x{2694}]|[\\x{2696}-\\x{2697}]|[\\x{2699}]|[\\x{269B}-\\x{269C}]|[\\x{26A0}-\\x{26A1}]|" +
                "[\\x{26AA}-\\x{26AB}]|[\\x{26B0}-\\x{26B1}]|[\\x{26BD}-\\x{26BE}]|" +
                "[\\x{26C4}-\\x{26C5}]|[\\x{26CE}]|[\\x{26D3}-\\x{26D4}]|" +
                "[\\x{26E9}-\\x{26EA}]|[\\x{26F0}-\\x{26F5}]|" +
                "[\\x{26F7}-\\x{26FA}]|[\\x{26FD}]|" +
                "[\\x{2702}]|[\\x{2705}]|[\\x{2708}-\\x{2709}]|" +
                "[\\x{270A}-\\x{270B}]|[\\x{270C}-\\x{270D}]|[\\x{270F}]|[\\x{2712}]|" +
                "[\\x{2714}]|[\\x{2716}]|[\\x{271D}]|[\\x{2721}]|" +
                "[\\x{2728}]|[\\x{2733}-\\x{2734}]|[\\x{2744}]|[\\x{2747}]|" +
                "[\\x{274C}]|[\\x{274E}]|[\\x{2753}-\\x{2755}]|" +
                "[\\x{2757}]|[\\x{2763}-\\x{2764}]|[\\x{2795}-\\x{2797}]|" +
                "[\\x{27A1}]|[\\x{27B0}]|[\\x{27BF}]|[\\x{2934}-\\x{2935}]|" +
                "[\\x{2B05}-\\x{2B07}]|[\\x{2B1B}-\\x{2B1C}]|" +
                "[\\x{2B50}]|[\\x{2B55}]|[\\x{3030}]|" +
                "[\\x{303D}]|[\\x{3297}]|[\\x{3299}]|[\\x{1F004}]|" +
                "[\\x{1F0CF}]|[\\x{1F170}-\\x{1F171}]|[\\x{1F17E}-\\x{1F17F}]|" +
                "[\\x{1F18E}]|[\\x{1F191}-\\x{1F19A}]|[\\x{1F1E6}-\\x{1F1FF}]|" +
                "[\\x{1F201}-\\x{1F202}]|[\\x{1F21A}]|[\\x{1F22F}]|" +
                "[\\x{1F232}-\\x{1F23A}]|[\\x{1F250}-\\x{1F251}]|[\\x{1F300}-\\x{1F320}]|" +
                "[\\x{1F330}-\\x{1F335}]|[\\x{1F337}-\\x{1F37C}]|" +
                "[\\x{1F380}-\\x{1F393}]|[\\x{1F3A0}-\\x{1F3C4}]|[\\x{1F3C6}-\\x{1F3CA}]|" +
                "[\\x{1F3E0}-\\x{1F3F0}]|[\\x{1F400}-\\x{1F43E}]|[\\x{1F440}]|" +
                "[\\x{1F442}-\\x{1F4F7}]|[\\x{1F4F9}-\\x{1F4FC}]|[\\x{1F500}-\\x{1F53D}]|" +
                "[\\x{1F550}-\\x{1F567}]|[\\x{1F5FB}-\\x{1F5FF}]|" +
                "[\\x{1F600}-\\x{1F636}]|[\\x{1F681}-\\x{1F6C5}]|[\\x{1F700}-\\x{1F773}]|" +
                "[\\x{1F780}-\\x{1F7D4}]|[\\x{1F800}-\\x{1F80B}]|[\\x{1F810}-\\x{1F847}]|" +
                "[\\x{1F850}-\\x{1F859}]|[\\x{1F860}-\\x{1F887}]|" +
                "[\\x{1F890}-\\x{1F8AD}]|[\\x{1F900}-\\x{1F90B}]|[\\x{1F910}-\\x{1F918}]|" +
                "[\\x{1F980}-\\x{1F984}]|[\\x{1F9C0}]"
        )

        if (emojiPattern.matcher(source).find()) {
            // 如果包含 Emoji，返回空字符串以拒绝此次输入
            showToast(R.string.unsupport_emoji)
            // An empty result drops the whole inserted range, while null keeps the source
            // unchanged.
            return@InputFilter ""
        }

        // 如果不包含表情符号，则继续输入
        return@InputFilter null
    }

    override fun initViews() {

    }

    override fun initData() {
        // If `service` is null, the dialog still opens, but the entered nickname goes nowhere.
        contentBinding.tvNickname.onThrottleClick {
            showNicknameDialog {
                // The nickname is sent as the first argument and the avatar slot as null. The
                // label is refreshed only in the completion callback, from `service.userInfo`, so
                // it shows whatever the service holds after the update. Errors leave the label as
                // it was and show nothing.
                service?.let { service ->
                    service.setUserInfo(it, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .compose(bindToLifecycle())
                        .loading()
                        .subscribe({

                        }, {

                        }, { contentBinding.tvNicknameContent.text = service.userInfo?.nickName })
                        .emitSubscription(disposables)
                }
            }
        }

        contentBinding.tvAvatar.onThrottleClick {
            showPhotoDialog()
        }
    }

    override fun initUI() {
        binding.topbar.tvTitle.text = getString(R.string.my_account)
        // Both labels come straight from the cached user info and become empty when it or
        // `service` is null.
        contentBinding.tvNicknameContent.text = service?.userInfo?.nickName
        contentBinding.tvMobilePhoneContent.text = service?.userInfo?.mobilePhone

        // An avatar key takes priority. It is resolved to a URL through `fetchAnnouncements` under
        // the same "USER_AVATAR" tag that `uploadAvatar` uses. Without a key, the `avatar` field
        // is loaded directly.
        service?.let { service ->
            service.userInfo?.avatarKey?.let {
                service.fetchAnnouncements(it, "USER_AVATAR")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe({
                        // The inner `it` here is the fetched result, which shadows the avatar key
                        // of the outer lambda.
                        Glide.with(this).load(it.url).placeholder(R.drawable.ic_default_avatar).into(contentBinding.ivAvatar)
                    }, {
                        // On a failed lookup, the default drawable is shown instead of leaving the
                        // view empty.
                        Glide.with(this).load(R.drawable.ic_default_avatar).into(contentBinding.ivAvatar)
                    }).emitSubscription(disposables)
            } ?: run {
                Glide.with(this).load(service.userInfo?.avatar).placeholder(R.drawable.ic_default_avatar)
                    .into(contentBinding.ivAvatar)
            }
        }
    }

    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityAccountBinding {
        return ActivityAccountBinding.inflate(layoutInflater)
    }

    /**
     * Calls `k` with the field text only when the confirm button is pressed, then closes the
     * dialog. Cancel closes it without calling `k`.
     */
    fun showNicknameDialog(k: (String) -> Unit) {
        BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_nickname) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val btnSure = v.findViewById<AppCompatButton>(R.id.btn_sure)
                    val etNickname = v.findViewById<AppCompatEditText>(R.id.et_nickname)

                    (v.findViewById<AppCompatEditText>(R.id.et_nickname)).apply {
                        // The current nickname is set before the watcher and filters are attached.
                        // As a result, it is neither length-checked nor emoji-checked, and it does
                        // not update the button state. The button's initial enabled state
                        // therefore comes from the layout.
                        setText(service?.userInfo?.nickName)
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Whitespace-only input, such as "   ", trims to empty and keeps
                                // the button disabled.
                                btnSure.isEnabled = !s?.trim().isNullOrEmpty()
                            }
                        })
                        // Filters run in array order, so emoji rejection happens before the
                        // 30-character cap trims what remains. The length counts UTF-16 units.
                        filters = arrayOf(nicknameFilter, InputFilter.LengthFilter(30))
                    }
                    btnSure.onThrottleClick {
                        // The raw field text is passed on, not the trim() result used to enable the
                        // button.
                        k(etNickname.text.toString())
                        dialog.dismiss()
                    }

                    v.findViewById<View>(R.id.btn_cancel).onThrottleClick { dialog.dismiss() }

                    // Focuses the field and opens the keyboard as soon as the dialog binds.
                    etNickname.showSoftInput()
                }

            })
            .setMaskColor(getColor(R.color.mask))
            .setCancelable(false)
            .show()
    }

    /**
     * Offers album or camera as avatar sources. Each path asks for its permissions with
     * explanatory strings first.
     */
    fun showPhotoDialog() {
        BottomDialog.build()
            .setCustomView(object : OnBindView<BottomDialog?>(R.layout.dialog_photo_bottom) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    v?.findViewById<TextView?>(R.id.tv_open_album)?.onThrottleClick {
                        // From Android 13 (TIRAMISU) onward, the granular media permissions
                        // replace the storage permissions.
                        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                        } else {
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        // Only the onNext callback is handled, so picking starts once the
                        // permission stream emits. The subscription is kept in `disposables` so it
                        // can be cleared with the activity.
                        requestPermissions(
                            R.string.use_storage_title,
                            R.string.use_storage_content,
                            R.string.change_avatar,
                            *permissions
                        ).subscribe {
                            pickAlbumPhoto()
                        }.emitSubscription(disposables)
                        // The dialog closes immediately, without waiting for the permission
                        // result.
                        dialog?.dismiss()
                    }

                    v?.findViewById<TextView?>(R.id.tv_take_photo)?.onThrottleClick {
                        requestPermissions(
                            R.string.use_camera_title,
                            R.string.use_camera_content,
                            R.string.change_avatar,
                            Manifest.permission.CAMERA
                        ).subscribe {
                            takePhoto()
                        }.emitSubscription(disposables)
                        dialog?.dismiss()
                    }

                    v?.findViewById<TextView?>(R.id.tv_cancel)?.onThrottleClick { dialog?.dismiss() }
                }
            })
            .setMaskColor(getColor(R.color.mask))
            .show()
    }

    fun pickAlbumPhoto() {
        // Opens the album picker using the app's file-provider authority. Only the first returned
        // path is used for the upload.
        PhotoPicker.INSTANCE.pickPhotos(
            this,
            "com.telnevio.aihome.pro.file.provider",
            1,
            arrayListOf(),
            object : PhotoPicker.PhotoPickCallback {
                override fun onError(e: Throwable?) {
                    showToast(e?.message)
                }

                override fun onSuccess(photos: MutableList<String>) {
                    // Posting to `mainHandler` makes `uploadAvatar` start on the main thread,
                    // whatever thread delivers the callback.
                    mainHandler.post {
                        uploadAvatar(photos[0])
                    }
                }
            }
        )
    }

    fun takePhoto() {
        // Uses the same callback shape as the album path, so both sources end in `uploadAvatar`.
        PhotoPicker.INSTANCE.pickPhotosWithoutSelect(
            this,
            "com.telnevio.aihome.pro.file.provider",
            object : PhotoPicker.PhotoPickCallback {
                override fun onError(e: Throwable?) {
                    showToast(e?.message)
                }

                override fun onSuccess(photos: MutableList<String>) {
                    mainHandler.post {
                        uploadAvatar(photos[0])
                    }
                }
            }
        )
    }

    /**
     * Uploads the picked file, then registers the returned key as the avatar. On completion, the
     * view shows the local file rather than re-fetching it by key.
     */
    fun uploadAvatar(filePath: String) {
        service?.let { service ->
            service.uploadFile("USER_AVATAR", filePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .concatMap {
                    // `first` of the upload result is passed as the avatar key, with the nickname
                    // left null. `concatMap` waits for each upload emission before updating the
                    // profile.
                    service.setUserInfo(null, it.first)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .loading(false)
                .subscribe(
                    { _ ->

                    },
                    { _ ->
                        showToast(R.string.upload_avatar_failed)
                    },
                    {
                        // The image is refreshed only after both the upload and the profile update
                        // complete without error.
                        Glide.with(this).load(filePath).into(contentBinding.ivAvatar)
                    }
                )
        }
    }
}
