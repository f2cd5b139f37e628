package fr.lantabex.pulsar.sdk.utils.extension.android

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * The app's private preferences file [name].
 */
fun Context.sharedPreferences(name: String): SharedPreferences = getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * The installed package [packageName].
 */
fun PackageManager.packageInfo(packageName: String): PackageInfo = getPackageInfo(packageName, 0)
