/*
 * Shows the about screen: agreement text with tappable links, a version label and an update check.
 * checkUpdate runs once silently when the screen opens and again, with error toasts, when the user
 * taps the update row. A result from getLatestVersion flips the new/latest labels and opens a
 * dialog built by showUpdateDialog. That dialog has an optional form and a forced form: the forced
 * one hides the cancel button and can't be dismissed. Both network callbacks touch views, so
 * results are observed on the main thread.
 */
package com.telnevio.aihome.ui.setting

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.emitSubscription
import app.platform.setOnSingleClick as setOnSafeClick
import com.kongzue.dialogx.interfaces.OnBindView
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityAboutBinding
import com.telnevio.aihome.ui.base.BaseTopActivity
import com.telnevio.aihome.util.setReadAgreementText2
import com.telnevio.nhcommunitylib.model.NHBoolEnum
import com.telnevio.nhcommunitylib.model.NHOs
import com.telnevio.nhcommunitylib.model.NHVersionInfo
import com.kongzue.dialogx.dialogs.CustomDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AboutActivity : BaseTopActivity<ActivityAboutBinding>() {
    override fun createContentBinding(layoutInflater: LayoutInflater): ActivityAboutBinding =
        ActivityAboutBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.topbar.tvTitle.text = getString(R.string.about)
        contentBinding.tvPolicy.apply {
            // Without LinkMovementMethod the clickable spans in the text would ignore taps; the
            // transparent highlightColor hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = getColor(R.color.transparent)
            text = this@AboutActivity.getString(R.string.user_agreement_and_privacy_policy_content)
                .setReadAgreementText2(
                    this@AboutActivity
                )
        }
        contentBinding.tvVersion.text = "2.2.0"

    }

    override fun initViews() {
        // Called without arguments, so showError is false and a failure on opening shows no toast.
        checkUpdate()
    }


    override fun initData() {
        contentBinding.apply {
            tvRegistration.setOnSafeClick {
                // Starts whatever app handles a VIEW intent for this address.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn"))
                startActivity(intent)
            }

            tvVersionUpdate.setOnSafeClick {
                // Passing true makes a failed check show its message, unlike the silent check at
                // startup.
                checkUpdate(true)
            }

            tvCurrentVersion.setOnSafeClick {


            }

            // Returning true marks the long press as consumed, so no click is fired after it.
            ivLogo.setOnLongClickListener { v ->
                return@setOnLongClickListener this@AboutActivity.onLongClick(v)
            }

        }
    }

    /**
     * Replaced on each showUpdateDialog call, so it refers only to the latest dialog.
     */
    private var updateDialog: CustomDialog? = null
    fun showUpdateDialog(versionInfo: NHVersionInfo) {
        updateDialog =
            CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_update) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    // onBind receives a nullable dialog; the cast turns it into a non-null one for
                    // bindDialog and would throw if it were null.
                    dialog as CustomDialog
                    bindDialog(dialog, v)
                }

                fun bindDialog(dialog: CustomDialog, v: View) {
                    v.findViewById<AppCompatTextView>(R.id.tv_version_update).text =
                        getString(R.string.update_version_content, versionInfo.versionName)
                    v.findViewById<AppCompatTextView>(R.id.tv_content).apply {
                        movementMethod = ScrollingMovementMethod.getInstance()
                        text = versionInfo.updateContent
                    }
                    v.findViewById<AppCompatButton>(R.id.btn_sure).apply {
                        // In the forced case both side margins are set to the general_sixty
                        // dimension, and the cancel button is hidden further down.
                        if (versionInfo.isForce == NHBoolEnum.Yes) {
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.marginStart = resources.getDimensionPixelSize(R.dimen.general_sixty)
                            params.marginEnd = resources.getDimensionPixelSize(R.dimen.general_sixty)
                            layoutParams = params
                        }
                        // The dialog is not dismissed here, so a forced dialog stays up after the
                        // download link opens; NEW_TASK starts the viewer in its own task.
                        setOnSafeClick {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(versionInfo.url)
                                ).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                })
                        }
                    }
                    v.findViewById<AppCompatButton>(R.id.btn_cancel).apply {
                        // GONE removes the button from the layout entirely for forced updates.
                        visibility = if (versionInfo.isForce == NHBoolEnum.Yes) View.GONE else View.VISIBLE
                    }.setOnSafeClick {
                        dialog.dismiss()
                    }
                }
            }).setMaskColor(getColor(R.color.mask)).setCancelable(versionInfo.isForce != NHBoolEnum.Yes).show()
    }

    private fun onLongClick(view: View): Boolean {

        return true
    }

    /**
     * Does nothing if service is null. The success and error paths set tvNew and tvLatest to
     * opposite states, and INVISIBLE keeps each label's space so the layout doesn't shift. The
     * arguments sent to getLatestVersion are fixed literals.
     */
    fun checkUpdate(showError: Boolean = false) {
        service?.let { service ->
            service.getLatestVersion(
                2505292,
                NHOs.Android,
                "com.telnevio.aihome.pro"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    contentBinding.tvNew.visibility = View.VISIBLE
                    contentBinding.tvLatest.visibility = View.INVISIBLE
                    showUpdateDialog(it)
                }, {
                    // Only checks the user started set showError, so the startup check fails
                    // without any toast.
                    if (showError)showToast(it.message)
                    contentBinding.tvLatest.visibility = View.VISIBLE
                    contentBinding.tvNew.visibility = View.INVISIBLE
                }).emitSubscription(disposables)
        }
    }
}
