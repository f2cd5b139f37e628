/*
 * Builds the transaction detail screen one row at a time into a caller-supplied ViewGroup. Each
 * add method inflates a binding attached to the parent, appends a divider, binds the row data and
 * wires clicks either to callbacks supplied by the caller or straight to navigation. Rows appear
 * in the order the caller invokes the methods, each followed by its divider. The global operation
 * row is the one exception: it adds a bare button with no divider, or only shows an error dialog.
 * The factory keeps no mutable state, only the injected configuration, tag manager, image loader
 * and card visual helper.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.factory

import android.app.Activity
import android.graphics.Typeface
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.TransactionDetailRowActionBinding
import fr.lantabex.pulsar.accounts.databinding.TransactionDetailRowAmountBinding
import fr.lantabex.pulsar.accounts.databinding.TransactionDetailRowCardBinding
import fr.lantabex.pulsar.accounts.databinding.TransactionDetailRowContentBinding
import fr.lantabex.pulsar.accounts.databinding.TransactionMonthShiftBottomSheetBinding
import fr.lantabex.pulsar.accounts.ui.product.globaloperation.GlobalCardPaymentInput
import fr.lantabex.pulsar.accounts.ui.controller.AccountNavigationHelper
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.ClickAction
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsRow
import fr.lantabex.pulsar.accountssdk.ui.utils.showErrorDialog
import fr.lantabex.pulsar.docupload.ui.DocUploadData
import fr.lantabex.pulsar.docupload.ui.documenttype.DocumentType
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.sdk.utils.url.CardVisualHelper
import fr.lantabex.pulsar.ui.adapters.IconData
import fr.lantabex.pulsar.ui.adapters.PictoData
import fr.lantabex.pulsar.ui.adapters.bindLabel
import fr.lantabex.pulsar.ui.adapters.bindLabelDetail
import fr.lantabex.pulsar.ui.adapters.bindLabelDetailPicto
import fr.lantabex.pulsar.ui.adapters.bindLabelPicto
import fr.lantabex.pulsar.ui.adapters.bindSection
import fr.lantabex.pulsar.ui.databinding.ListItemLabelBinding
import fr.lantabex.pulsar.ui.databinding.ListItemLabelDetailBinding
import fr.lantabex.pulsar.ui.databinding.ListItemLabelDetailPictoBinding
import fr.lantabex.pulsar.ui.databinding.ListItemLabelPictoBinding
import fr.lantabex.pulsar.ui.databinding.ListItemSectionBinding
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchBinding
import fr.lantabex.pulsar.ui.utils.DialogButtons
import fr.lantabex.pulsar.ui.utils.dimensionPixelSize
import fr.lantabex.pulsar.ui.utils.getDrawableCompat
import fr.lantabex.pulsar.ui.utils.setStringFactory
import fr.lantabex.pulsar.ui.utils.setTextOrGone
import fr.lantabex.pulsar.ui.utils.showInfoDialog
import fr.lantabex.pulsar.ui.utils.showModalDialog
import fr.lantabex.pulsar.ui.widget.createDivider

/**
 * The configuration and tagManager are used only by addPromoRow. The imageLoader and
 * cardVisualHelper are used only by addCardRow.
 */
