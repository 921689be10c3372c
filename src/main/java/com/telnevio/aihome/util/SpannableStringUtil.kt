/*
 * Lets Kotlin code call SpannableStringUtilKt.setReadAgreementText2 as a plain function or on a
 * nullable String.
 */
@file:JvmName("SpannableStringUtil")

package com.telnevio.aihome.util

import android.content.Context
import android.text.SpannableStringBuilder

/** SpannableStringUtilKt.setReadAgreementText2 as Kotlin callers call it: plain, or on the text. */
fun setReadAgreementText2(str: String?, context: Context): SpannableStringBuilder =
    SpannableStringUtilKt.setReadAgreementText2(str, context)

/**
 * This JVM name is needed because both functions compile to the same (String, Context) JVM
 * signature.
 */
@JvmName("readAgreementText2")
fun String?.setReadAgreementText2(context: Context): SpannableStringBuilder =
    SpannableStringUtilKt.setReadAgreementText2(this, context)
