package fr.lantabex.pulsar.app.configuration

import fr.lantabex.pulsar.app.ui.controller.CurrentUserAuthenticationCallback
import fr.lantabex.pulsar.app.ui.controller.PulsarLoginAuthentProvider
import fr.lantabex.pulsar.app.ui.controller.ShortcutAuthenticationCallBack
import fr.lantabex.pulsar.docupload.utils.DocUploadCleanerAuthenticationCallback
import fr.lantabex.pulsar.docupload.utils.DocUploadFileHelper
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import fr.lantabex.pulsar.sdk.authentication.ui.LoginAuthentProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import java.io.File

/**
 * The app's own parts the SDK calls: its login, and its callbacks at login (the signed-in user in
 * the configuration, the shortcuts), logout and expiry.
 */
val appModule = module {
    single<LoginAuthentProvider> { PulsarLoginAuthentProvider() }
    single { DocUploadFileHelper(File(androidContext().cacheDir, "docupload")) }
    single { DocUploadCleanerAuthenticationCallback(get()) } bind AuthenticationCallback::class
    single { ShortcutAuthenticationCallBack(get(), get()) } bind AuthenticationCallback::class
    single { CurrentUserAuthenticationCallback(get(), get()) } bind AuthenticationCallback::class
}
