/*
 * Shows one of three CyberEI interstitials, chosen by the type name that newInstance stores in the
 * arguments. The type picks the title, the text and whether a later action appears.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.migrationcyberei

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment

/** The optional migration can be put off; the mandatory migration and signature can't. */
class CyberEiMigrationInterstitialFragment : PlainInterstitialFragment() {

    /**
     * Throws if the arguments lack EXTRA_TYPE or hold a name that isn't a CyberEiMigrationType
     * constant; it is first read when the title is built.
     */
    private val type by lazy { CyberEiMigrationType.valueOf(requireArguments().getString("EXTRA_TYPE")!!) }

    override fun title() = getString(
        if (type == CyberEiMigrationType.MANDATORY_SIGNATURE) R.string.cyber_ei_signature_title else R.string.cyber_ei_migration_title
    )

    override fun body() = getString(
        when (type) {
            CyberEiMigrationType.DEFAULT -> R.string.cyber_ei_migration_text
            CyberEiMigrationType.MANDATORY_MIGRATION -> R.string.cyber_ei_mandatory_migration_text
            CyberEiMigrationType.MANDATORY_SIGNATURE -> R.string.cyber_ei_signature_text
        }
    )

    /**
     * For both mandatory types, takeIf yields null and listOfNotNull drops the later pair, leaving
     * only validate.
     */
    override fun actions() = listOfNotNull(
        getString(R.string.interstitial_validate) to ::complete,
        (getString(R.string.interstitial_later) to ::later).takeIf { type == CyberEiMigrationType.DEFAULT },
    )

    companion object {
        fun newInstance(interstitialNotificationId: String, type: CyberEiMigrationType) =
            CyberEiMigrationInterstitialFragment().apply {
                arguments = bundleOf(EXTRA_NOTIFICATION_ACK_ID to interstitialNotificationId, "EXTRA_TYPE" to type.name)
            }
    }
}
