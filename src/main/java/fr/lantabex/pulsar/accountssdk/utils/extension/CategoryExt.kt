package fr.lantabex.pulsar.accountssdk.utils.extension

import fr.lantabex.pulsar.accountssdk.R
import fr.lantabex.pulsar.accountssdk.domain.model.Category
import fr.lantabex.pulsar.sdk.utils.AndroidResourceWrapper

/**
 * The drawable of the category's icon, in the category's colour: `category_<code>`, or the default
 * category icon for no category or a code without its own icon.
 */
fun Category?.getIconColor(resourceWrapper: AndroidResourceWrapper): Int =
    this?.let { resourceWrapper.getDrawableResId("category_${it.code}") } ?: R.drawable.category_default