@Suppress("LongParameterList")
class TransactionDetailsViewFactory(
        private val configuration: PulsarConfiguration,
        private val tagManager: TagManager,
        private val imageLoader: ImageLoader,
        private val cardVisualHelper: CardVisualHelper
) {

    fun addGlobalOperationRow(activity: Activity,
                              parent: ViewGroup,
                              data: TransactionDetailsRow.GlobalOperation,
                              openGlobalCardPaymentDetail: (GlobalCardPaymentInput) -> Unit) {
        // A row with no input adds no view at all and only shows the error dialog, so the screen
        // simply lacks this row.
        if (data.input == null) {
            showErrorDialog(activity)
        } else {
            // The button is created with a ContextThemeWrapper so the style resource applies to
            // it. Its layout params are set before addView: full width, with the horizontal margin
            // on both sides.
            MaterialButton(ContextThemeWrapper(activity, R.style.d)).apply {
                setText(R.string.p4)
                setOnClickListener { openGlobalCardPaymentDetail(data.input) }
                applyLayoutParams(true)
                parent.addView(this)
            }
        }
    }

    fun addTagRow(activity: Activity,
                  parent: ViewGroup,
                  data: TransactionDetailsRow.Tag,
                  openCommentEdition: () -> Unit) {
        // Inflating with attachToParent set to true adds the row to parent first, so the divider
        // added next sits below it. Every other add method here follows the same order.
        val binding = ListItemLabelBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        val commentDetailData = data.comment
        // The comment is interpreted once, when the row is built. A later change to the comment
        // only shows after the row is rebuilt; the click just hands control to openCommentEdition.
        val commentText = commentDetailData.interpret(activity)
        val icon = IconData(data.icon)
        binding.bindLabel(commentText, icon).setOnClickListener {
            openCommentEdition()
        }
    }

    fun addGlobalCardRemittanceRow(activity: Activity,
                                   parent: ViewGroup,
                                   data: TransactionDetailsRow.GlobalCardRemittance) {
        val binding = ListItemLabelBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        binding.bindLabel(
                label = activity.getString(R.string.p4),
                icon = IconData(R.drawable.o)
        ).setOnClickListener {
            // Unlike most rows, this one navigates directly rather than through a caller callback,
            // passing data.input on unchanged.
            AccountNavigationHelper.openGlobalCardRemittance(activity, data.input)
        }
    }

    fun addVatRow(activity: Activity,
                  parent: ViewGroup,
                  onHandleVatSelected: () -> Unit) {
        val binding = ListItemLabelBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        binding.bindLabel(
                activity.getString(R.string.u1),
                icon = IconData(R.drawable.s)
        ).setOnClickListener {
            onHandleVatSelected()
        }
    }

    fun addPromoRow(activity: Activity, parent: ViewGroup, data: TransactionDetailsRow.Promo) {
        val binding = ListItemLabelDetailPictoBinding.inflate(activity.layoutInflater, parent, true)
        parent.addView(createDivider(activity))

        binding.apply {
            title.setText(data.title)
            description.apply {
                setText(data.description)
                // An unlimited maxLines lets the promo description wrap in full instead of being
                // cut off by the layout's limit.
                maxLines = Int.MAX_VALUE
            }
            picto.setImageResource(R.drawable.M)

            // Each click records the analytics event first and then builds a new NavigationRouter
            // from the injected configuration to open the appointment booking destination.
            root.setOnClickListener {
                tagManager.trackEvent("comptes_application_Clickevent_comptes_detail_detailoperationevent5")
                NavigationRouter(configuration).navigate(activity, NavigationKey.CONTACT_APPOINTMENT_BOOKING)
            }
        }
    }

    /**
     * The row shows the currently selected month, and a click opens a modal sheet with three month
     * choices. availableMonths must hold at least three entries, because the loop reads indices 0
     * to 2, and selectedMonthIndex must be a valid index into it.
     */
    fun addMonthShiftRow(activity: Activity,
                         parent: ViewGroup,
                         data: TransactionDetailsRow.MonthShift,
                         onMonthShiftSelected: (Int) -> Unit) {
        val binding = ListItemLabelDetailBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        binding.bindLabelDetail(activity.getString(R.string.U1), data.availableMonths[data.selectedMonthIndex])
                .setOnClickListener {
                    // The sheet is inflated and the dialog created again on every click, so each
                    // opening starts from fresh views.
                    val optionsBinding = TransactionMonthShiftBottomSheetBinding.inflate(activity.layoutInflater)
                    val dialog = showModalDialog(
                            activity,
                            optionsBinding.root,
                    )
                    (listOf(optionsBinding.option1, optionsBinding.option2, optionsBinding.option3)).forEachIndexed { index, button ->
                        button.text = data.availableMonths[index]
                        // Only the button matching selectedMonthIndex gets the icon, placed at the
                        // start of its text. If selectedMonthIndex is outside 0 to 2, none of the
                        // buttons is marked.
                        if (index == data.selectedMonthIndex) {
                            button.icon = activity.getDrawableCompat(R.drawable.m)
                            button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                        }
                        // Buttons are ordered from previous month to next month, hence the -1 offset
                        button.setOnClickListener {
                            // The callback receives an offset rather than an index into
                            // availableMonths: option1 (index 0) sends -1, option2 sends 0 and
                            // option3 sends 1. The dialog is dismissed after the callback returns.
                            onMonthShiftSelected.invoke(index - 1)
                            dialog.dismiss()
                        }
                    }
                    // show is called only after every button has its text, icon and listener, so
                    // the sheet never appears half bound.
                    dialog.show()
                }
    }

    fun addDeferredPaymentRow(activity: Activity,
                              parent: ViewGroup,
                              data: TransactionDetailsRow.DeferredPayment,
                              onDeferredPayment: () -> Unit) {
        val binding = ListItemLabelDetailPictoBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        // maxLines is widened before binding so long labels can wrap over as many lines as they
        // need.
        binding.title.maxLines = Int.MAX_VALUE

        binding.bindLabelDetailPicto(
                title = activity.getString(data.label),
                subtitle = activity.getString(data.detail),
                picto = PictoData(R.drawable.L)
        ).setOnClickListener {
            onDeferredPayment()
        }
    }

    fun addOptimizedPaymentRow(activity: Activity,
                               parent: ViewGroup,
                               data: TransactionDetailsRow.OptimizedPayment,
                               onOptimizedPayment: (String) -> Unit) {
        val binding = ListItemLabelPictoBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        binding.label.maxLines = Int.MAX_VALUE

        binding.bindLabelPicto(
                label = activity.getString(data.label),
                picto = PictoData(R.drawable.N)
        ).setOnClickListener {
            // The callback receives the id captured from this row's data, so the caller knows
            // which payment was chosen.
            onOptimizedPayment(data.id)
        }
    }

    fun addDownloadRow(activity: Activity,
                       parent: ViewGroup,
                       onDownloadClicked: () -> Unit) {
        val binding = ListItemLabelBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        binding.bindLabel(
                activity.getString(R.string.n1),
                icon = IconData(R.drawable.B)
        ).setOnClickListener {
            onDownloadClicked()
        }
    }

    fun addHeaderRow(activity: Activity, parent: ViewGroup, data: TransactionDetailsRow.Header) {
        val binding = ListItemSectionBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        // A section header bound from a string resource id, followed by its divider like every
        // other row.
        binding.bindSection(data.labelResource)
    }

    fun addFlagRow(
            activity: Activity,
            parent: ViewGroup,
            data: TransactionDetailsRow.Flag,
            onFlagged: (Boolean) -> Unit
    ) {
        val binding = ListItemSwitchBinding.inflate(activity.layoutInflater, parent, true)
        parent.addView(createDivider(activity))
        binding.switchView.apply {
            text = activity.getString(R.string.p1)
            isChecked = data.isFlagged
            // The listener is attached after isChecked is set, so setting the initial value from
            // data.isFlagged does not fire onFlagged. Only changes made afterwards are reported.
            setOnCheckedChangeListener { _, isChecked ->
                onFlagged(isChecked)
            }
        }
    }

    fun addUploadReceiptRow(activity: Activity,
                            parent: ViewGroup,
                            uploadReceipt: TransactionDetailsRow.UploadReceipt,
                            uploadDocument: (docUploadData: DocUploadData) -> Unit) {
        val binding = ListItemLabelBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        binding.bindLabel(
                activity.getString(R.string.X1),
                icon = IconData(R.drawable.k)
        ).setOnClickListener {
            // The upload request is built on each click. Its title reuses the row's label string,
            // it is capped at 20 files and it offers a single fixed document type.
            val docUploadData = DocUploadData.Builder()
                    .title(activity.getString(R.string.X1))
                    .amount(uploadReceipt.transactionAmount)
                    .name(uploadReceipt.transactionName)
                    .subtitle(activity.getString(R.string.A7))
                    .maxFiles(20)
                    .description(activity.getString(R.string.B7))
                    .hint(activity.getString(R.string.z7))
                    .documentTypes(listOf(DocumentType("0527", "Note de frais")))
                    .build()

            // The factory does not start the upload itself; the caller decides what to do with the
            // built request.
            uploadDocument.invoke(docUploadData)
        }
    }

    fun addActionRow(activity: Activity,
                     parent: ViewGroup,
                     data: TransactionDetailsRow.Action,
                     handleClickAction: (ClickAction) -> Unit) {
        val binding = TransactionDetailRowActionBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        // The label is a StringFactory interpreted against the activity, and the icon is a
        // drawable resource id.
        binding.label.text = data.label.interpret(activity)
        binding.icon.setImageResource(data.icon)
        binding.root.setOnClickListener {
            // The click action is passed to the handler unchanged.
            handleClickAction(data.clickAction)
        }
    }

    /**
     * The first item of the pair is the label, and the second is the preformatted amount. When the
     * amount is null, the TextView simply shows empty text.
     */
    fun addAmountRow(
            activity: Activity,
            parent: ViewGroup,
            data: Pair<StringFactory, Spanned?>
    ) {
        val binding = TransactionDetailRowAmountBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        binding.label.text = data.first.interpret(activity)
        binding.amount.text = data.second
    }

    fun addCardRow(activity: Activity, parent: ViewGroup, data: TransactionDetailsRow.Card) {

        val binding = TransactionDetailRowCardBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        val cardImageUrl = data.cardVisual.url
        // The card's own icon drawable is resolved up front, because both branches below may need
        // it as the fallback.
        val cardFallbackImage = activity.getDrawableCompat(data.cardVisual.icon.resId)

        // With a URL, the image is loaded through cardVisualHelper.getCardImage, showing a
        // placeholder while it loads and falling back to the card icon on error. Without a URL, no
        // request is made and the fallback is set directly.
        if (cardImageUrl != null) {
            imageLoader.load(cardVisualHelper.getCardImage(cardImageUrl))
                    .placeholder(activity.getDrawableCompat(R.drawable.a))
                    .error(cardFallbackImage)
                    .into(binding.cardIcon)
        } else {
            binding.cardIcon.setImageDrawable(cardFallbackImage)
        }

        // cardInfo goes through setTextOrGone, while cardOwner is assigned as plain text.
        binding.cardInfo.setTextOrGone(data.cardInfo)
        binding.cardOwner.text = data.cardOwner
    }

    fun addContentRow(activity: Activity, parent: ViewGroup, data: TransactionDetailsRow.Content) {
        val binding = TransactionDetailRowContentBinding.inflate(activity.layoutInflater, parent, true)

        parent.addView(createDivider(activity))

        // content is a pair: the key is shown as the label and the value as a StringFactory.
        val (key, value) = data.content
        binding.key.apply {
            setTextOrGone(key)
            // Typeface.create builds on the view's current typeface, so the font family is kept
            // and only the style switches between bold and normal according to isBold.
            typeface = Typeface.create(typeface, if (data.isBold) Typeface.BOLD else Typeface.NORMAL)
        }
        binding.value.apply {
            setStringFactory(value)
            // isBlurrable is copied from the row data onto the value view.
            isBlurrable = data.isBlurrable
        }
        // Both branches set visibility explicitly, so the info button shows only when an infoHint
        // exists.
        if (data.infoHint == null) {
            binding.info.visibility = View.GONE
        } else {
            binding.info.visibility = View.VISIBLE
            binding.info.setOnClickListener {
                // The dialog uses the row's key as its title and infoHint as its body, with a
                // single close button. It is built again on each click.
                showInfoDialog(
                        it.context,
                        title = data.content.first,
                        content = data.infoHint,
                        closeButton = DialogButtons.Single(text = activity.getString(R.string.V7)),
                ).show()
            }
            // The content description formats the interpreted key into a string resource, so
            // screen readers can tell which field the info button belongs to.
            binding.info.contentDescription =
                    activity.getString(R.string.z1, data.content.first.interpret(activity))
        }
    }
}

/**
 * Replaces the view's layout params with LinearLayout params: full parent width and content
 * height. When setMargins is true, the transaction_details_horizontal_margin dimension goes on
 * both left and right, with 0 top and bottom; when false, no margins are set.
 * addGlobalOperationRow calls it with true before adding its button.
 */
@Suppress("MagicNumber")
internal fun View.applyLayoutParams(setMargins: Boolean) {
    val ctx = context
    val marginLeft = ctx.dimensionPixelSize(R.dimen.transaction_details_horizontal_margin)
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    if (setMargins) {
        layoutParams.setMargins(marginLeft, 0, marginLeft, 0)
    }
    this.layoutParams = layoutParams
}
